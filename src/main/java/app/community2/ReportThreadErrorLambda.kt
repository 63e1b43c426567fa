/*
 * Suspending step that reports the given throwable through FileUtils with the thread model's
 * settings.
 */
package app.community2

import app.notify.FileUtils

class ReportThreadErrorLambda(private val throwable: Throwable, private val model: ThreadScreenModel) {
    suspend fun invoke() {
        FileUtils.reportError(throwable, model.settings)
    }
}
