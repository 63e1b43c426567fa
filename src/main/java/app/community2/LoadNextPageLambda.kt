/*
 * Asks the screen model for the page after the one stored in pagingState and appends it, setting
 * loadingMore first; for example, page 2 leads to a request for page 3.
 */
package app.community2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadNextPageLambda(
    val owner: CommunityReplyInboxScreenModel,
    val pagingState: CommunityReplyInboxState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mutableState.update { current ->
            current.copy(loadingMore = true)
        }
        val nextPage = pagingState.page + 1
        owner.loadItems(nextPage, append = true)
    }
}
