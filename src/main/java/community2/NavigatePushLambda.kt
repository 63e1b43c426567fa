/*
 * Acts as a one-argument callback that pushes a new screen onto the given Navigator, and the fixed
 * selector decides how the untyped argument is read. Selectors 0, 1, 3 and 4 read it as a number
 * and open a UserScreen. Selector 2 expects a CommunityReplyDto, and any other selector expects a
 * Manga.
 */
package community2

import app.cover.MangaDetailScreen
import app.comments.UserScreen
import app.dto.CommunityReplyDto
import remote.Manga
import cafe.adriel.voyager.navigator.Navigator

internal class NavigatePushLambda(
    private val navigator: Navigator,
    private val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        return when (selector) {
            0 -> {
                // Any Number subtype is widened to Long, and an argument that is not a number
                // fails the cast with ClassCastException.
                val userId = (p1 as Number).toLong()
                navigator.push(UserScreen(userId))
            }
            1 -> {
                val userId = (p1 as Number).toLong()
                navigator.push(UserScreen(userId))
            }
            2 -> {
                val reply = p1 as CommunityReplyDto
                navigator.push(CommunityReplyRepliesScreen(reply))
            }
            3 -> {
                val authorUserId = (p1 as Number).toLong()
                navigator.push(UserScreen(authorUserId))
            }
            4 -> {
                val postAuthorUserId = (p1 as Number).toLong()
                navigator.push(UserScreen(postAuthorUserId))
            }
            else -> {
                // Every selector outside 0 to 4 ends here, so it must be given a Manga.
                val manga = p1 as Manga
                navigator.push(MangaDetailScreen(manga.id, true))
            }
        }
    }
}
