/*
 * Command subtype holding a single final long value given when it is built.
 */
package swipe;

public final class Interval extends Command {

    public final long value;

    public Interval(long value) {
        this.value = value;
    }
}
