/*
 * Wraps a TitledRow so it becomes tappable. provide builds the row's view and then attaches a
 * listener that runs the row's onClick action on every tap.
 */
package app.ui.item;

import android.content.Context;
import android.view.View;

import app.function.ValueProvider;
import app.util.UnitValue;

/**
 * A titled row that runs its onClick when tapped.
 */
public final class ActionRow extends ItemFactory {
    public final TitledRow row;

    public ActionRow(final TitledRow row) {
        this.row = row;
    }

    @Override
    public final View provide(final Context context, final ValueProvider<UnitValue> provider) {
        // TitledRow adds its own margins here unless it is embedded.
        final var view = row.provide(context, provider);
        // The action is captured now; a null onClick fails only when the row is tapped.
        view.setOnClickListener(new RowClickListener(row.onClick));
        return view;
    }

    private static final class RowClickListener implements View.OnClickListener {
        private final ValueProvider action;

        RowClickListener(final ValueProvider action) {
            this.action = action;
        }

        @Override
        public void onClick(final View view) {
            // The value provide returns is ignored.
            action.provide();
        }
    }
}
