package app.community2

import app.dto.CommunityApi
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Board list of the community tab. The community session gives the staff flag and the unread
 * inbox total; a 401 from it or from the board list means the user has to log in first.
 */
class CommunityBoardListModel(
) : StateScreenModel<CommunityBoardListState>(
    CommunityBoardListState(
        loading = false,
        boards = emptyList(),
        error = null,
        isStaff = false,
        isRefreshing = false,
        requiresLogin = false,
        unreadTotal = 0,
    ),
) {
    internal val stateFlow get() = mutableState
    val api: CommunityApi = Injekt.get()

    suspend fun updateUserState() {
        val session = api.getSession()
        mutableState.update { s ->
            s.copy(isStaff = session.isStaff == true, unreadTotal = session.inbox?.unreadTotal ?: 0)
        }
    }

    /**
     * Loads the boards; the full-screen spinner shows only while no board is on screen yet.
     */
    fun refresh() {
        screenModelScope.launch { load(pull = false) }
    }

    /**
     * Pull-to-refresh: reloads with the list kept on screen. Each call launches a new load; calls
     * are not deduplicated.
     */
    fun reload() {
        screenModelScope.launch { load(pull = true) }
    }

    private suspend fun load(pull: Boolean) {
        mutableState.update { it.copy(loading = !pull && it.boards.isEmpty(), isRefreshing = pull, error = null) }
        runCatching {
            updateUserState()
            api.listBoards()
        }.onSuccess { response ->
            // A missing items list shows as an empty board list rather than an error.
            mutableState.update {
                it.copy(loading = false, isRefreshing = false, boards = response.items.orEmpty(), requiresLogin = false)
            }
        }.onFailure { t ->
            val needsLogin = (t as? HttpException)?.code() == 401
            mutableState.update {
                it.copy(
                    loading = false,
                    isRefreshing = false,
                    error = t.toErrorMessage(),
                    requiresLogin = needsLogin,
                    boards = if (needsLogin) emptyList() else it.boards,
                )
            }
        }
    }
}
