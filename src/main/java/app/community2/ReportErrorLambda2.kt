/*
 * Reports the captured error through FileUtils.reportError, passing the composer state's settings
 * as the repository.
 */
package app.community2

import app.notify.FileUtils.reportError
import kotlinx.coroutines.CoroutineScope

class ReportErrorLambda2(
    val error: Throwable,
    val owner: CommunityComposerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        error.reportError(repository = owner.settings)
    }
}
