package app.startup2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.html.StringBuilderHelper

import app.proxy.FetchAppInfoContinuation

import logging.LogHolder

import tags.LogTags

class AppInfoSyncJob {
    suspend fun run(scope: CoroutineScope) {
        try {
            // The fetch runs on the IO dispatcher. Any Exception is logged here and does not reach
            // the caller.
            withContext(Dispatchers.IO) {
                FetchAppInfoContinuation()
            }
        } catch (e: Exception) {
            val logger = LogHolder.logger
            // Level 4 is checked first, so the tag and message are only built when that level is
            // loggable.
            if (logger.isLoggable(4)) {
                val tag = LogTags.outerClassName(scope)
                val message = "Orvane application info sync failed"
                // A non-blank message is separated from the appended stack trace by a line break.
                StringBuilderHelper.logWithStackTrace(
                    e,
                    if (message.isNotBlank()) message + "\n" else message,
                    logger,
                    4,
                    tag,
                )
            }
        }
    }
}
