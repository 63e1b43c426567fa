/*
 * Immutable pair of an arbitrary value and an int mode.
 */
package app.manga.ui;

public final class KeyedValue {
    public final int mode;
    public final Object value;

    public KeyedValue(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }
}
