/*
 * Marks loadingMore, then asks the model for replies after the feed state's nextCursor, appended
 * to the existing list.
 */
package app.community2

import kotlinx.coroutines.flow.update

class CommunityLoadAction(
    private val viewModel: ThreadDetailModel,
    private val state: CommunityThreadFeedState,
) {

    suspend fun run() {
        viewModel.updateState { it.copy(loadingMore = true) }
        viewModel.loadReplies(cursor = state.nextCursor, append = true, false)
    }

}
