/*
 * Builds a choice row: a SplitRow pairs the TitledRow with the SelectionGroup's label, and a tap
 * anywhere on the row opens a SuggestionPopup. The options callback runs again on every open,
 * filling a fresh Builder, so the list can differ between opens. The popup reports the picked name
 * through LabelSetter, which rewrites the label in place.
 */
package app.ui.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.function.Callback;
import app.function.ValueProvider;
import app.runtime.LambdaBase;
import app.util.UnitValue;

/**
 * A titled row with the current choice at its trailing side. Tapping it lists the options in a
 * popup; picking one shows its name in the label and runs its action.
 */
public final class SelectRow extends ItemFactory {
    public final TitledRow row;
    public final SelectionGroup group;

    public SelectRow(final TitledRow row, final SelectionGroup group) {
        this.row = row;
        this.group = group;
    }

    @Override
    public final View provide(final Context context, final ValueProvider<UnitValue> provider) {
        final var view = new SplitRow(row, group).provide(context, provider);
        // SplitRow adds the trailing view second.
        final var label = (TextView) ((ViewGroup) view).getChildAt(1);
        // Set on the whole row view, so any listener already on it is replaced.
        view.setOnClickListener(new OpenListener(group, label));
        return view;
    }

    private static final class OpenListener implements View.OnClickListener {
        private final SelectionGroup group;
        private final TextView label;

        OpenListener(final SelectionGroup group, final TextView label) {
            this.group = group;
            this.label = label;
        }

        @Override
        public void onClick(final View view) {
            // A new Builder each time keeps options from piling up across opens.
            final var builder = new SelectionGroup.Builder();
            group.options.accept(builder);
            // Anchored below the tapped row; the label keeps its old text until a name is picked.
            new SuggestionPopup(view.getContext(), builder.options, new LabelSetter(label)).showAsDropDown(view);
        }
    }

    private static final class LabelSetter extends LambdaBase implements Callback<String, UnitValue> {
        private final TextView label;

        LabelSetter(final TextView label) {
            this.label = label;
        }

        @Override
        public void accept(final String name) {
            // Only the shown text changes; the group's current stays what it was built with.
            label.setText(name);
        }
    }
}
