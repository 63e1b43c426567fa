package app.reader.activity;

/**
 * Reader command that carries the outcome of setting a cover.
 */
public final class SetCoverResult implements ReaderCommand {
    public final CoverStatus result;

    public SetCoverResult(CoverStatus coverStatus) {
        this.result = coverStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetCoverResult)) {
            return false;
        }
        // Results are compared by reference, so two commands are equal only when they hold the
        // same CoverStatus instance.
        return this.result == ((SetCoverResult) other).result;
    }

    @Override
    public final int hashCode() {
        // Throws if result is null.
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "SetCoverResult(result=" + this.result + ")";
    }
}
