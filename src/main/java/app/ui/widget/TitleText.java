/*
 * Each provide call creates a new, visible title TextView: centered, 19sp, weight 500, in
 * whiteText, filling the width. It has 20dp margins above and below, plus 10dp of top padding that
 * is not mirrored at the bottom.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ma.switchfreezer.R;

import app.function.ValueProvider;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;

public final class TitleText extends LambdaBase implements ValueProvider {
    public final Context context;

    public TitleText(final Context context) {
        this.context = context;
    }

    @Override
    public final Object provide() {
        final var textView = new TextView(context);
        final var layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Above the text the 20dp margin and 10dp padding add to 30dp, while below there is only
        // the 20dp margin; at density 2.0 that is 60px versus 40px.
        layoutParams.setMargins(0, Intrinsics.dpToPx(context, 20f), 0, Intrinsics.dpToPx(context, 20f));
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
        // A null family with weight 500 gives the default family at medium weight; this overload
        // needs API 28.
        textView.getPaint().setTypeface(Typeface.create(null, 500, false));
        textView.setTextColor(context.getColor(R.color.whiteText));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, Intrinsics.dpToPx(context, 10f), 0, 0);
        return textView;
    }
}
