/*
 * Reports the held error through FileUtils.reportError, passing the thread screen model's settings
 * with it.
 */
package app.community2

import app.notify.FileUtils

class CommunityErrorPublishAction(
    error: Throwable,
    viewModel: ThreadScreenModel,
) {

    private val error: Throwable = error

    private val viewModel: ThreadScreenModel = viewModel

    suspend fun invoke() {
        FileUtils.reportError(error, viewModel.settings)
    }
}
