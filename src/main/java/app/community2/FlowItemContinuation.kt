/*
 * Starts a thread screen's load when invoked as a suspend function. Without a saved user token it
 * clears the results and stops; otherwise it resets the reply state, then loads the thread and the
 * first reply page together.
 */
package app.community2

import app.notify.FileUtils
import app.prefs.AccountUserPreferencesImpl
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FlowItemContinuation(
    private val model: ThreadScreenModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        if ((model.settings as AccountUserPreferencesImpl).getUserToken()
                .isBlank()
        ) {
            model.clearResults()
            return
        }

        // loading is set only while no thread is shown yet, so a reload keeps the current thread
        // visible.
        model.mutableState.update { state ->
            state.copy(
                loading = state.thread == null,
                replies = emptyList(),
                replyCursor = null,
                loadingReplies = true,
                error = null,
                isStaff = FileUtils.isStaff(model.settings),
                threadRemoved = false,
                requiresLogin = false
            )
        }
        model.screenModelScope.launch {
            model.loadThread()
        }
        model.fetchMessages(
            cursor = null,
            append = false,
            refreshing = false
        )
    }

}
