/*
 * Failure variant of ResultState that holds the Throwable and the ReferenceLinkHandler in effect
 * when it failed. Equality, hashing and text all cover both fields.
 */
package placeholder.state;

public final class ErrorState implements ResultState {
    public final Throwable result;
    public final ReferenceLinkHandler referenceLinkHandler;

    public ErrorState(Throwable result, ReferenceLinkHandler referenceLinkHandler) {
        this.result = result;
        this.referenceLinkHandler = referenceLinkHandler;
    }

    @Override
    public final ReferenceLinkHandler getReferenceLinkHandler() {
        return this.referenceLinkHandler;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorState) {
                ErrorState that = (ErrorState) other;
                // Both fields must be non-null, because each is compared with its own equals. A
                // different handler makes two errors unequal even when the throwables match.
                return this.result.equals(that.result) && this.referenceLinkHandler.equals(that.referenceLinkHandler);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int resultHash = this.result.hashCode();
        int refHash = this.referenceLinkHandler.hashCode();
        // The result hash is weighted by 31 and then the handler hash is added. For example,
        // result hash 2 and handler hash 5 give 5 + 2 * 31 = 67.
        return refHash + resultHash * 31;
    }

    @Override
    public final String toString() {
        return "Error(result=" + this.result + ", referenceLinkHandler=" + this.referenceLinkHandler + ")";
    }
}
