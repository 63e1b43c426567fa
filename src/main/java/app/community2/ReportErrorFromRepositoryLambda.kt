package app.community2

import app.notify.FileUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Reports [error] for the board list using the model's preferences.
 */
class ReportErrorFromRepositoryLambda(
    private val error: Throwable,
    private val viewModel: CommunityBoardListModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Passes the list model's preferences so the report uses that account's settings.
        FileUtils.reportError(error, viewModel.preferences)
    }
}
