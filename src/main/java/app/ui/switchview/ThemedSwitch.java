/*
 * A Switch with custom thumb and track drawables, no background and no on/off text. After every
 * measure pass it forces the switch width to 48dp by writing a platform field through reflection.
 */
package app.ui.switchview;

import android.content.Context;
import android.widget.Switch;

import com.ma.switchfreezer.R;

import app.runtime.Intrinsics;

public final class ThemedSwitch extends Switch {
    public ThemedSwitch(final Context context) {
        super(context);
        setBackground(null);
        setThumbResource(R.drawable.switch_thumb);
        setTrackResource(R.drawable.switch_track);
        setShowText(false);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        try {
            // The parent measure runs first, so its own width calculation in this pass cannot
            // overwrite the 48dp written just after.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Overrides the switch width through the platform's hidden field.
            final var field = Switch.class.getDeclaredField("mSwitchWidth");
            field.setAccessible(true);
            field.setInt(this, Intrinsics.dpToPx(getContext(), 48f));
        } catch (final Throwable throwable) {
            // Any failure, such as the field being absent on a platform build, propagates as the
            // original throwable without wrapping.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
