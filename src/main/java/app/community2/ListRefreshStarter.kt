/*
 * Marks more replies as loading, then asks the model to fetch messages starting from the state's
 * reply cursor.
 */
package app.community2

import kotlinx.coroutines.flow.update

class ListRefreshStarter(
    private val model: ThreadScreenModel,
    private val listState: CommunityThreadDetailState,
) {
    suspend fun run() {
        model.mutableState.update { state ->
            state.copy(loadingMoreReplies = true)
        }
        model.fetchMessages(listState.replyCursor, true, false)
    }
}
