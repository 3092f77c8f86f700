/*
 * Builds a two-line column: the title at 18 sp over the summary at 14 sp, both in whiteText. It
 * keeps onClick for a wrapping ActionRow to run, and reads the inherited embedded flag to decide
 * whether the column gets its own vertical margins.
 */
package app.ui.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ma.switchfreezer.R;

import app.function.ValueProvider;
import app.runtime.Intrinsics;
import app.util.UnitValue;

/**
 * Shows a title over a dimmer summary. The click action is run by the row that wraps this one;
 * the flag word only tells which arguments the caller left at their defaults.
 */
public final class TitledRow extends LeadingItem {
    public final String title;
    public final String summary;
    /**
     * No view is wired to it here; only a wrapping row such as ActionRow runs it.
     */
    public final ValueProvider onClick;

    public TitledRow(final String title, final String summary, final ValueProvider onClick, final int defaults) {
        this.title = title;
        this.summary = summary;
        this.onClick = onClick;
    }

    @Override
    public final View provide(final Context context, final ValueProvider<UnitValue> provider) {
        final var column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        final var titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        titleView.setTextColor(context.getColor(R.color.whiteText));
        column.addView(titleView);
        final var summaryView = new TextView(context);
        summaryView.setText(summary);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        summaryView.setTextColor(context.getColor(R.color.whiteText));
        // The 0.6 alpha dims the summary against the title while both keep the same color.
        summaryView.setAlpha(0.6f);
        column.addView(summaryView);
        // Alone on its line the row takes the same margin above and below as a SplitRow.
        if (!embedded) {
            // 17.75 dp above and below; left and right stay zero because BaseActivity's column
            // already pads the sides.
            final var margin = Intrinsics.dpToPx(context, 17.75f);
            // Uses MATCH_PARENT width so the row spans its parent; these params fit a LinearLayout
            // parent such as BaseActivity's column.
            final var params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin, 0, margin);
            // When the row is embedded no params are set, and the enclosing row decides size and
            // margins.
            column.setLayoutParams(params);
        }
        return column;
    }
}
