/*
 * Contract for objects that produce a Product each time build is called.
 */
package factory;

public interface Factory {
    Product build();
}
