/*
 * Passes a failure, together with the thread detail model's draftSource, to FileUtils.reportError
 * as a suspendable action.
 */
package app.community2

import app.notify.FileUtils

internal class BoardErrorLambda(
    private val error: Throwable,
    private val store: app.community2.ThreadDetailModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        FileUtils.reportError(error, store.draftSource)
    }
}
