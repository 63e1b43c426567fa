/*
 * Command subtype carrying one long value fixed at construction.
 */
package swipe;

public final class Delay extends Command {

    public final long value;

    public Delay(long value) {
        this.value = value;
    }
}
