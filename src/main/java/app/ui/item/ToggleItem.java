/*
 * Builds a ThemedSwitch and forwards every checked change to the callback through CheckedListener.
 * Nothing here sets the starting state, so the callback alone decides what a change does.
 * SpeedModeTest shows the first tap reporting true even when the setting is already on.
 */
package app.ui.item;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import app.function.Callback;
import app.function.ValueProvider;
import app.ui.switchview.ThemedSwitch;
import app.util.UnitValue;

/**
 * A switch that hands each new checked state to its callback.
 */
public final class ToggleItem extends TrailingItem {
    public final Callback<Boolean, UnitValue> callback;

    public ToggleItem(final Callback<Boolean, UnitValue> callback) {
        this.callback = callback;
    }

    @Override
    public final View provide(final Context context, final ValueProvider<UnitValue> provider) {
        final var toggle = new ThemedSwitch(context);
        // The standard CompoundButton listener also fires on changes made from code, not only on
        // taps.
        toggle.setOnCheckedChangeListener(new CheckedListener(callback));
        return toggle;
    }

    private static final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final Callback<Boolean, UnitValue> callback;

        CheckedListener(final Callback<Boolean, UnitValue> callback) {
            this.callback = callback;
        }

        @Override
        public void onCheckedChanged(final CompoundButton button, final boolean checked) {
            // The primitive checked value is autoboxed to Boolean for the callback.
            callback.accept(checked);
        }
    }
}
