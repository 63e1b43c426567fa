/*
 * Passes the error and the model's draftSource to FileUtils.reportError, suspending until it
 * returns.
 */
package app.community2

import app.notify.FileUtils

internal class ReportItemErrorAction(
    private val error: Throwable,
    private val model: ThreadDetailModel,
) {
  suspend fun run() {
    FileUtils.reportError(error, model.draftSource)
  }
}
