package app.startup2

import app.proxy.fetchAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

class AppInfoSyncJob {
    suspend fun run(scope: CoroutineScope) {
        try {
            // The fetch runs on the IO dispatcher. Any Exception is logged here and does not reach
            // the caller.
            withContext(Dispatchers.IO) {
                fetchAppInfo()
            }
        } catch (e: Exception) {
            // The message is separated from the appended stack trace by a line break.
            scope.logcat(LogPriority.INFO) { "Orvane application info sync failed\n" + e.asLog() }
        }
    }
}
