/*
 * Static helper that casts a Disposable to FocusPropertiesHolder and calls invalidate with fixed
 * arguments; any other argument type fails the cast.
 */
package focus;

public interface Disposable {

    static void invalidateFocus(Disposable disposable) {
        ((FocusPropertiesHolder) disposable).invalidate(8, false, true);
    }
}
