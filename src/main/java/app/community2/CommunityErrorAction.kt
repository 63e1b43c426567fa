/*
 * Sends the held error to FileUtils.reportError together with the board list model's preferences.
 */
package app.community2

import app.notify.FileUtils

class CommunityErrorAction(
    private val error: Throwable,
    private val viewModel: CommunityBoardListModel,
) {
    suspend fun run() {
        FileUtils.reportError(error, viewModel.preferences)
    }
}
