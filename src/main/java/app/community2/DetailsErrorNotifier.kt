/*
 * Forwards one caught error to FileUtils.reportError, using the detail model's draftSource as
 * settings.
 */
package app.community2

import app.notify.FileUtils

class DetailsErrorNotifier(
    private val error: Throwable,
    private val model: ThreadDetailModel,
) {
    suspend fun run() = FileUtils.reportError(error = error, settings = model.draftSource)
}
