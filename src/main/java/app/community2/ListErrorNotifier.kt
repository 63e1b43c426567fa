/*
 * Forwards one caught error to FileUtils.reportError, using the thread screen model's settings.
 */
package app.community2

import app.notify.FileUtils

class ListErrorNotifier(
    private val error: Throwable,
    private val model: ThreadScreenModel,
) {
    suspend fun run() = FileUtils.reportError(error = error, settings = model.settings)
}
