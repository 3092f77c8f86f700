/*
 * Each provide call creates a new button that starts GONE, so whoever adds it must make it
 * visible. It fills the width at a fixed 52.5dp height with 25dp side margins and shows whiteText
 * at 17.5sp on a custom background. Clearing the state list animator removes the default press
 * elevation animation.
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

public final class ActionButton extends LambdaBase implements ValueProvider {
    public final Context context;

    public ActionButton(final Context context) {
        this.context = context;
    }

    @Override
    public final Object provide() {
        final var button = new Button(context);
        // Weight 1 shares spare space along a horizontal LinearLayout; the height truncates, for
        // example to 105px at density 2.0.
        final var layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, Intrinsics.dpToPx(context, 52.5f), 1.0f);
        layoutParams.setMargins(Intrinsics.dpToPx(context, 25f), 0, Intrinsics.dpToPx(context, 25f), 0);
        layoutParams.gravity = Gravity.CENTER;
        button.setLayoutParams(layoutParams);
        button.setTextColor(context.getColor(R.color.whiteText));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        button.setStateListAnimator(null);
        button.setVisibility(View.GONE);
        button.setBackground(context.getDrawable(R.drawable.l_button_background));
        return button;
    }
}
