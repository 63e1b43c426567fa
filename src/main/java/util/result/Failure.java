/*
 * A Result2 variant holding one Throwable, stored as given.
 */
package util.result;

public final class Failure extends Result2 {

    public final Throwable error;

    public Failure(Throwable error) {
        super();
        this.error = error;
    }
}
