/*
 * Immutable pair of float start and end offsets, compared, hashed and printed by value.
 */
package scrolling;

public final class ScrollAreaOffsets {

    public final float start;

    public final float end;

    public ScrollAreaOffsets(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScrollAreaOffsets)) return false;

        ScrollAreaOffsets that = (ScrollAreaOffsets) o;
        int cmp;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // Float.hashCode.
        if ((cmp = Float.compare(this.start, that.start)) != 0) return false;
        if ((cmp = Float.compare(end, that.end)) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds start, then end, with multiplier 31, so equal objects get equal hashes.
        int result = 0;
        result = 31 * result + Float.hashCode(start);
        result = 31 * result + Float.hashCode(end);
        return result;
    }

    @Override
    public String toString() {
        // Produces text like ScrollAreaOffsets(start=0.0, end=12.5).
        StringBuilder builder = new StringBuilder();
        builder.append("ScrollAreaOffsets(");
        builder.append("start=").append(start).append(", ");
        builder.append("end=").append(end);
        return builder.append(")").toString();
    }
}
