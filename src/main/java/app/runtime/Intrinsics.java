/*
 * Static helpers for null checks, lazy values and screen conversions. Each failing null check
 * builds its exception, passes it through sanitizeStackTrace so the trace drops frames from this
 * class and starts at the caller, and then throws it. lazy wraps a ValueProvider in a LazyValue,
 * which uses INSTANCE as its marker for a value not yet computed. dpToPx and isRtl read display
 * metrics and locale from the given Context's resources.
 */
package app.runtime;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.Arrays;

import app.function.ValueProvider;
import app.util.Lazy;
import app.util.LazyValue;
import app.util.UninitializedPropertyException;

public class Intrinsics {
    // Also marks a lazy value that has not been computed yet.
    public static final Intrinsics INSTANCE = new Intrinsics();
    public static boolean enabled = false;

    // Drops the stack frames up to and including the last one from this class.
    public static Throwable sanitizeStackTrace(final Throwable throwable) {
        // Class names are compared exactly, so a frame from a nested class such as Intrinsics$X
        // does not count as this class.
        final var internalPackage = Intrinsics.class.getName();
        final var oldStack = throwable.getStackTrace();
        final var oldSize = oldStack.length;
        // The loop never breaks, so index ends at the last matching frame; if none match it stays
        // -1 and the copy starts at 0, keeping the whole trace.
        var index = -1;
        for (int i = 0; i < oldSize; i++) {
            if (internalPackage.equals(oldStack[i].getClassName())) index = i;
        }
        // For a trace [Intrinsics.checkNotNull, Foo.bar, Main.run], index is 0, so the kept trace
        // is [Foo.bar, Main.run].
        throwable.setStackTrace(Arrays.copyOfRange(oldStack, index + 1, oldSize));
        return throwable;
    }

    /**
     * name is used only in the message, so it should be the parameter's declared name.
     */
    public static void checkNotNullParameter(final Object parameter, final String name) {
        if (parameter == null) {
            // A new Throwable's trace starts at this method on every runtime, so the next frame is
            // the method that received the null.
            var element = new Throwable().getStackTrace()[1];
            var error = new NullPointerException("Parameter specified as non-null is null: " +
                "method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + name);
            sanitizeStackTrace(error);
            throw error;
        }
    }

    /**
     * Null equals only null; otherwise the result is whatever firstOne's own equals method
     * decides.
     */
    public static boolean areEqual(final Object firstOne, final Object secondOne) {
        return firstOne == null ? secondOne == null : firstOne.equals(secondOne);
    }

    /**
     * message is the property name, wrapped into the full error text.
     */
    public static void throwUninitialized(final String message) {
        final var exception = new UninitializedPropertyException("lateinit property " + message + " has not been initialized");
        sanitizeStackTrace(exception);
        throw exception;
    }

    /**
     * The three checks below behave the same and differ only in the exception message: none here,
     * message as given, or name followed by "must not be null".
     */
    public static void checkNotNull(final Object object) {
        if (object == null) {
            final var exception = new NullPointerException();
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    public static void checkNotNullWithMessage(final Object object, final String message) {
        if (object == null) {
            final var exception = new NullPointerException(message);
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    public static void checkNotNullWithName(final Object object, final String name) {
        if (object == null) {
            final var exception = new NullPointerException(name + " must not be null");
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    /**
     * Each call returns a new LazyValue, and the initializer runs at most once, on that object's
     * first getValue.
     */
    public static final Lazy lazy(final ValueProvider initializer) {
        return new LazyValue(initializer);
    }

    public static final int dpToPx(final Context context, final float value) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast truncates, so 17.75dp at density 2.0 gives 35px, not 36.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * The direction comes from the configuration's locale alone, so a layout direction set on a
     * view does not change the result.
     */
    public static final boolean isRtl(final Context context) {
        checkNotNullParameter(context, "context");
        return TextUtils.getLayoutDirectionFromLocale(context.getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL;
    }
}
