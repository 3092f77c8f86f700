/*
 * Holds one shared Reflection, created when the class loads.
 */
package app.runtime;

/**
 * Single shared instance that LambdaBase asks for before it names a lambda.
 */
public final class Reflection {
    public static final Reflection INSTANCE = new Reflection();
}
