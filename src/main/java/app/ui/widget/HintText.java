/*
 * Each provide call creates a new TextView for hint text that starts GONE, so it takes no space
 * until it is shown. It is centered at 17sp in whiteText, fills the width, and has 10dp side
 * margins plus 10dp side padding. A 5dp bottom margin separates it from what follows.
 */
package app.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ma.switchfreezer.R;

import app.function.ValueProvider;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;

public final class HintText extends LambdaBase implements ValueProvider {
    public final Context context;

    public HintText(final Context context) {
        this.context = context;
    }

    @Override
    public final Object provide() {
        final var textView = new TextView(context);
        final var layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margin and padding add up, so the text sits 20dp in from each side of the parent, which
        // is 40px at density 2.0.
        layoutParams.setMargins(Intrinsics.dpToPx(context, 10f), 0, Intrinsics.dpToPx(context, 10f), Intrinsics.dpToPx(context, 5f));
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        textView.setTextColor(context.getColor(R.color.whiteText));
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(View.GONE);
        textView.setPadding(Intrinsics.dpToPx(context, 10f), 0, Intrinsics.dpToPx(context, 10f), 0);
        return textView;
    }
}
