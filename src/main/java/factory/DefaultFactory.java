/*
 * Factory whose build always returns the one shared DefaultInstance object.
 */
package factory;

public final class DefaultFactory implements Factory {

    @Override
    public final Product build() {
        return DefaultInstance.INSTANCE;
    }
}
