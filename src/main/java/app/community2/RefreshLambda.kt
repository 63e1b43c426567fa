/*
 * Moves the board list state through up to three updates of mutableState. It first checks the
 * stored token, then marks the list as loading and refreshes the staff flag and unread total from
 * the saved session. Only after that does it await updateUserState and then fetch the boards.
 * Error reporting runs in its own coroutine on screenModelScope, while the error text is written
 * to state right away.
 */
package app.community2

import app.notify.FileUtils
import retrofit2.HttpException
import app.prefs.AccountUserPreferencesImpl
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reloads the board list. Without an access token the list is cleared and a login is
 * required; otherwise the user state is refreshed before the boards are fetched.
 */
class RefreshLambda(
    private val viewModel: CommunityBoardListModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The preferences are cast to AccountUserPreferencesImpl, so any other implementation
        // would throw here. An empty token returns early without any network call.
        if ((viewModel.preferences as AccountUserPreferencesImpl).getUserToken().isEmpty()) {
            viewModel.mutableState.update {
                it.copy(
                    loading = false,
                    boards = emptyList(),
                    error = null,
                    isRefreshing = false,
                    requiresLogin = true,
                )
            }
            return
        }
        viewModel.mutableState.update {
            it.copy(
                loading = true,
                error = null,
                isStaff = FileUtils.isStaff(viewModel.preferences),
                requiresLogin = false,
                unreadTotal = (viewModel.preferences as AccountUserPreferencesImpl).loadCommunitySession()?.inboxUnreadTotal ?: 0,
            )
        }

        // This is awaited before listBoards, so the user state is refreshed before the board
        // request starts.
        viewModel.updateUserState()

        runCatching {
            viewModel.api.listBoards()
        }.onSuccess { response ->
            viewModel.mutableState.update {
                it.copy(
                    loading = false,
                    boards = response.items.orEmpty(),
                    isStaff = FileUtils.isStaff(viewModel.preferences),
                    requiresLogin = false,
                    unreadTotal = (viewModel.preferences as AccountUserPreferencesImpl).loadCommunitySession()?.inboxUnreadTotal ?: 0,
                )
            }
        }.onFailure { t ->
            viewModel.screenModelScope.launch {
                // Launched separately so that reporting does not hold back the state update that
                // follows.
                ReportErrorFromRepositoryLambda(t, viewModel)(this)
            }
            viewModel.mutableState.update {
                // For example, a 401 sets requiresLogin; a 500 while a token is still stored
                // leaves it false. The boards from the last success are kept.
                it.copy(
                    loading = false,
                    error = t.toErrorMessage(),
                    requiresLogin = (t as? HttpException)?.code() == 401 ||
                        (viewModel.preferences as AccountUserPreferencesImpl).getUserToken().isEmpty(),
                )
            }
        }
    }
}
