package app.cover

import concurrency.withIOContext
import helpers.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope
import logging.LogHolder
import util2.LogTags

class FetchMangaUrlLambda(
    val scope: CoroutineScope,
    val enabled: Boolean,
    val source: MangaDetailScreen,
    val screenModel: MangaDetailScreenModel,
) {
    suspend operator fun invoke() {
        // Disabled means no fetch and no log at all.
        if (!enabled) return
        try {
            withIOContext {
                RefreshMangaSourceJob(source = source, screenModel = screenModel).invoke()
            }
        } catch (e: Exception) {
            val logger = LogHolder.logger
            if (logger.isLoggable(5)) {
                val tag = LogTags.outerClassSimpleName(scope)
                val message = "Failed to get manga URL"
                StringBuilderHelper.logWithThrowable(
                    e,
                    if (!message.isBlank()) "$message\n" else message,
                    logger,
                    5,
                    tag,
                )
            }
        }
    }
}
