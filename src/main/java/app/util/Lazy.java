/*
 * Values are read through getValue; when and how a value is computed is left to each
 * implementation.
 */
package app.util;

/**
 * A value that is computed on first read.
 */
public interface Lazy<T> {
    T getValue();
}
