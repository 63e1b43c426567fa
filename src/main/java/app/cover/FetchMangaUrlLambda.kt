/*
 * When enabled, runs a RefreshMangaSourceJob for the screen on the IO context and logs any
 * exception as a warning instead of passing it on.
 */
package app.cover

import concurrency.withIOContext
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

class FetchMangaUrlLambda(
    val scope: CoroutineScope,
    val enabled: Boolean,
    val source: MangaDetailScreen,
    val screenModel: MangaDetailScreenModel,
) {
    suspend operator fun invoke() {
        // When disabled, no job runs and nothing is logged.
        if (!enabled) return
        try {
            withIOContext {
                RefreshMangaSourceJob(owner = source, presenter = screenModel).run()
            }
        } catch (e: Exception) {
            scope.logcat(LogPriority.WARN) {
                val message = "Failed to get manga URL"
                (if (!message.isBlank()) "$message\n" else message) + e.asLog()
            }
        }
    }
}
