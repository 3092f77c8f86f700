/*
 * Computes a value once, on the first getValue call, and returns that same result afterwards
 * across threads. Intrinsics.INSTANCE marks a value not yet computed, so a provider may return
 * null and still count as done.
 */
package app.util;

import java.io.Serializable;

import app.function.ValueProvider;
import app.runtime.Intrinsics;

public final class LazyValue<T> implements Lazy<T>, Serializable {
    public final Object lock;
    public ValueProvider<? extends T> initializer;
    private volatile Object value;

    public LazyValue(final ValueProvider<? extends T> initializer) {
        this.initializer = initializer;
        value = Intrinsics.INSTANCE;
        lock = this;
    }

    @Override
    public T getValue() {
        var currentValue = value;
        // The volatile read skips locking once the value is set; the second read under the lock
        // stops two threads from both running the initializer.
        if (currentValue == Intrinsics.INSTANCE) synchronized (lock) {
            currentValue = value;
            if (currentValue == Intrinsics.INSTANCE) {
                // If provide throws, value stays unset and the next getValue call tries again.
                currentValue = initializer.provide();
                value = currentValue;
                // Clearing the provider releases anything it captured once the value has been
                // stored.
                initializer = null;
            }
        }
        return (T) currentValue;
    }

    @Override
    public String toString() {
        final var valueInitialized = value != Intrinsics.INSTANCE;
        return valueInitialized ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
