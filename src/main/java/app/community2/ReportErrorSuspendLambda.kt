package app.community2

import app.common.BrightnessSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Reports [error] for the thread list using the model's preferences.
 */
class ReportErrorSuspendLambda(
    private val error: Throwable,
    private val viewModel: ThreadListModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Uses the thread list model's preferences for the report.
        BrightnessSettings.reportError(error, viewModel.preferences)
    }
}
