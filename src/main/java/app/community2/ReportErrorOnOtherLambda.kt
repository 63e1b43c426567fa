/*
 * Suspending step that reports the given throwable through FileUtils with the board model's
 * preferences.
 */
package app.community2

import app.notify.FileUtils

class ReportErrorOnOtherLambda(private val throwable: Throwable, private val model: BoardScreenModel) {
    suspend fun invoke() {
        FileUtils.reportError(throwable, model.preferences)
    }
}
