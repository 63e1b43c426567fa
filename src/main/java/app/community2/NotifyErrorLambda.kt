/*
 * Suspending callable that passes an error and the model's settings to FileUtils.reportError.
 */
package app.community2

import app.notify.FileUtils

internal class NotifyErrorLambda(private val error: Throwable, private val model: ThreadScreenModel) :
    suspend () -> Unit {
    override suspend fun invoke() =
        FileUtils.reportError(error, model.settings)
}
