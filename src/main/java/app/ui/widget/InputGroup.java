package app.ui.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.function.ValueProvider;
import app.runtime.LambdaBase;

/**
 * Stacks the message text above the input field in one vertical column.
 */
public final class InputGroup extends LambdaBase implements ValueProvider {
    public final Context context;
    public final MessageDialog dialog;

    public InputGroup(final Context context, final MessageDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object provide() {
        final var linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The casts fail with ClassCastException if the lazy values hold other view types.
        linearLayout.addView((TextView) dialog.messageView.getValue());
        // Adding this child after the message keeps the input below it.
        linearLayout.addView((EditText) dialog.inputView.getValue());
        return linearLayout;
    }
}
