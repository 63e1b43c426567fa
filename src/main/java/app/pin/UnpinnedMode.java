/*
 * Singleton DayItem with code 0. Any UnpinnedMode compares equal to any other, and it prints as
 * Unpinned. Pins uses it on its own to build the unpinned value.
 */
package app.pin;

public final class UnpinnedMode extends DayItem {
    public static final UnpinnedMode instance = new UnpinnedMode(0);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnpinnedMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed value, which matches equals because all instances are equal.
        return 587345245;
    }

    @Override
    public final String toString() {
        return "Unpinned";
    }

    public UnpinnedMode(int code) {
        super(code);
    }
}
