/*
 * Command subtype that stores a single immutable long value.
 */
package swipe;

public final class Timeout extends Command {

    public final long value;

    public Timeout(long value) {
        this.value = value;
    }
}
