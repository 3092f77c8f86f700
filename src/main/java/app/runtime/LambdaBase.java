/*
 * Gives function objects a toString built from the name of their first generic interface, with a
 * leading kotlin.jvm.functions. prefix removed.
 */
package app.runtime;

import java.io.Serializable;
import java.util.Objects;

public abstract class LambdaBase<R> implements Serializable {
    @Override
    public final String toString() {
        Objects.requireNonNull(Reflection.INSTANCE);
        final var clazz = getClass();
        final var genericInterfaces = clazz.getGenericInterfaces();
        // A subclass that implements no interface gets an empty array here, and indexing it
        // throws.
        var name = genericInterfaces[0].toString();
        // 21 is the length of the prefix being removed.
        if (name.startsWith("kotlin.jvm.functions.")) name = name.substring(21);
        Intrinsics.checkNotNullWithName(name, "renderLambdaToString(this)");
        return name;
    }
}
