/*
 * Supplies a value of type R on demand, taking no arguments.
 */
package app.function;

@FunctionalInterface
public interface ValueProvider<R> {
    R provide();
}
