/*
 * Passes the error and the model's settings to FileUtils.reportError, suspending until it returns.
 */
package app.community2

import app.notify.FileUtils

internal class ReportErrorAction(private val error: Throwable, private val model: ThreadScreenModel) {
  suspend fun run() {
    FileUtils.reportError(error, model.settings)
  }
}
