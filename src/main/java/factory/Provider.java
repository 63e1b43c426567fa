/*
 * Supplies a Factory; the default get builds one Product and discards it.
 */
package factory;

public interface Provider {

    Factory getFactory();

    default void get() {
        getFactory().build();
    }
}
