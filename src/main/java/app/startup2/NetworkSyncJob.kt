/*
 * Resolves AccountUserPreferences via Injekt and refreshes the session with them; runCatching
 * discards any failure silently.
 */
package app.startup2

import eu.kanade.tachiyomi.network.NetworkHelper2

import app.prefs.AccountUserPreferences

import uy.kohesive.injekt.Injekt

class NetworkSyncJob {
    suspend fun run() {
        runCatching {
            val syncPreferences = Injekt.getInstance<AccountUserPreferences>(SyncServiceTypeRef().type)
            NetworkHelper2.refreshSession(syncPreferences)
        }
    }
}
