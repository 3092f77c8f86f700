package app.function;

/**
 * Takes one value of type P1; R names the result, which accept does not return.
 */
@FunctionalInterface
public interface Callback<P1, R> {
    void accept(P1 value);
}
