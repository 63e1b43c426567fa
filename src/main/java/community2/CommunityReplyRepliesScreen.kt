/*
 * Shows every reply to one community reply in a paged list, starting with the reply's preview
 * replies and replacing them with the first page fetched from CommunityApi, oldest first. The
 * loading flags, error, list, cursor and has-more flag all live in remembered state inside
 * Content, and a local suspend loader is the only code that fetches pages. The first load runs
 * from an effect keyed on the reply id, and each later page is requested when the list's footer
 * item is composed. Tapping a reply opens this same screen for that reply, and a like toggles
 * through the API and then updates the matching entry in place.
 */
package community2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.community.ui.FeedbackStates
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.dto.CommunityApi
import app.dto.CommunityReplyDto
import app.navigation.BaseScreen
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Holds the reply whose children are listed; its preview replies fill the list until the first
 * fetch completes.
 */
data class CommunityReplyRepliesScreen(
    private val rootReply: CommunityReplyDto,
) : BaseScreen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val api = remember { Injekt.get<CommunityApi>() }
        val isLoading = remember { mutableStateOf(true) }
        val isLoadingMore = remember { mutableStateOf(false) }
        val errorMessage = remember { mutableStateOf<String?>(null) }
        // Because the preview shows at once, the full-screen loading and error states below appear
        // only when the preview is empty.
        val replies = remember { mutableStateOf(rootReply.previewReplies.orEmpty()) }
        // A null cursor is what a first-page request sends.
        val nextCursor = remember { mutableStateOf<String?>(null) }
        val hasMore = remember { mutableStateOf(false) }
        // A missing id becomes an empty reply id, which is still sent to the API.
        val replyId = rootReply.id.orEmpty()

        // Either reloads the first page or appends the next one using nextCursor. A failure keeps
        // the current list and only records a message.
        suspend fun loadReplies(loadMore: Boolean) {
            if (loadMore) {
                isLoadingMore.value = true
            } else {
                isLoading.value = true
            }
            // Cleared before each attempt so that a retry starts without the earlier error.
            errorMessage.value = null
            runCatching {
                api.listReplyReplies(
                    replyId = replyId,
                    sort = "oldest",
                    cursor = if (loadMore) nextCursor.value else null,
                    limit = 30,
                )
            }.onSuccess { response ->
                val incoming = response.items.orEmpty()
                // A later page follows the replies already held, while the first load replaces the
                // list outright, dropping the preview replies it started with.
                replies.value = if (loadMore) replies.value + incoming else incoming
                nextCursor.value = response.page?.nextCursor
                // Only an explicit true continues paging, so a response with no page object ends
                // it.
                hasMore.value = response.page?.hasMore == true
            }.onFailure { e ->
                errorMessage.value = e.message ?: "加载回复失败"
            }
            // Both flags are cleared after every call, success or failure, whichever one was set.
            isLoading.value = false
            isLoadingMore.value = false
        }

        // Runs once per reply id, not on every recomposition.
        LaunchedEffect(replyId) {
            loadReplies(loadMore = false)
        }

        val scope = rememberCoroutineScope()
        FeedbackStates.PageScaffold(
            title = "全部回复",
            onBack = { navigator.pop() },
            icon = Icons.AutoMirrored.Filled.ArrowBack,
        ) { padding ->
            if (isLoading.value && replies.value.isEmpty()) {
                // With preview replies present, the list stays on screen during the first fetch
                // and this spinner is skipped.
                FeedbackStates.LoadingState(modifier = Modifier.padding(padding).fillMaxSize())
            } else if (errorMessage.value != null && replies.value.isEmpty()) {
                // Takes over only when no replies exist; a failure while replies are shown leaves
                // the list in place with no error view.
                FeedbackStates.ErrorState(
                    message = errorMessage.value.orEmpty(),
                    onRetry = { scope.launch { loadReplies(loadMore = false) } },
                    modifier = Modifier.padding(padding).fillMaxSize(),
                )
            } else if (replies.value.isEmpty()) {
                FeedbackStates.EmptyState(
                    message = "还没有人回复这条评论",
                    modifier = Modifier.padding(padding).fillMaxSize(),
                    title = "暂无回复",
                )
            } else {
                LazyColumn(
                    modifier = Modifier.padding(padding).fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Replies without an id are keyed by their position; LazyColumn needs keys
                    // to be unique.
                    itemsIndexed(replies.value, key = { index, r -> r.id ?: index }) { _, reply ->
                        CommunityReplyThreadNode(
                            reply = reply,
                            onReplyClick = { navigator.push(CommunityReplyRepliesScreen(reply)) },
                            onLike = {
                                val id = reply.id
                                val was = reply.likedByMe == true
                                if (id != null) scope.launch {
                                    // The reply's current liked state decides the call: a liked
                                    // reply is unliked, otherwise it is liked. A failure changes
                                    // nothing.
                                    runCatching { if (was) api.unlikeReply(id) else api.likeReply(id) }.onSuccess { r ->
                                        replies.value = replies.value.map {
                                            // Falls back when the server omits a field. For
                                            // example, unliking a reply with 5 likes that returns
                                            // active null and count 4 gives likedByMe false and
                                            // likeCount 4. A null count would keep 5.
                                            if (it.id == id) it.copy(likedByMe = r.active ?: !was, likeCount = r.count ?: it.likeCount) else it
                                        }
                                    }
                                }
                            },
                        )
                    }
                    if (hasMore.value) {
                        item {
                            // Fetch the next page whenever the footer is shown and no page is in flight
                            LaunchedEffect(nextCursor.value) {
                                // Keyed on the cursor, so each new cursor starts one fetch, and
                                // the guard skips it while an append is still running.
                                if (!isLoadingMore.value) loadReplies(loadMore = true)
                            }
                            if (isLoadingMore.value) {
                                FeedbackStates.LoadingState(
                                    "加载中...",
                                    Modifier.fillMaxWidth().padding(vertical = 12.dp),
                                )
                            } else {
                                // This label has no click handler, so further loading comes only
                                // from the effect above.
                                Text(
                                    text = "继续加载",
                                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
