package app.function;

/**
 * P1 and R do not constrain accept, which takes any Object and returns nothing.
 */
@FunctionalInterface
public interface Callback<P1, R> {
    void accept(Object value);
}
