/*
 * Singleton DayItem with code 2. Any ActualMode compares equal to any other, and it prints as
 * Actual. Pins combines it with PinnedMode to build pinnedActual.
 */
package app.pin;

public final class ActualMode extends DayItem {
    public static final ActualMode instance = new ActualMode(2);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActualMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed value, which matches equals because all instances are equal.
        return -1087027654;
    }

    @Override
    public final String toString() {
        return "Actual";
    }

    public ActualMode(int code) {
        super(code);
    }
}
