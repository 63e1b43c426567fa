/*
 * Reloads the board list model by calling reload from a suspend context.
 */
package community2

import app.community2.CommunityBoardListModel

class Updater(
    val controller: CommunityBoardListModel,
) {
    suspend fun invoke() {
        controller.reload()
    }
}
