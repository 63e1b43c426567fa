/*
 * Value wrapper around an int code: two Pins are equal when their codes match, and the code itself
 * serves as the hash. Two prebuilt values are created at class load through
 * FileUtils.combineFlags, one from UnpinnedMode alone and one from PinnedMode together with
 * ActualMode.
 */
package app.pin;

import app.notify.FileUtils;

public final class Pins {
    public static final Updater Companion = new Updater();
    public static final Pins unpinned;
    public static final Pins pinnedActual;
    public final int code;

    public Pins(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pins)) {
            return false;
        }
        return code == ((Pins) other).code;
    }

    @Override
    public final int hashCode() {
        return code;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Pins(code=");
        // For example, code 3 prints as Pins(code=3).
        return builder.append(code).append(")").toString();
    }

    static {
        DayItem[] modes1 = new DayItem[]{UnpinnedMode.instance};
        unpinned = FileUtils.combineFlags(modes1);
        DayItem[] modes2 = new DayItem[]{PinnedMode.instance, ActualMode.instance};
        pinnedActual = FileUtils.combineFlags(modes2);
    }
}
