/*
 * Resolves the LibrarySyncer through Injekt and calls doSync(true), turning any failure in lookup
 * or sync into a WARN log with its stack trace.
 */
package app.startup2

import kotlinx.coroutines.CoroutineScope

import app.librarysync.LibrarySyncer

import logcat.LogPriority
import logcat.asLog
import logcat.logcat

import uy.kohesive.injekt.Injekt

class FavoriteCloudUploadJob {
    suspend fun run(scope: CoroutineScope) {
        runCatching {
            val librarySyncer = Injekt.getInstance<LibrarySyncer>(CloudFavoritesTypeRef().type)
            librarySyncer.doSync(true)
        }.onFailure { throwable ->
            scope.logcat(LogPriority.WARN) {
                // This constant is non-blank, so a line break always separates it from the trace.
                val message = "Favorite cloud upload on background failed"
                (if (message.isNotBlank()) message + "\n" else message) + throwable.asLog()
            }
        }
    }
}
