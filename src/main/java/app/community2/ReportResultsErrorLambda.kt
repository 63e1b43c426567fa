/*
 * Reports the captured error through FileUtils.reportError, using the search request state's
 * settings as the repository.
 */
package app.community2

import app.notify.FileUtils.reportError
import kotlinx.coroutines.CoroutineScope

class ReportResultsErrorLambda(
    val error: Throwable,
    val owner: SearchRequestState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        error.reportError(repository = owner.settings)
    }
}
