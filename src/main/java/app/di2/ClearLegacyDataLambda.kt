/*
 * Runs a one-shot legacy data cleanup and swallows any Exception it throws. The exception is
 * logged at level 5 only when the logger allows that level.
 */
package app.di2

import android.content.Context
import app.legacy.LegacyDataCleaner
import kotlinx.coroutines.CoroutineScope
import logging.LogHolder
import logutil.LogWriter
import util2.LogTags

class ClearLegacyDataLambda(
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Catching Exception stops a failed cleanup from reaching the caller. Errors and other
        // Throwables still propagate.
        try {
            LegacyDataCleaner().clear(context)
        } catch (e: Exception) {
            val logger = LogHolder.logger
            if (logger.isLoggable(5)) {
                // This is the only use of the scope parameter: it supplies the log tag.
                val tag = LogTags.tagFor(scope)
                val message = ""
                LogWriter.writeWithThrowable(
                    e,
                    if (message.isNotBlank()) "\n" else "",
                    logger,
                    5,
                    tag,
                )
            }
        }
    }

}
