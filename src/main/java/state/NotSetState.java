/*
 * Sentinel ImageDrawer marking that no default has been set. It equals any NotSetState and prints
 * as NotSet.
 */
package state;

import app.ui.compose.ImageDrawer;

public final class NotSetState extends ImageDrawer {
    public static final NotSetState instance = new NotSetState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NotSetState;
    }

    /**
     * A fixed hash that matches the type-based equality.
     */
    @Override
    public final int hashCode() {
        return -141032720;
    }

    @Override
    public final String toString() {
        return "NotSet";
    }
}
