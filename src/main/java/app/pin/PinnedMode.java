/*
 * Singleton DayItem with code 1. Any PinnedMode compares equal to any other, and it prints as
 * Pinned. Pins combines it with ActualMode to build pinnedActual.
 */
package app.pin;

public final class PinnedMode extends DayItem {
    public static final PinnedMode instance = new PinnedMode(1);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinnedMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed value, which matches equals because all instances are equal.
        return -652234620;
    }

    @Override
    public final String toString() {
        return "Pinned";
    }

    public PinnedMode(int code) {
        super(code);
    }
}
