/*
 * Builds a focusable drop-down list from a list of options. Each option gets one padded 17 sp
 * TextView wrapped in its own LinearLayout, and that wrapper is the tap target. Each entry's
 * listener receives this popup and the entry's index, which ties a click back to items and
 * callback. FreezerModeTest expects a pick to run the option's action, update the label and close
 * the popup.
 */
package app.ui.item;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ma.switchfreezer.R;

import java.util.List;

import app.function.Callback;
import app.runtime.Intrinsics;
import app.util.UnitValue;

/**
 * Lists options in a popup, one entry each; the callback gets the picked option's name.
 */
public final class SuggestionPopup extends PopupWindow {
    /**
     * Kept in the given order: item i is child i of the content column.
     */
    public final List<SelectionGroup.Option> items;
    public final Callback<String, UnitValue> callback;

    public SuggestionPopup(final Context context, final List<SelectionGroup.Option> items, final Callback<String, UnitValue> callback) {
        super(context);
        this.items = items;
        this.callback = callback;
        final var column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // One pixel value used on all four sides of every entry.
        final var padding = Intrinsics.dpToPx(context, 15f);
        for (int i = 0; i < items.size(); i++) {
            final var text = new TextView(context);
            text.setText(items.get(i).name);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
            text.setTextColor(context.getColor(R.color.whiteText));
            text.setPadding(padding, padding, padding, padding);
            final var entry = new LinearLayout(context);
            entry.addView(text);
            // The index is captured per entry, so items must not be reordered or changed after
            // construction.
            entry.setOnClickListener(new SuggestionClickListener(this, i));
            column.addView(entry);
        }
        setContentView(column);
        // Both sides wrap the entries, so the popup is as wide as its longest name.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.dialog_background)));
        // Focusable, so the popup takes key input while it is shown.
        setFocusable(true);
    }
}
