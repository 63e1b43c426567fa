/*
 * Immutable pair of float start and end paddings, compared, hashed and printed by value.
 */
package scrolling;

public final class CollectionScrollPadding {

    public final float start;

    public final float end;

    public CollectionScrollPadding(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollectionScrollPadding)) return false;

        CollectionScrollPadding that = (CollectionScrollPadding) o;
        int cmp;

        // Float.compare makes NaN equal to itself and tells 0.0f apart from -0.0f, consistent with
        // hashCode.
        if ((cmp = Float.compare(this.start, that.start)) != 0) return false;
        if ((cmp = Float.compare(end, that.end)) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For start 1.0 and end 0.0 the result is 31 * Float.hashCode(1.0f) + 0.
        int result = 0;
        result = 31 * result + Float.hashCode(start);
        result = 31 * result + Float.hashCode(end);
        return result;
    }

    @Override
    public String toString() {
        // Produces text like CollectionScrollPadding(start=1.0, end=2.0).
        StringBuilder builder = new StringBuilder();
        builder.append("CollectionScrollPadding(");
        builder.append("start=").append(start).append(", ");
        builder.append("end=").append(end);
        return builder.append(")").toString();
    }
}
