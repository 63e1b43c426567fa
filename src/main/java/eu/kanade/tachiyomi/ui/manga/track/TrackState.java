/*
 * Immutable holder for one integer selection with value-based equality. Two instances are equal
 * exactly when their selection numbers match, and hashCode agrees with that.
 */
package eu.kanade.tachiyomi.ui.manga.track;


public final class TrackState {
    public final int selection;

    public TrackState(int selection) {
        this.selection = selection;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackState)) {
            return false;
        }
        TrackState that = (TrackState) other;
        return this.selection == that.selection;
    }

    @Override
    public final int hashCode() {
        // Equal selections produce equal hashes, so instances behave as expected as map keys or in
        // sets.
        return Integer.hashCode(this.selection);
    }

    @Override
    public final String toString() {
        // Selection 3 prints as State(selection=3).
        StringBuilder builder = new StringBuilder("State(selection=");
        return builder.append(this.selection).append(")").toString();
    }
}
