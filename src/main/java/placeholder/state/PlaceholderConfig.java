/*
 * Placeholder settings keyed only by a packed long size; the vertical alignment and the animate
 * flag are fixed.
 */
package placeholder.state;

public final class PlaceholderConfig {
    public final long size;

    public PlaceholderConfig(long packedSize) {
        this.size = packedSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof PlaceholderConfig) {
            long otherSize = ((PlaceholderConfig) other).size;
            // The sizes are compared through a2.f_2.a rather than with ==.
            if (a2.f_2.a(this.size, otherSize)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int sizeHash = Long.hashCode(this.size);
        // Only size varies the hash; 3 and Boolean.hashCode(true), which is 1231, are constants
        // folded in by w.k.b and the addition.
        int result = w.k.b(3, sizeHash * 31, 31);
        return Boolean.hashCode(true) + result;
    }

    @Override
    public final String toString() {
        // The text always reports verticalAlign=Bottom and animate=true, since neither is a field.
        return "PlaceholderConfig(size=" + a2.f_2.f(this.size) + ", " +
                "verticalAlign=Bottom, animate=true)";
    }
}
