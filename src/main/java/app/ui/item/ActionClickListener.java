/*
 * Adapts a Callback<View, UnitValue> to View.OnClickListener, so that a click hands the clicked
 * view to the callback.
 */
package app.ui.item;

import android.view.View;

import app.function.Callback;
import app.util.UnitValue;

/**
 * Passes the clicked view to a dialog button's callback; the int only tells which button it is.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Callback<View, UnitValue> callback;

    public ActionClickListener(final Callback<View, UnitValue> callback, final int button) {
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        callback.accept(view);
    }
}
