/*
 * An Action that carries one Result2, stored as given.
 */
package util.result;

public final class Wrapped extends Action {

    public final Result2 result;

    public Wrapped(Result2 result) {
        super();
        this.result = result;
    }
}
