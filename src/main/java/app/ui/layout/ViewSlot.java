/*
 * Pairs a view with the LinearLayout.LayoutParams it should be added with, so both travel
 * together.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A view paired with the layout params it is added with.
 */
public final class ViewSlot {
    public final View view;
    public final LinearLayout.LayoutParams params;

    public ViewSlot(final View view, final LinearLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }
}
