/*
 * Result2 variant pairing any value with an int status; the constructor takes the value first.
 */
package util.result;

public final class KeyedValue extends Result2 {

    public final int status;
    public final Object value;

    public KeyedValue(Object value, int status) {
        super();
        this.value = value;
        this.status = status;
    }
}
