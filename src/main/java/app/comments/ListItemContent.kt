/*
 * Renders one lazy-list row as either a reply card or a post section, chosen by kind, and turns
 * its clicks into navigation pushes or like calls on the screen model.
 */
package app.comments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator

@Composable
internal fun LazyItemScope.ListItemContent(
    kind: ListItemKind,
    items: List<Any>,
    index: Int,
    navigator: Navigator,
    model: CommunityScreenModel,
) {
    when (kind) {
        is ListItemKind.Reply -> {
            // The item at index must be a Comment for Reply rows and a Post for Post rows, or the
            // cast throws.
            val reply = items[index] as Comment
            drawReplyCard(
                item = reply,
                onMangaClick = {
                    if (reply.bookId == 0L && reply.threadId.isNotEmpty()) {
                        // Community replies carry bookId 0 and a threadId, so they open their
                        // thread; anything else, including entries whose threadId is empty, opens
                        // the book detail for bookId.
                        navigator.push(PostDetailScreen(reply.threadId))
                    } else {
                        navigator.push(BookDetailScreen(reply.bookId))
                    }
                },
                onLikeClick = { model.toggleReplyLike(reply.rawId) },
            )
        }
        is ListItemKind.Post -> {
            val post = items[index] as Post
            drawExpandableSection(
                post = post,
                onClick = { navigator.push(PostDetailScreen(post.rawId)) },
                onLikeClick = { model.toggleLike(post.rawId, postLike = true) },
                onFavoriteClick = { model.toggleLike(post.rawId, postLike = false) },
            )
        }
    }
}

internal sealed interface ListItemKind {
    data object Reply : ListItemKind
    data object Post : ListItemKind
}
