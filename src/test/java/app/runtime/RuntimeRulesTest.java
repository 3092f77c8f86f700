/*
 * Tests two runtime rules: the null check and stack-trace trimming in Intrinsics, and how
 * LazyValue caches results, including null and failures.
 */
package app.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import app.util.LazyValue;

public final class RuntimeRulesTest {
    @Test
    public void nullParameterNamesItsMethodAndHidesIntrinsicsFrames() {
        // A null context must fail at once, with a message naming both the method and the
        // parameter.
        final var error = assertThrows(NullPointerException.class, () -> Intrinsics.dpToPx(null, 1f));
        assertEquals("Parameter specified as non-null is null: method app.runtime.Intrinsics.dpToPx, parameter context", error.getMessage());
        // The top frame must be this test, so Intrinsics' own frames are gone from the trace.
        assertEquals(RuntimeRulesTest.class.getName(), error.getStackTrace()[0].getClassName());

        final var caller = new StackTraceElement("Caller", "run", null, 3);
        final var throwable = new Throwable();
        // Frames [Intrinsics.inner, Helper, Intrinsics.outer, Caller] trim to [Caller]: everything
        // up to and including the last Intrinsics frame is dropped, even the Helper frame between
        // them.
        throwable.setStackTrace(new StackTraceElement[]{
            new StackTraceElement(Intrinsics.class.getName(), "inner", null, 1),
            new StackTraceElement("Helper", "help", null, 2),
            new StackTraceElement(Intrinsics.class.getName(), "outer", null, 1),
            caller,
        });
        assertArrayEquals(new StackTraceElement[]{caller}, Intrinsics.sanitizeStackTrace(throwable).getStackTrace());
    }

    @Test
    public void lazyValueComputesOnceKeepsNullAndRetriesAfterAThrow() {
        // calls[0] counts the null supplier and calls[1] the failing one; an array lets the
        // lambdas change the counts.
        final var calls = new int[2];
        final var nullValue = new LazyValue<Object>(() -> {
            calls[0]++;
            return null;
        });
        assertNull(nullValue.getValue());
        assertNull(nullValue.getValue());
        // A null result is cached: two reads, one call.
        assertEquals(1, calls[0]);

        final var retrying = new LazyValue<String>(() -> {
            if (calls[1]++ == 0) throw new IllegalStateException("first try");
            return "second try";
        });
        // The throw caches nothing, so the next read calls again; that call's result is cached,
        // which makes two calls for three reads.
        assertThrows(IllegalStateException.class, retrying::getValue);
        assertEquals("second try", retrying.getValue());
        assertEquals("second try", retrying.getValue());
        assertEquals(2, calls[1]);
    }
}
