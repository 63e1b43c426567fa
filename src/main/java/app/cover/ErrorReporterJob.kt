/*
 * Passes the held error to reportError along with the presenter's account preferences when run.
 */
package app.cover

import app.notify.FileUtils.reportError

internal class ErrorReporterJob(
  private val error: Throwable,
  private val presenter: MangaScreenModel2,
) {
  suspend fun run() {
    reportError(error, presenter.accountPreferences)
  }
}
