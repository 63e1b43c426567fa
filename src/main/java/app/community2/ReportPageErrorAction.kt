/*
 * Hands the error and the board model's settings to FileUtils.reportError.
 */
package app.community2

import app.notify.FileUtils

internal class ReportPageErrorAction(private val error: Throwable, private val model: BoardModel) {
  suspend fun run() {
    FileUtils.reportError(error, model.settings)
  }
}
