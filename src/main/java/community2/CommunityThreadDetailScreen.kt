package community2

import app.comments.UserScreen
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates
import app.community2.ThreadScreenModel
import app.dto.CommunityReplyDto
import app.navigation.BaseScreen
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import components.CommunityBusyOverlay

/**
 * One thread: its text, tags and counters, like/favourite, then its replies (paged as the list
 * scrolls) with a reply box at the bottom. A reply can be liked, answered, deleted by its author,
 * and opened to show all of its own replies.
 */
data class CommunityThreadDetailScreen(val threadId: String) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel(tag = "community_thread_$threadId") { ThreadScreenModel(threadId) }
        val state by model.state.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        val listState = rememberLazyListState()
        val me = remember { model.currentUserId }
        var pendingDelete by remember { mutableStateOf<String?>(null) }

        LaunchedEffect(state.snackbarMessage, state.error) {
            val message = state.snackbarMessage ?: state.error?.takeIf { state.thread != null } ?: return@LaunchedEffect
            snackbarHostState.showSnackbar(message)
            model.clearMessage()
        }
        LaunchedEffect(state.threadRemoved) { if (state.threadRemoved) navigator.pop() }
        LaunchedEffect(listState) {
            snapshotFlow { listState.canScrollForward }.collect { if (!it) model.loadMore() }
        }

        // An empty id stands for the thread itself.
        pendingDelete?.let { id ->
            AlertDialog(
                onDismissRequest = { pendingDelete = null },
                confirmButton = {
                    TextButton(onClick = {
                        if (id.isEmpty()) model.deleteThread() else model.deleteReply(id)
                        pendingDelete = null
                    }) { Text("删除") }
                },
                dismissButton = { TextButton(onClick = { pendingDelete = null }) { Text("取消") } },
                title = { Text(if (id.isEmpty()) "删除帖子" else "删除回复") },
                text = { Text(if (id.isEmpty()) "确定删除这个帖子吗？" else "确定删除这条回复吗？") },
            )
        }

        Box(Modifier.fillMaxSize()) {
            FeedbackStates.PageScaffold(
                title = state.thread?.title ?: "帖子详情",
                onBack = { navigator.pop() },
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                actions = {
                    if (me != null && state.thread?.author?.userId == me) {
                        IconButton(onClick = { pendingDelete = "" }) { Icon(Icons.Filled.Delete, contentDescription = "删除帖子") }
                    }
                },
            ) { padding ->
                val thread = state.thread
                when {
                    state.requiresLogin -> FeedbackStates.EmptyState("登录后可查看帖子和回复", Modifier.padding(padding).fillMaxSize(), "需要登录")
                    thread == null && state.loading -> FeedbackStates.LoadingState(modifier = Modifier.padding(padding).fillMaxSize())
                    thread == null -> FeedbackStates.ErrorState(state.error ?: "帖子不存在", { model.reload() }, Modifier.padding(padding).fillMaxSize())
                    else -> Column(Modifier.padding(padding).fillMaxSize().imePadding()) {
                        PullToRefreshBox(state.isRefreshing, { model.reload() }, Modifier.weight(1f).fillMaxWidth()) {
                            LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = PaddingValues(bottom = 16.dp)) {
                                item {
                                    Column(Modifier.fillMaxWidth().padding(horizontal = CommunityDimens.HorizontalPadding, vertical = 12.dp),
                                        verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                        Text(thread.title.orEmpty(), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
                                        UserNameText(thread.author?.username.orEmpty(), thread.author?.role,
                                            Modifier.clickable { navigator.push(UserScreen(thread.author?.userId?.toLongOrNull())) })
                                        thread.createdAt?.let { Text(it.take(16).replace('T', ' '), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                                        Text(thread.content.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                                        val tags = thread.tags.orEmpty()
                                        val linked = thread.linkedMangas.orEmpty().filter { it.isLinkComplete() }
                                        if (tags.isNotEmpty() || linked.isNotEmpty()) {
                                            FlowRow(horizontalArrangement = Arrangement.spacedBy(TagSpacing.tagGap), verticalArrangement = Arrangement.spacedBy(TagSpacing.tagGap)) {
                                                tags.forEach { TagLabel(it) }
                                                // Opening a linked manga needs the manga part's resolver, not in the build yet.
                                                linked.forEach { LinkedBookCard(it, onOpen = {}) }
                                            }
                                        }
                                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                            TextButton(onClick = model::toggleLike) {
                                                Text((if (thread.likedByMe == true) "已赞 " else "点赞 ") + (thread.likeCount ?: 0))
                                            }
                                            TextButton(onClick = model::toggleFavorite) {
                                                Text((if (thread.favoritedByMe == true) "已收藏 " else "收藏 ") + (thread.favoriteCount ?: 0))
                                            }
                                            Text("浏览 ${thread.viewCount ?: 0}", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                                        }
                                    }
                                    FullWidthDivider()
                                    Row(Modifier.fillMaxWidth().padding(horizontal = CommunityDimens.HorizontalPadding, vertical = 8.dp),
                                        horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                                        Text("回复 ${thread.replyCount ?: 0}", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                                        listOf("oldest" to "最早", "newest" to "最新", "hot" to "最热").forEach { (key, label) ->
                                            Text(label, Modifier.clickable { model.setSort(key) }, style = MaterialTheme.typography.labelLarge,
                                                color = if (state.replySort == key) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
                                        }
                                    }
                                }
                                when {
                                    state.loadingReplies && state.replies.isEmpty() -> item { FeedbackStates.LoadingState(modifier = Modifier.fillMaxWidth().padding(24.dp)) }
                                    state.replies.isEmpty() -> item { FeedbackStates.EmptyState("还没有回复，来说两句吧", Modifier.fillMaxWidth().padding(24.dp)) }
                                    else -> items(state.replies, key = { it.id ?: "" }) { reply ->
                                        CommunityReplyThreadNode(
                                            reply = reply,
                                            onReplyClick = { navigator.push(CommunityReplyRepliesScreen(reply)) },
                                            onLike = { reply.id?.let(model::toggleReplyLike) },
                                            onAnswer = { model.updateDraft(reply.id, reply.author?.username) },
                                            onDelete = if (me != null && reply.author?.userId == me) ({ pendingDelete = reply.id }) else null,
                                        )
                                    }
                                }
                                if (state.loadingMoreReplies) {
                                    item { Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
                                }
                            }
                        }
                        ReplyBar(
                            draft = state.replyDraft,
                            targetName = state.replyTargetName,
                            sending = state.sendingReply,
                            onDraft = model::setDraft,
                            onClearTarget = { model.updateDraft(null, null) },
                            onSend = model::sendReply,
                        )
                    }
                }
            }
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter).fillMaxWidth())
            CommunityBusyOverlay(state.isDeleting)
        }
    }
}

@Composable
private fun ReplyBar(draft: String, targetName: String?, sending: Boolean, onDraft: (String) -> Unit, onClearTarget: () -> Unit, onSend: () -> Unit) {
    Surface(tonalElevation = 3.dp) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
            targetName?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("回复 @$it", Modifier.weight(1f), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
                    TextButton(onClick = onClearTarget) { Text("取消") }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(draft, onDraft, Modifier.weight(1f), placeholder = { Text("写回复…") }, maxLines = 4, shape = fieldShape(), enabled = !sending)
                TextButton(onClick = onSend, enabled = !sending && draft.isNotBlank()) { Text(if (sending) "发送中" else "发送") }
            }
        }
    }
}

