/*
 * Product that exists as one shared instance, created when the class loads.
 */
package factory;

public final class DefaultInstance implements Product {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
