/*
 * Unchecked, so reading a property that was never set can throw it without a throws clause.
 */
package app.util;

/**
 * Thrown when a property is read before it was set.
 */
public final class UninitializedPropertyException extends RuntimeException {
    public UninitializedPropertyException(final String message) {
        super(message);
    }
}
