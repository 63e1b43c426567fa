package app.reader.activity;



/**
 * Reader command asking for a new orientation, given as an int.
 */
public final class SetOrientation implements ReaderCommand {
    public final int orientation;

    public SetOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetOrientation)) {
            return false;
        }
        SetOrientation other = (SetOrientation) o;
        // Equality depends on the orientation value alone, so two commands with the same value are
        // interchangeable.
        return orientation == other.orientation;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(orientation);
    }

    @Override
    public final String toString() {
        // For example orientation 2 prints as SetOrientation(orientation=2).
        StringBuilder builder = new StringBuilder("SetOrientation(orientation=");
        return builder.append(orientation).append(")").toString();
    }
}
