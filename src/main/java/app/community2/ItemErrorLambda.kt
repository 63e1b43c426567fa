/*
 * Passes a failure, together with the thread screen model's settings, to FileUtils.reportError as
 * a suspendable action.
 */
package app.community2

import app.notify.FileUtils

internal class ItemErrorLambda(
    private val error: Throwable,
    private val store: ThreadScreenModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        FileUtils.reportError(error, store.settings)
    }
}
