/*
 * Suspending callable that passes an error and the detail model's draftSource to
 * FileUtils.reportError.
 */
package app.community2

import app.notify.FileUtils

internal class PostErrorLambda(private val error: Throwable, private val model: ThreadDetailModel) :
    suspend () -> Unit {
    override suspend fun invoke() =
        FileUtils.reportError(error, model.draftSource)
}
