/*
 * Refreshes the board list whenever the tracker's loggedIn state emits, including its current
 * value when collection begins.
 */
package app.community2

import kotlinx.coroutines.flow.asStateFlow

class CommunityStateCollector(
    private val viewModel: CommunityBoardListModel,
) {

    suspend fun run() {
        viewModel.trackerManager.loggedIn.asStateFlow().collect {
            viewModel.refresh()
        }
    }

}
