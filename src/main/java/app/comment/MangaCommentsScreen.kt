package app.comment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.comments.UserScreen
import community2.CommentRepliesScreen
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates
import app.dto.CommentApi
import app.dto.MangaCommentDto
import app.cover.LoadedState
import app.cover.MangaCommentItem
import app.cover.MangaDetailSuccess
import app.cover.MangaScreenModel2
import app.cover.ScanlatorSelection
import app.navigation.BaseScreen
import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * The comments of one manga ([mangaId] = the manga's url in its source [sourceKey]; [mangaDbId] its id in the
 * library), newest or hottest first, paged by cursor; a comment's reply count opens its replies
 * ([CommentRepliesScreen]). Signed in, one can comment, reply, like and delete one's own comments. The comments are
 * the manga page model's ([MangaScreenModel2]): the first commit's app.cover pieces load (loadComments), post
 * (UpdateMangaLambda) and like (FetchMangaLambda) them.
 */
class MangaCommentsScreen(
    val sourceKey: String,
    val mangaId: String,
    val title: String,
    val mangaDbId: Long,
) : BaseScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val model = rememberScreenModel { MangaScreenModel2(context.applicationContext, mangaDbId, false) }
        val state by model.state.collectAsState()
        val success = state as? MangaDetailSuccess
        LaunchedEffect(success != null) { if (success?.commentsState == ScanlatorSelection.NotLoaded) model.loadMangaComments() }
        FeedbackStates.PageScaffold(title = "评论 · $title", onBack = navigator::pop) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                Column(Modifier.fillMaxSize()) {
                    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        FilterChip(success?.commentSort == "newest", { model.setCommentSort("newest") }, { Text("最新") })
                        FilterChip(success?.commentSort == "hot", { model.setCommentSort("hot") }, { Text("最热") })
                    }
                    val modifier = Modifier.weight(1f).fillMaxWidth()
                    when (val comments = success?.commentsState) {
                        is ScanlatorSelection.Error -> FeedbackStates.ErrorState(comments.message, model::loadMangaComments, modifier)
                        is LoadedState -> if (comments.items.isEmpty()) {
                            FeedbackStates.EmptyState("还没有评论", modifier)
                        } else {
                            LazyColumn(modifier, contentPadding = PaddingValues(vertical = 8.dp)) {
                                items(comments.items, key = { it.id }) { item ->
                                    // The comment card: a tap on its reply action (or on a previewed reply) answers it,
                                    // the footer's like toggles, the count opens all its replies, the menu deletes.
                                    val ui = item.toUiModel(sourceKey)
                                    commentItem(
                                        ui,
                                        model.accountPreferences.canDeleteComment(ui),
                                        (item.userName ?: "用户").take(1),
                                        { _, _ -> model.deleteComment(item) },
                                        { model.setReplyTarget(item.find(it.id)) },
                                        { model.toggleCommentLike(item.find(it.id)) },
                                        { navigator.push(UserScreen(it)) },
                                        { navigator.push(CommentRepliesScreen(sourceKey, mangaId, it.id)) },
                                        {},
                                        Modifier.padding(horizontal = 14.dp),
                                    )
                                    HorizontalDivider()
                                }
                                if (comments.hasMore) {
                                    item {
                                        TextButton(onClick = model::fetchMoreMangaComments, enabled = !comments.isLoadingMore, modifier = Modifier.fillMaxWidth()) {
                                            Text(if (comments.isLoadingMore) "加载中…" else "加载更多")
                                        }
                                    }
                                }
                            }
                        }
                        else -> FeedbackStates.LoadingState(modifier = modifier)
                    }
                    HorizontalDivider()
                    success?.replyTargetUserName?.let { name ->
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text("回复 $name", Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                            TextButton(onClick = { model.setReplyTarget(null) }) { Text("取消") }
                        }
                    }
                    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(
                            value = success?.commentDraft.orEmpty(),
                            onValueChange = model::setCommentDraft,
                            modifier = Modifier.weight(1f),
                            placeholder = { Text(if (success?.replyTargetRootCommentId == null) "写评论（5-100 字）" else "写回复（5-100 字）") },
                        )
                        TextButton(onClick = model::publishMangaComment, enabled = success?.isPublishingComment == false) { Text("发送") }
                    }
                }
                SnackbarHost(model.snackbarHostState, Modifier.align(Alignment.BottomCenter))
            }
        }
    }
}

/** The comment [id]: this one or one of its previewed replies. */
private fun MangaCommentItem.find(id: String): MangaCommentItem = previewReplies.firstOrNull { it.id == id } ?: this

/** The manga page's comment as the comment card shows it. */
fun MangaCommentItem.toUiModel(sourceKey: String): MangaCommentUiModel = MangaCommentUiModel(
    id, sourceKey, content, userName, authorUserId, authorRole, likeCount, likedByMe, createdAt, status, replyCount,
    parentCommentId, replyToUserId, replyToUserName, previewReplies.map { it.toUiModel(sourceKey) },
)

/** One's own comment, or any comment for staff, can be deleted (signed in). */
fun AccountUserPreferences.canDeleteComment(item: MangaCommentUiModel): Boolean {
    val me = (loadCommunitySession()?.userId ?: loadUserInfo()?.id?.toString())?.takeUnless { it.isBlank() }
    return getUserToken().isNotBlank() && (item.authorUserId == me || loadCommunitySession()?.isStaff == true)
}

fun MangaCommentDto.toUiModel(sourceKey: String): MangaCommentUiModel = MangaCommentUiModel(
    id.orEmpty(),
    sourceKey,
    content.orEmpty(),
    author?.username,
    author?.userId,
    author?.role,
    likeCount ?: 0,
    likedByMe == true,
    createdAt.orEmpty(),
    status,
    replyCount ?: 0,
    parentCommentId,
    replyToUser?.userId,
    replyToUser?.username,
    previewReplies.orEmpty().map { it.toUiModel(sourceKey) },
)

/** Likes or unlikes [item] on the server; gives the patch that sets its like state and count in a list. */
suspend fun CommentApi.toggleLike(item: MangaCommentUiModel): (List<MangaCommentUiModel>) -> List<MangaCommentUiModel> {
    val r = if (item.likedByMe) unlikeComment(item.source, item.id) else likeComment(item.source, item.id)
    return { items -> items.map { if (it.id == item.id) it.withLike(r.active == true, r.count ?: item.likeCount) else it } }
}

fun MangaCommentUiModel.withLike(liked: Boolean, count: Int) = MangaCommentUiModel(
    id, source, content, userName, authorUserId, authorRole, count, liked, createdAt, status, replyCount,
    parentCommentId, replyToUserId, replyToUserName, previewReplies,
)
