package community2

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.comment.MangaCommentUiModel
import app.comment.canDeleteComment
import app.comment.commentItem
import app.comment.toUiModel
import app.comment.toggleLike
import app.community.ui.FeedbackStates
import app.community2.toErrorMessage
import app.comments.UserScreen
import app.dto.CommentApi
import app.dto.CreateMangaCommentRequest
import app.navigation.BaseScreen
import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The replies to a manga comment ([commentId] of [sourceKey], the manga [mangaId]), oldest first, paged by cursor:
 * the first page through the first commit's LaunchWorkerAction, the next through ConditionalLaunchWorkerAction
 * (skipped while a load runs), both over [fetchRepliesEntry]. Each reply is a commentItem: answer, like, delete.
 */
class CommentRepliesScreen(val sourceKey: String, val mangaId: String, val commentId: String) : BaseScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val api = remember { Injekt.get<CommentApi>() }
        val settings = remember { Injekt.get<AccountUserPreferences>() }
        val loading = remember { mutableStateOf(false) }
        val replies = remember { mutableStateOf(emptyList<MangaCommentUiModel>()) }
        val cursor = remember { mutableStateOf<String?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        val hasMore = remember { mutableStateOf(false) }
        val loaded = remember { mutableStateOf(false) }
        val draft = remember { mutableStateOf("") }
        val replyTo = remember { mutableStateOf<MangaCommentUiModel?>(null) }
        val reload = LaunchWorkerAction(this, loading, replies, cursor, loaded, error, hasMore, api)
        fun act(block: suspend () -> Unit) {
            if (settings.getUserToken().isBlank()) return Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
            scope.launch { runCatching { block() }.onFailure { Toast.makeText(context, it.toErrorMessage(), Toast.LENGTH_SHORT).show() } }
        }
        LaunchedEffect(commentId) { reload.invoke() }
        FeedbackStates.PageScaffold(title = "回复", onBack = navigator::pop) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                val modifier = Modifier.weight(1f).fillMaxWidth()
                when {
                    !loaded.value && error.value == null -> FeedbackStates.LoadingState(modifier = modifier)
                    error.value != null && replies.value.isEmpty() -> FeedbackStates.ErrorState(error.value!!, { scope.launch { reload.invoke() } }, modifier)
                    replies.value.isEmpty() -> FeedbackStates.EmptyState("还没有回复", modifier)
                    else -> LazyColumn(modifier, contentPadding = PaddingValues(vertical = 8.dp)) {
                        items(replies.value, key = { it.id }) { item ->
                            commentItem(
                                item,
                                settings.canDeleteComment(item),
                                (item.userName ?: "用户").take(1),
                                { id, _ -> act { api.deleteComment(sourceKey, id as String); reload.invoke() } },
                                { replyTo.value = it },
                                { reply -> act { val patch = api.toggleLike(reply); replies.value = patch(replies.value) } },
                                { navigator.push(UserScreen(it)) },
                                {},
                                {},
                                Modifier.padding(horizontal = 14.dp),
                            )
                            HorizontalDivider()
                        }
                        if (hasMore.value) {
                            item {
                                val more = ConditionalLaunchWorkerAction(this@CommentRepliesScreen, loading, replies, cursor, loaded, error, hasMore, api)
                                TextButton({ scope.launch { more.invoke() } }, Modifier.fillMaxWidth()) { Text("加载更多") }
                            }
                        }
                    }
                }
                HorizontalDivider()
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    OutlinedTextField(
                        draft.value,
                        { draft.value = it },
                        Modifier.weight(1f),
                        placeholder = { Text(replyTo.value?.let { "回复 ${it.userName ?: "用户"}" } ?: "写回复（5-100 字）") },
                    )
                    TextButton({
                        val content = draft.value.trim()
                        if (content.length !in 5..100) return@TextButton Toast.makeText(context, "评论需为 5-100 字", Toast.LENGTH_SHORT).show()
                        act {
                            api.createMangaComment(sourceKey, mangaId, CreateMangaCommentRequest(content, commentId, replyTo.value?.id))
                            draft.value = ""
                            replyTo.value = null
                            reload.invoke()
                        }
                    }) { Text("发送") }
                }
            }
        }
    }

    companion object {
        /** Whether a load of the replies runs (the state that the conditional load checks). */
        @JvmStatic
        fun isSubmittingState(loading: MutableState<*>): Boolean = loading.value == true

        /**
         * Loads the first page of replies, or with [append] the page after [cursor], into [replies]; [loaded] turns
         * true after the first answer, [error] holds a failure's message.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun fetchRepliesEntry(
            host: CommentRepliesScreen,
            loading: MutableState<*>,
            replies: MutableState<*>,
            cursor: MutableState<*>,
            api: CommentApi,
            loaded: MutableState<*>,
            error: MutableState<*>,
            hasMore: MutableState<*>,
            append: Boolean,
        ) {
            (loading as MutableState<Boolean>).value = true
            (error as MutableState<String?>).value = null
            runCatching {
                api.listMangaCommentReplies(host.sourceKey, host.commentId, cursor = if (append) cursor.value as String? else null)
            }.onSuccess { response ->
                val fetched = response.items.orEmpty().map { it.toUiModel(host.sourceKey) }
                val list = replies as MutableState<List<MangaCommentUiModel>>
                list.value = if (append) list.value + fetched else fetched
                (cursor as MutableState<String?>).value = response.page?.nextCursor
                (hasMore as MutableState<Boolean>).value = response.page?.hasMore == true
            }.onFailure { error.value = it.toErrorMessage() }
            (loaded as MutableState<Boolean>).value = true
            loading.value = false
        }
    }
}
