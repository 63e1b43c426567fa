package app.community2

import app.dto.CommunityApi
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notify.FileUtils
import app.prefs.AccountUserPreferences
import app.prefs.AccountUserPreferencesImpl
import app.prefs.TrackRepository
import user.UserRepository
import eu.kanade.tachiyomi.network.NetworkHelper2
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
    val api: CommunityApi = ErrorMessages.apiService
    val preferences: AccountUserPreferences =
        Injekt.get()
    val trackerManager = Injekt.get<UserRepository>() as TrackRepository

    /** The boards load now and again on each sign-in or sign-out (CommunityStateCollector). */
    init {
        screenModelScope.launch {
            CommunityStateCollector(this@CommunityBoardListModel).run()
        }
    }

    suspend fun updateUserState() {
        // A failed session refresh is ignored; state is still rebuilt from whatever preferences
        // hold.
        runCatching { NetworkHelper2.refreshSession(preferences) }
        mutableState.update { s ->
            s.copy(
                isStaff = FileUtils.isStaff(preferences),
                unreadTotal = (preferences as AccountUserPreferencesImpl).loadCommunitySession()?.inboxUnreadTotal ?: 0,
            )
        }
    }

    /**
     * Loads the boards (RefreshLambda); the full-screen spinner shows only while no board is on
     * screen yet.
     */
    fun refresh() {
        screenModelScope.launch { RefreshLambda(this@CommunityBoardListModel)(this) }
    }

    /**
     * Each call launches a new load; calls are not deduplicated.
     */
    fun reload() {
        screenModelScope.launch {
            RefreshLambda(this@CommunityBoardListModel)(this)
        }
    }
}
