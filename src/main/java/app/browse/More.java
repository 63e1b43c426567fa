/*
 * Stateless browse action: all instances compare equal and share one hash.
 */
package app.browse;

public final class More implements BrowseAction {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof More;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is the constant 1231, which keeps it consistent with equals
        // returning true for every More.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "More(toDownloads=true)";
    }
}
