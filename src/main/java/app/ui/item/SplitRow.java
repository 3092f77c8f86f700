/*
 * Builds one horizontal row from two child factories. The leading view takes the leftover width
 * through weight 1, while the trailing view wraps its content and is centered vertically. Both
 * children are built with the same Context and provider, and the row fills its parent with equal
 * top and bottom margins.
 */
package app.ui.item;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.function.ValueProvider;
import app.runtime.Intrinsics;
import app.ui.layout.ViewSlot;
import app.util.UnitValue;

public final class SplitRow extends ItemFactory {
    public final TrailingItem trailingItem;
    public final LeadingItem leadingItem;

    public SplitRow(final LeadingItem leadingItem, final TrailingItem trailingItem) {
        this.leadingItem = leadingItem;
        this.trailingItem = trailingItem;
    }

    @Override
    public final View provide(final Context context, final ValueProvider<UnitValue> provider) {
        // Set before leadingItem.provide runs, so the leading view is built in embedded mode.
        leadingItem.embedded = true;
        // Wrap-content keeps the trailing view at its natural size, so all spare space goes to the
        // leading view's weight.
        final var trailingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        trailingParams.gravity = Gravity.CENTER_VERTICAL;
        // The children are built in this order and added in this order, so the leading view comes
        // before the trailing view in the row.
        final var views = new ViewSlot[]{
            new ViewSlot(leadingItem.provide(context, provider), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)),
            new ViewSlot(trailingItem.provide(context, provider), trailingParams),
        };
        final var linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The same value serves as both top and bottom margin; at density 3.0, 17.75dp is 53.25
        // and truncates to 53px.
        final var margin = Intrinsics.dpToPx(context, 17.75f);
        final var rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rowParams.setMargins(0, margin, 0, margin);
        linearLayout.setLayoutParams(rowParams);
        for (final var viewSlot : views) linearLayout.addView(viewSlot.view, viewSlot.params);
        return linearLayout;
    }
}
