/*
 * Forwards one caught error to FileUtils.reportError, using the board model's settings.
 */
package app.community2

import app.notify.FileUtils

class SearchErrorNotifier(
    private val error: Throwable,
    private val model: BoardModel,
) {
    suspend fun run() = FileUtils.reportError(error = error, settings = model.settings)
}
