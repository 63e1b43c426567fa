/*
 * Fetches the signed-in user's community session and stores it in the account preferences as a
 * CommunitySessionCache snapshot. Missing fields become empty strings, false or 0, and the
 * snapshot records the time it was taken. Both entry points do the same refresh.
 */
package eu.kanade.tachiyomi.network

import app.dto.CommunityApi
import app.prefs.AccountUserPreferences
import app.prefs.AccountUserPreferencesImpl
import app.prefs.CommunitySessionCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The community session behind the signed-in account: GET community/session through the gateway,
 * kept as the snapshot AccountUserPreferencesImpl.loadCommunitySession reads (the staff flag and
 * the reply inbox counts). Signed out, nothing is fetched. The refresh outlives the screen that
 * starts it (the login screen leaves as soon as the user is signed in).
 */
object NetworkHelper2 {
    /**
     * NonCancellable lets the fetch and save finish even if the caller's coroutine is cancelled;
     * exceptions from the API call are not caught and reach the caller.
     */
    suspend fun refreshSession(preferences: AccountUserPreferences) = withContext(Dispatchers.IO + NonCancellable) {
        // A blank token means signed out: nothing is fetched and the stored snapshot stays as it
        // is.
        if (preferences.userToken.isBlank()) return@withContext
        // preferences must be an AccountUserPreferencesImpl for the save. isStaff is true only
        // when the server sends true, and a null inbox gives 0 for both counts.
        val session = Injekt.get<CommunityApi>().getSession()
        (preferences as AccountUserPreferencesImpl).saveCommunitySession(
            CommunitySessionCache(
                userId = session.userId.orEmpty(),
                nickname = session.nickname.orEmpty(),
                isStaff = session.isStaff == true,
                inboxTotal = session.inbox?.total ?: 0,
                inboxUnreadTotal = session.inbox?.unreadTotal ?: 0,
                cachedAtMillis = System.currentTimeMillis(),
            ),
        )
    }

    /** After a sign-in: the same refresh. */
    suspend fun syncPreferences(preferences: AccountUserPreferences) = refreshSession(preferences)
}
