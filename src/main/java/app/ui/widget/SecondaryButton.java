/*
 * Each provide call creates a new button that starts GONE. It has the same 52.5dp height, 25dp
 * side margins, 17.5sp text size and cleared press animation as ActionButton, but uses the white
 * color resource and a different background drawable. A caller must make it visible before it
 * takes any space.
 */
package app.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ma.switchfreezer.R;

import app.function.ValueProvider;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;

public final class SecondaryButton extends LambdaBase implements ValueProvider {
    public final Context context;

    public SecondaryButton(final Context context) {
        this.context = context;
    }

    @Override
    public final Object provide() {
        final var button = new Button(context);
        final var layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, Intrinsics.dpToPx(context, 52.5f), 1.0f);
        layoutParams.setMargins(Intrinsics.dpToPx(context, 25f), 0, Intrinsics.dpToPx(context, 25f), 0);
        layoutParams.gravity = Gravity.CENTER;
        button.setLayoutParams(layoutParams);
        button.setTextColor(context.getColor(R.color.white));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        button.setStateListAnimator(null);
        button.setBackground(context.getDrawable(R.drawable.r_button_background));
        button.setVisibility(View.GONE);
        return button;
    }
}
