/*
 * Starts loading a thread's replies for the signed-in user, or clears the results and stops when
 * no user token is stored.
 */
package app.community2

import app.notify.FileUtils
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommunityNewThreadSubmit(
    private val model: ThreadScreenModel,
) {

    suspend fun run() {
        if (model.settings.getUserToken().isBlank()) {
            model.clearResults()
            return
        }

        model.mutableState.update {
            it.copy(
                loadingReplies = true,
                error = null,
                isStaff = FileUtils.isStaffUser(model.settings),
                threadRemoved = false,
                loadingMore = false,
                reachedEnd = false,
            )
        }
        // The launch task runs concurrently and is not awaited, so fetchMessages below starts
        // without waiting for it.
        model.screenModelScope.launch {
            ThreadScreenLaunchTask(model).run()
        }

        model.fetchMessages(thread = null, fetchNewer = false, fetchSmaller = true)
    }

}
