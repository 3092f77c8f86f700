/*
 * Builds one TextView for a row from optional settings and falls back to defaults for any that are
 * null: 18sp size, the whiteText color and the default family at weight 500. Alignment and the 5dp
 * end padding follow the locale's direction. The provider passed to provide is ignored.
 */
package app.ui.item;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ma.switchfreezer.R;

import app.function.ValueProvider;
import app.runtime.Intrinsics;
import app.util.UnitValue;

public final class TextRow extends ItemFactory {
    public final ValueProvider<UnitValue> contentProvider;
    public final String text;
    public final Integer textResId;
    public final Float textSize;
    public final Integer textColor;
    public final Integer textColorRes;
    public final Typeface typeface;

    public TextRow(final ValueProvider<UnitValue> contentProvider, final String text, final Integer textResId, final Float textSize,
                   final Integer textColor, final Integer textColorRes, final Typeface typeface) {
        this.contentProvider = contentProvider;
        this.text = text;
        this.textResId = textResId;
        this.textSize = textSize;
        this.textColor = textColor;
        this.textColorRes = textColorRes;
        this.typeface = typeface;
    }

    @Override
    public final View provide(final Context context, final ValueProvider<UnitValue> unused) {
        final var textView = new TextView(context);
        // Weight 1 lets the text take leftover width when its parent is a horizontal LinearLayout.
        final var layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        textView.setLayoutParams(layoutParams);
        if (text != null) textView.setText(text);
        textView.setGravity(Intrinsics.isRtl(context) ? Gravity.RIGHT : Gravity.LEFT);
        // This runs after the plain text is set, so textResId wins when both it and text are
        // given.
        if (textResId != null) textView.setText(textResId);
        // The size is in sp, so it scales with the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize == null ? 18f : textSize);
        if (textColor != null) textView.setTextColor(textColor);
        // textColorRes is applied after textColor and so overrides it; the default color applies
        // only when neither is given.
        if (textColorRes != null) textView.setTextColor(context.getColor(textColorRes));
        if (textColorRes == null && textColor == null) textView.setTextColor(context.getColor(R.color.whiteText));
        // This Typeface.create overload needs API 28; a null family means the system default
        // family.
        if (typeface == null) textView.getPaint().setTypeface(Typeface.create(null, 500, false));
        else textView.getPaint().setTypeface(typeface);
        // The 5dp gap goes on the left in RTL and on the right otherwise, always at the text's end
        // edge; top and bottom get 20dp.
        if (Intrinsics.isRtl(context)) textView.setPadding(Intrinsics.dpToPx(context, 5f), Intrinsics.dpToPx(context, 20f), 0, Intrinsics.dpToPx(context, 20f));
        else textView.setPadding(0, Intrinsics.dpToPx(context, 20f), Intrinsics.dpToPx(context, 5f), Intrinsics.dpToPx(context, 20f));
        return textView;
    }
}
