package app.startup2

import kotlinx.coroutines.CoroutineScope

import app.librarysync.LibrarySyncer

import app.html.StringBuilderHelper

import logging.LogHolder

import tags.LogTags

import uy.kohesive.injekt.Injekt

class FavoriteCloudUploadJob {
    suspend fun run(scope: CoroutineScope) {
        // runCatching covers both the lookup and the sync. Any Throwable is only logged, so the
        // upload never fails its caller.
        runCatching {
            val librarySyncer = Injekt.getInstance<LibrarySyncer>(CloudFavoritesTypeRef().type)
            librarySyncer.doSync(true)
        }.onFailure { throwable ->
            val logger = LogHolder.logger
            if (logger.isLoggable(4)) {
                val tag = LogTags.outerClassName(scope)
                val message = "Favorite cloud upload on background failed"
                // Before the throwable is appended, a non-blank message gets a trailing line
                // break.
                StringBuilderHelper.logWithThrowable(
                    throwable,
                    if (message.isNotBlank()) message + "\n" else message,
                    logger,
                    4,
                    tag,
                )
            }
        }
    }
}
