/*
 * Loading variant of ResultState, holding only the ReferenceLinkHandler. PainterStateHolder uses
 * it as its initial state.
 */
package placeholder.state;

public final class LoadingState implements ResultState {
    public final ReferenceLinkHandler referenceLinkHandler;

    public LoadingState(ReferenceLinkHandler referenceLinkHandler) {
        this.referenceLinkHandler = referenceLinkHandler;
    }

    @Override
    public final ReferenceLinkHandler getReferenceLinkHandler() {
        return this.referenceLinkHandler;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoadingState) {
                LoadingState that = (LoadingState) other;
                // Two loading states are equal exactly when their handlers are equal; the handler
                // must be non-null.
                return this.referenceLinkHandler.equals(that.referenceLinkHandler);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the handler alone, to match equals.
        return this.referenceLinkHandler.hashCode();
    }

    @Override
    public final String toString() {
        // The text form names only the handler, in the same style as ErrorState.
        return "Loading(referenceLinkHandler=" + this.referenceLinkHandler + ")";
    }
}
