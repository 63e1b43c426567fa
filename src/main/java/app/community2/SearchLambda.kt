/*
 * Fills the model's state with the community board list. With an empty token it shows a
 * restricted, empty view and stops. Otherwise it flags searching, refreshes the user state and
 * then requests the boards. On success it stores the boards and clears the flags; on failure it
 * reports the error in the screen model scope and shows an error message.
 */
package app.community2

import app.notify.AppUtils.isAuthError
import app.notify.FileUtils
import app.notify.FileUtils.reportError
import app.prefs.AccountUserPreferencesImpl
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchLambda(
    val model: CommunityBoardListModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val state = model.settings as AccountUserPreferencesImpl

        // Only an empty token counts as missing here, unlike the isBlank checks used for replies
        // and results.
        if (state.getUserToken().isEmpty()) {
            model.mutableState.update { current ->
                current.copy(
                    false,
                    isRestricted = true,
                    isSearching = false,
                    response = emptyList(),
                    error = null,
                    staffBoard = false
                )
            }
            return
        }

        // unreadTotal falls back to 0 when no community session is stored.
        model.mutableState.update { current ->
            current.copy(
                isSearching = true,
                error = null,
                isRestricted = false,
                staffBoard = FileUtils.isStaff(state),
                unreadTotal = state.loadCommunitySession()?.inboxUnreadTotal ?: 0
            )
        }

        // updateUserState must finish before listBoards starts, and an exception from either call
        // goes to onFailure.
        runCatching {
            model.updateUserState()
            model.api.listBoards()
        }.onSuccess { board ->
            model.mutableState.update { current ->
                current.copy(
                    false,
                    isSearching = false,
                    response = board.itemsValue.orEmpty(),
                    isRestricted = false,
                    staffBoard = FileUtils.isStaff(state),
                    unreadTotal = state.loadCommunitySession()?.inboxUnreadTotal ?: 0
                )
            }
        }.onFailure { error ->
            model.screenModelScope.launch {
                // Reporting runs in its own coroutine, so the state update below does not wait for
                // it.
                error.reportError(repository = model.settings)
            }
            // The view is marked restricted if the failure is an auth error or the token has
            // become empty.
            model.mutableState.update { current ->
                current.copy(
                    isSearching = false,
                    error = error.toErrorMessage(),
                    isRestricted = error.isAuthError() || state.getUserToken().isEmpty()
                )
            }
        }
    }
}
