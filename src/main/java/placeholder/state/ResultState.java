/*
 * Common type for the loading states shown here, ErrorState and LoadingState, each of which
 * exposes its ReferenceLinkHandler.
 */
package placeholder.state;

public interface ResultState {
    ReferenceLinkHandler getReferenceLinkHandler();
}
