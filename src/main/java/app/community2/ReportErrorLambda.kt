package app.community2

import app.common.BrightnessSettings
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
        BrightnessSettings.reportError(error, viewModel.preferences)
    }
}
