/*
 * Suspending callable that reports an error with the thread model's settings through
 * FileUtils.reportError.
 */
package app.community2

import app.notify.FileUtils

internal class SendErrorLambda(private val error: Throwable, private val model: ThreadScreenModel) :
    suspend () -> Unit {
    override suspend fun invoke() =
        FileUtils.reportError(error, model.settings)
}
