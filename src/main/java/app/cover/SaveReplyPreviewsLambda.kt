/*
 * Saves reply previews together with the screen's current manga and source, and logs any failure
 * at warning level instead of rethrowing it.
 */
package app.cover

import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

internal suspend fun CoroutineScope.saveReplyPreviews(screenModel: MangaScreenModel, items: List<MangaCommentItem>) {
    try {
        // Returns quietly while no success state exists yet.
        val success = screenModel.successState() ?: return
        screenModel.replyStore.save(items, success.manga, success.source)
    } catch (t: Throwable) {
        logcat(priority = LogPriority.WARN) { t.asLog() }
    }
}
