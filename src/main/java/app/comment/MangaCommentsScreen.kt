package app.comment

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates
import app.community2.toErrorMessage
import app.dto.CommentApi
import app.dto.CreateMangaCommentRequest
import app.dto.MangaCommentDto
import app.navigation.BaseScreen
import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The comments of one manga ([mangaId] = the manga's url in its source [sourceKey]), newest or hottest first, paged
 * by cursor; a comment's reply count opens its replies ([CommentRepliesScreen]). Signed in, one can comment, reply,
 * like and delete one's own comments.
 */
class MangaCommentsScreen(
    val sourceKey: String,
    val mangaId: String,
    val title: String,
) : BaseScreen() {


    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val model = rememberScreenModel { MangaCommentsScreenModel(sourceKey, mangaId) }
        val state by model.state.collectAsState()
        LaunchedEffect(state.notice) {
            state.notice?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                model.updateState { copy(notice = null) }
            }
        }
        FeedbackStates.PageScaffold(title = "评论 · $title", onBack = navigator::pop) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(state.sort == "newest", { model.setSort("newest") }, { Text("最新") })
                    FilterChip(state.sort == "hot", { model.setSort("hot") }, { Text("最热") })
                }
                val modifier = Modifier.weight(1f).fillMaxWidth()
                when {
                    state.loading && state.items.isEmpty() -> FeedbackStates.LoadingState(modifier = modifier)
                    state.error != null && state.items.isEmpty() -> FeedbackStates.ErrorState(state.error!!, model::reload, modifier)
                    state.items.isEmpty() -> FeedbackStates.EmptyState("还没有评论", modifier)
                    else -> LazyColumn(modifier, contentPadding = PaddingValues(vertical = 8.dp)) {
                        items(state.items, key = { it.id }) { item ->
                            // The comment card: a tap on its reply action (or on a previewed reply) answers it, the
                            // footer's like toggles, the count opens all its replies, the menu deletes.
                            commentItem(
                                item,
                                model.canDelete(item),
                                (item.userName ?: "用户").take(1),
                                { id, _ -> model.delete(id as String) },
                                { model.updateState { copy(replyTo = it) } },
                                model::toggleLike,
                                { navigator.push(UserScreen(it)) },
                                { navigator.push(CommentRepliesScreen(sourceKey, mangaId, it.id)) },
                                {},
                                Modifier.padding(horizontal = 14.dp),
                            )
                            HorizontalDivider()
                        }
                        if (state.hasMore) {
                            item {
                                TextButton(onClick = model::loadMore, enabled = !state.loading, modifier = Modifier.fillMaxWidth()) {
                                    Text(if (state.loading) "加载中…" else "加载更多")
                                }
                            }
                        }
                    }
                }
                HorizontalDivider()
                state.replyTo?.let { target ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("回复 ${target.userName ?: "用户"}", Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                        TextButton(onClick = { model.updateState { copy(replyTo = null) } }) { Text("取消") }
                    }
                }
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = state.draft,
                        onValueChange = { model.updateState { copy(draft = it) } },
                        modifier = Modifier.weight(1f),
                        placeholder = { Text(if (state.replyTo == null) "写评论（5-100 字）" else "写回复（5-100 字）") },
                    )
                    TextButton(onClick = model::publish, enabled = !state.publishing) { Text("发送") }
                }
            }
        }
    }
}

data class MangaCommentsState(
    val items: List<MangaCommentUiModel> = emptyList(),
    val sort: String = "newest",
    val loading: Boolean = true,
    val error: String? = null,
    val nextCursor: String? = null,
    val hasMore: Boolean = false,
    val draft: String = "",
    val replyTo: MangaCommentUiModel? = null,
    val publishing: Boolean = false,
    val notice: String? = null,
)

/** Loads, pages and changes the comments of a manga. */
class MangaCommentsScreenModel(
    val sourceKey: String,
    val mangaId: String,
) : StateScreenModel<MangaCommentsState>(MangaCommentsState()) {
    private val api = Injekt.get<CommentApi>()
    private val settings = Injekt.get<AccountUserPreferences>()

    init {
        reload()
    }

    fun updateState(block: MangaCommentsState.() -> MangaCommentsState) = mutableState.update(block)

    fun canDelete(item: MangaCommentUiModel): Boolean = settings.canDeleteComment(item)

    private suspend fun fetch(cursor: String?) {
        updateState { copy(loading = true, error = null) }
        runCatching {
            api.listMangaComments(sourceKey, mangaId, sort = state.value.sort, cursor = cursor)
        }.onSuccess { response ->
            val fetched = response.items.orEmpty().map { it.toUiModel(sourceKey) }
            updateState {
                copy(
                    items = if (cursor == null) fetched else items + fetched,
                    loading = false,
                    nextCursor = response.page?.nextCursor,
                    hasMore = response.page?.hasMore == true,
                )
            }
        }.onFailure { e ->
            updateState { copy(loading = false, error = e.toErrorMessage(), notice = if (items.isEmpty()) null else e.toErrorMessage()) }
        }
    }

    fun reload() {
        screenModelScope.launch { fetch(null) }
    }

    fun loadMore() {
        val s = state.value
        if (s.loading || !s.hasMore || s.nextCursor == null) return
        screenModelScope.launch { fetch(s.nextCursor) }
    }

    fun setSort(sort: String) {
        if (sort == state.value.sort) return
        updateState { copy(sort = sort, items = emptyList()) }
        reload()
    }

    private fun signedIn(): Boolean {
        if (settings.getUserToken().isNotBlank()) return true
        updateState { copy(notice = "请先登录") }
        return false
    }

    /** Sends the draft as a comment, or as a reply to [MangaCommentsState.replyTo]; then reloads. */
    fun publish() {
        val s = state.value
        val content = s.draft.trim()
        if (content.isEmpty() || s.publishing) return
        if (content.length !in 5..100) {
            updateState { copy(notice = "评论需为 5-100 字") }
            return
        }
        if (!signedIn()) return
        updateState { copy(publishing = true) }
        screenModelScope.launch {
            val target = s.replyTo
            // A reply to a reply names its thread's top comment as parent and the reply as the one answered.
            val request = when {
                target == null -> CreateMangaCommentRequest(content)
                target.parentCommentId == null -> CreateMangaCommentRequest(content, parentCommentId = target.id)
                else -> CreateMangaCommentRequest(content, parentCommentId = target.parentCommentId, replyToCommentId = target.id)
            }
            runCatching { api.createMangaComment(sourceKey, mangaId, request) }
                .onSuccess {
                    updateState { copy(publishing = false, draft = "", replyTo = null, notice = "发布成功") }
                    fetch(null)
                }
                .onFailure { e -> updateState { copy(publishing = false, notice = e.toErrorMessage()) } }
        }
    }

    /** Likes or unlikes [item] and patches its count in place. */
    fun toggleLike(item: MangaCommentUiModel) {
        if (!signedIn()) return
        screenModelScope.launch {
            runCatching { api.toggleLike(item) }
                .onSuccess { patch -> updateState { copy(items = patch(items)) } }
                .onFailure { e -> updateState { copy(notice = e.toErrorMessage()) } }
        }
    }

    /** Deletes one's own comment [id] and reloads the list. */
    fun delete(id: String) {
        if (!signedIn()) return
        screenModelScope.launch {
            runCatching { api.deleteComment(sourceKey, id) }
                .onSuccess {
                    updateState { copy(items = items.filter { it.id != id }, notice = "已删除") }
                    fetch(null)
                }
                .onFailure { e -> updateState { copy(notice = e.toErrorMessage()) } }
        }
    }
}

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
