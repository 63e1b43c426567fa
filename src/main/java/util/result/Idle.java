/*
 * A Result2 variant with no data, exposed through a shared INSTANCE.
 */
package util.result;

public final class Idle extends Result2 {
    public static final Idle INSTANCE = new Idle();
}
