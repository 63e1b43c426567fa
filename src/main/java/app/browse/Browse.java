package app.browse;

/**
 * Browse action; the flag chooses whether the extensions view is the target.
 */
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
        return (other instanceof Browse) && this.toExtensions == ((Browse) other).toExtensions;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.toExtensions);
    }

    @Override
    public final String toString() {
        return fa.a_2.f(new StringBuilder("Browse(toExtensions="), ")", this.toExtensions);
    }
}
