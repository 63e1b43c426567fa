package app.community2

import app.notify.FileUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Reports [error] for the thread detail using the model's preferences.
 */
class ReportErrorLambda(
    private val error: Throwable,
    private val viewModel: ThreadDetailModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Uses the detail model's preferences for the report.
        FileUtils.reportError(error, viewModel.draftSource)
    }
}
