package app.community2

import app.account.isLoggedIn
import app.dto.CommunityApi
import app.prefs.AccountUserPreferences
import app.prefs.AccountUserPreferencesImpl
import app.user.UserRepository
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import eu.kanade.tachiyomi.network.NetworkHelper2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Starts collecting community state as soon as it is created, for as long as screenModelScope
 * lives.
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
    val api: CommunityApi = ErrorMessages.apiService
    val preferences: AccountUserPreferences =
        Injekt.get()
    val trackerManager: UserRepository = Injekt.get()

    init {
        screenModelScope.launch {
            CommunityStateCollector(this@CommunityBoardListModel)()
        }
    }

    suspend fun updateUserState() {
        // A failed session refresh is ignored; state is still rebuilt from whatever preferences
        // hold.
        runCatching { NetworkHelper2.refreshSession(preferences) }
        mutableState.update { s ->
            s.copy(
                isStaff = preferences.isLoggedIn(),
                unreadTotal = (preferences as AccountUserPreferencesImpl).loadCommunitySession()?.inboxUnreadTotal ?: 0,
            )
        }
    }

    /**
     * Each call launches a new load; calls are not deduplicated.
     */
    fun reload() {
        screenModelScope.launch {
            LoadBoardsAction(this@CommunityBoardListModel)()
        }
    }
}
