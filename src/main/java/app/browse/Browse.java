/*
 * Immutable browse action carrying one flag. Equality, hashing and the printed form depend on that
 * flag alone, so two instances with the same flag are interchangeable.
 */
package app.browse;

public final class Browse implements BrowseAction {
    public final boolean toExtensions;

    public Browse(boolean toExtensions) {
        this.toExtensions = toExtensions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any argument that is not a Browse, including null, yields false.
        return (other instanceof Browse) && this.toExtensions == ((Browse) other).toExtensions;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.toExtensions);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Browse(toExtensions=").append(this.toExtensions).append(")").toString();
    }
}
