/*
 * Click handler that opens a community board's thread feed. Boards with no id do nothing. Disabled
 * boards open only for staff. The board's post template is passed on as a Gson JSON string, or
 * null when there is no template.
 */
package community2

import androidx.compose.runtime.State
import app.community2.CommunityBoardListState
import app.dto.CommunityBoardDto
import cafe.adriel.voyager.navigator.Navigator
import com.google.gson.Gson

class OpenDetailAction(
    val item: CommunityBoardDto,
    val navigator: Navigator,
    val enabled: State<CommunityBoardListState>,
    val gson: Gson,
) : () -> Unit {
    override fun invoke() {
        val boardId = item.id ?: return
        // Only an explicit false blocks the board, so a null enabled value counts as enabled.
        if (item.enabled == false && !enabled.value.isStaff) return
        navigator.push(
            CommunityThreadFeedScreen(
                boardId = boardId,
                boardName = item.name.orEmpty(),
                postTemplateJson =
                    item
                        .postTemplate
                        ?.let(gson::toJson),
                allowLinkedManga = item.allowLinkedManga,
            ),
        )
    }
}
