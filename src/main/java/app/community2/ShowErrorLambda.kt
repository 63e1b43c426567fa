/*
 * Sends the captured error and the thread model's settings to FileUtils.reportError when invoked.
 */
package app.community2

import app.notify.FileUtils

class ShowErrorLambda(
    private val error: Throwable,
    private val model: ThreadScreenModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        FileUtils.reportError(
            error = error,
            settings = model.settings
        )
    }

}
