/*
 * Immutable value holding four float pixel paddings (start, end, top, bottom), compared, hashed
 * and printed by value.
 */
package scrolling;

public final class AbsolutePixelPadding {

    public final float start;

    public final float end;

    public final float top;

    public final float bottom;

    public AbsolutePixelPadding(float start, float end, float top, float bottom) {
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbsolutePixelPadding)) return false;

        AbsolutePixelPadding that = (AbsolutePixelPadding) o;
        int cmp;

        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f.
        // This matches Float.hashCode, so equal objects always share a hash.
        if ((cmp = Float.compare(this.start, that.start)) != 0) return false;
        if ((cmp = Float.compare(end, that.end)) != 0) return false;
        if ((cmp = Float.compare(top, that.top)) != 0) return false;
        if ((cmp = Float.compare(bottom, that.bottom)) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and folds in each field with multiplier 31, in declaration order. For
        // example, all four fields at 0.0f give 0.
        int result = 0;
        result = 31 * result + Float.hashCode(start);
        result = 31 * result + Float.hashCode(end);
        result = 31 * result + Float.hashCode(top);
        result = 31 * result + Float.hashCode(bottom);
        return result;
    }

    @Override
    public String toString() {
        // Produces text like AbsolutePixelPadding(start=1.0, end=2.0, top=0.0, bottom=0.0).
        StringBuilder builder = new StringBuilder();
        builder.append("AbsolutePixelPadding(");
        builder.append("start=").append(start).append(", ");
        builder.append("end=").append(end).append(", ");
        builder.append("top=").append(top).append(", ");
        builder.append("bottom=").append(bottom);
        return builder.append(")").toString();
    }
}