/**
 * One reply: author, reply-to name, text, like/answer/delete actions, and up to three preview
 * replies; "查看全部 N 条回复" opens all of its replies ([onReplyClick]).
 */
@Composable
fun CommunityReplyThreadNode(
    reply: CommunityReplyDto,
    onReplyClick: () -> Unit,
    onLike: (() -> Unit)? = null,
    onAnswer: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = CommunityDimens.HorizontalPadding, vertical = 10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            UserNameText(reply.author?.username.orEmpty(), reply.author?.role, Modifier.weight(1f))
            reply.createdAt?.let { Text(it.take(16).replace('T', ' '), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        val to = reply.replyToUser?.username?.takeIf { reply.parentReplyId != null }
        Text((if (to != null) "回复 @$to：" else "") + reply.content.orEmpty(), style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            val likes = (if (reply.likedByMe == true) "已赞 " else "赞 ") + (reply.likeCount ?: 0)
            if (onLike != null) TextButton(onClick = onLike) { Text(likes) } else Text(likes, style = MaterialTheme.typography.labelSmall)
            onAnswer?.let { TextButton(onClick = it) { Text("回复") } }
            onDelete?.let { TextButton(onClick = it) { Text("删除") } }
        }
        val preview = reply.previewReplies.orEmpty()
        if (preview.isNotEmpty() || (reply.replyCount ?: 0) > 0) {
            Surface(color = MaterialTheme.colorScheme.surfaceVariant, shape = fieldShape(), modifier = Modifier.fillMaxWidth().clickable(onClick = onReplyClick)) {
                Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    preview.forEach { child ->
                        Text("${child.author?.username.orEmpty()}：${child.content.orEmpty()}", style = MaterialTheme.typography.bodySmall, maxLines = 2)
                    }
                    Text("查看全部 ${reply.replyCount ?: preview.size} 条回复", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
    FullWidthDivider()
}
