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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates
import app.community2.CommunityThreadDetailState
import app.community2.ThreadScreenModel
import app.dto.CommunityReplyDto
import app.dto.CommunityThreadDto
import app.navigation.BaseScreen
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import components.CommunityBottomSheetBehavior
import components.CommunityBusyOverlay
import app.library.LibraryManga
import model.DataLoader
import androidx.compose.runtime.rememberCoroutineScope
import app.dto.LinkedMangaDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.GetMangaByUrlAndSourceId
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import app.lazy.ProgressIndicatorView

/**
 * One thread: its text, tags and counters, like/favourite, then its replies (paged as the list
 * scrolls) with a reply box at the bottom. A reply can be liked, answered, deleted by its author,
 * and opened to show all of its own replies; staff get the moderation menu. Opened from the reply
 * inbox, [highlightReplyId] is scrolled to and blinks (ItemSelector, ClearPendingTask).
 *
 * The callbacks are the first build's lambda classes (ValueSupplier, LookupThunk, DeferredResult,
 * FlowAction, EntryPairSupplier, NavigatorAction), which call back into the members below.
 */
data class CommunityThreadDetailScreen(
    val threadId: String,
    val initialThread: CommunityThreadDto? = null,
    val highlightReplyId: String? = null,
) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel(tag = "community_thread_$threadId") { ThreadScreenModel(threadId, initialThread) }
        // collectAsState's State is a MutableState underneath, as the first build's lambdas take it.
        @Suppress("UNCHECKED_CAST")
        val stateHolder = model.state.collectAsState() as MutableState<CommunityThreadDetailState>
        val state = stateHolder.value
        val snackbarHostState = remember { SnackbarHostState() }
        val listState = rememberLazyListState()
        val me = remember { model.currentUserId }
        val pendingDelete = remember { mutableStateOf<String?>(null) }
        val confirmThreadDelete = remember { mutableStateOf(false) }
        val menuExpanded = remember { mutableStateOf(false) }
        val requestedReply = remember { mutableStateOf(highlightReplyId) }
        val selectedReply = remember { mutableStateOf<String?>(null) }
        val highlightOn = remember { mutableStateOf(false) }
        val linkedSheetOpen = remember { mutableStateOf(false) }
        val linkedSelection = remember { mutableStateOf(emptyList<Long>()) }
        val scope = rememberCoroutineScope()
        val getManga = remember { Injekt.get<GetMangaByUrlAndSourceId>() }
        val openingManga = remember { mutableStateOf(false) }
        // A linked manga opens its page when the library holds it (ScopedFlowHandler kind 0).
        val openLinkedManga = ScopedFlowHandler(scope, getManga, navigator, snackbarHostState, openingManga, 0) as (LinkedMangaDto) -> Unit

        LaunchedEffect(state.snackbarMessage) { ResetStateTask(snackbarHostState, model, stateHolder as MutableState<Any?>).run() }
        LaunchedEffect(state.error) {
            val error = state.error?.takeIf { state.thread != null } ?: return@LaunchedEffect
            snackbarHostState.showSnackbar(error)
            model.clearMessage()
        }
        LaunchedEffect(state.threadRemoved) { TabStateResetAction(model, navigator, stateHolder)() }
        LaunchedEffect(listState) { CollectStateChangesAction(listState, model).invoke() }
        LaunchedEffect(requestedReply.value, state.replies) { ItemSelector(listState, requestedReply, stateHolder, selectedReply).selectRequestedItem() }
        LaunchedEffect(selectedReply.value) { ClearPendingTask(selectedReply, highlightOn).run() }

        pendingDelete.value?.let { id ->
            AlertDialog(
                onDismissRequest = { pendingDelete.value = null },
                confirmButton = {
                    TextButton(onClick = ValueCallback2(model::deleteReply, id, pendingDelete, 2) as () -> Unit) { Text("删除") }
                },
                dismissButton = { TextButton(onClick = { pendingDelete.value = null }) { Text("取消") } },
                title = { Text("删除回复") },
                text = { Text("确定删除这条回复吗？") },
            )
        }
        if (confirmThreadDelete.value) {
            AlertDialog(
                onDismissRequest = { confirmThreadDelete.value = false },
                confirmButton = { TextButton(onClick = FlowAction(model, confirmThreadDelete, 3) as () -> Unit) { Text("删除") } },
                dismissButton = { TextButton(onClick = { confirmThreadDelete.value = false }) { Text("取消") } },
                title = { Text("删除帖子") },
                text = { Text("确定删除这个帖子吗？") },
            )
        }

        // The shelf, to link mangas to the reply being written: confirm builds the links, a dismiss
        // forgets the picks (PairedAction).
        val library = remember { mutableStateOf(emptyList<LibraryManga>()) }
        LaunchedEffect(linkedSheetOpen.value) { if (linkedSheetOpen.value) library.value = Injekt.get<DataLoader>().load() }
        CommunityBottomSheetBehavior(visible = linkedSheetOpen.value, onDismissRequest = PairedAction(model, linkedSheetOpen, linkedSelection, library, 0) as () -> Unit) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
                HintText()
                Text("从书架选择（最多6部）", style = MaterialTheme.typography.titleLarge)
                MangaSearchList(library.value, linkedSelection.value, onToggle = { id ->
                    val picked = linkedSelection.value
                    linkedSelection.value = if (id in picked) picked - id else if (picked.size >= 6) picked else picked + id
                })
                Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = PairedAction(model, linkedSheetOpen, linkedSelection, library, 1) as () -> Unit) { Text("确定") }
                }
            }
        }

        Box(Modifier.fillMaxSize()) {
            FeedbackStates.PageScaffold(
                title = state.thread?.title ?: "帖子详情",
                onBack = { navigator.pop() },
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                actions = {
                    val thread = state.thread
                    if (thread != null && me != null && thread.author?.userId == me) {
                        IconButton(onClick = { confirmThreadDelete.value = true }) { Icon(Icons.Filled.Delete, contentDescription = "删除帖子") }
                    }
                    if (thread != null && state.isStaff) ModerationMenu(model, thread, menuExpanded)
                },
            ) { padding ->
                val thread = state.thread
                when {
                    state.requiresLogin -> FeedbackStates.EmptyState("登录后可查看帖子和回复", Modifier.padding(padding).fillMaxSize(), "需要登录")
                    thread == null && state.loading -> FeedbackStates.LoadingState(modifier = Modifier.padding(padding).fillMaxSize())
                    thread == null -> FeedbackStates.ErrorState(state.error ?: "帖子不存在", ValueSupplier(model, 2) as () -> Unit, Modifier.padding(padding).fillMaxSize())
                    else -> Column(Modifier.padding(padding).fillMaxSize().imePadding()) {
                        PullToRefreshBox(state.isRefreshing, ValueSupplier(model, 0) as () -> Unit, Modifier.weight(1f).fillMaxWidth()) {
                            LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = PaddingValues(bottom = 16.dp)) {
                                item { ThreadHeader(thread, model, navigator, openLinkedManga) }
                                item { ReplySortRow(model, state) }
                                if (state.isStaff) item { ReplyStatusRow(model, state) }
                                when {
                                    state.loadingReplies && state.replies.isEmpty() -> item { FeedbackStates.LoadingState(modifier = Modifier.fillMaxWidth().padding(24.dp)) }
                                    state.replies.isEmpty() -> item { FeedbackStates.EmptyState("还没有回复，来说两句吧", Modifier.fillMaxWidth().padding(24.dp)) }
                                    else -> itemsIndexed(state.replies, key = { index, r -> r.id ?: index }) { _, reply ->
                                        // The row's menu: delete (own replies, and any for staff), then answer; for
                                        // staff the second entry hides or shows the reply instead.
                                        Box(Modifier.padding(horizontal = CommunityDimens.HorizontalPadding)) {
                                            MangaItem(
                                                reply = reply,
                                                highlighted = highlightOn.value && selectedReply.value == reply.id,
                                                isAuthor = state.isStaff,
                                                sourceId = me,
                                                onAuthorClick = { id, _ -> pendingDelete.value = id },
                                                onReplyClick = { id ->
                                                    if (state.isStaff) statusAction(model)(id, if (reply.status == "hidden") "visible" else "hidden")
                                                    else model.updateDraft(id, reply.author?.username)
                                                },
                                                onDelete = model::toggleReplyLike,
                                                onAuthorTap = model::updateDraft,
                                                onLinkedMangaClick = { openLinkedManga(it) },
                                                onMangaOpen = NavigatePushLambda(navigator, 0) as (Long) -> Unit,
                                                onRepliesClick = NavigatePushLambda(navigator, 2) as (CommunityReplyDto) -> Unit,
                                            )
                                        }
                                        FullWidthDivider()
                                    }
                                }
                                if (state.loadingMoreReplies) {
                                    item { ProgressIndicatorView() }
                                }
                            }
                        }
                        ReplyBar(
                            draft = state.replyDraft,
                            targetName = state.replyTargetName,
                            sending = state.sendingReply,
                            onDraft = model::setDraft,
                            onClearTarget = ValueSupplier(model, 1) as () -> Unit,
                            onSend = EntryPairSupplier(model, linkedSheetOpen, linkedSelection, 0) as () -> Unit,
                            linked = state.replyLinkedMangas,
                            onLinkManga = { linkedSheetOpen.value = true },
                            onLinkedManga = openLinkedManga,
                        )
                    }
                }
            }
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter).fillMaxWidth())
            CommunityBusyOverlay(state.isDeleting || openingManga.value)
        }
    }

    companion object {
        /** ScopedFlowHandler kind 0: resolves a linked manga (fetchMangaDetails) under the busy overlay and opens its page (NavigatorAction). */
        @JvmStatic
        fun launchLinkFlowWrapper(scope: CoroutineScope, source: GetMangaByUrlAndSourceId, navigator: Navigator, target: SnackbarHostState, state: MutableState<Boolean>, linked: LinkedMangaDto): Any =
            scope.launch {
                state.value = true
                val found = fetchMangaDetails(linked, source)
                state.value = false
                when (found) {
                    is FoundMangaId -> (NavigatorAction(found.mangaId, navigator, 2) as () -> Unit)()
                    is Failed -> target.showSnackbar(found.message)
                }
            }

        /** Pull to refresh. */
        @JvmStatic
        fun refreshThreadWrapper(model: ThreadScreenModel): Any = model.reload()

        /** Drops the reply target (and with it the draft). */
        @JvmStatic
        fun clearThreadItems(model: ThreadScreenModel): Any = model.updateDraft(null, null)

        /** Retry after the thread failed to load. */
        @JvmStatic
        fun launchRefreshThread(model: ThreadScreenModel): Any = model.startObserving()

        /** Sends the draft; once it stands in the list the reply's panel states are reset. */
        @JvmStatic
        fun submitReplyWrapper(model: ThreadScreenModel, sheetOpen: MutableState<Boolean>, selection: MutableState<List<Long>>): Any =
            model.sendReply(EntryPairSupplier(model, sheetOpen, selection, 1))

        /** After a reply was sent: the linked-manga picker closes and forgets its selection; the thread (its reply count) loads again. */
        @JvmStatic
        fun resetReplyStates(model: ThreadScreenModel, sheetOpen: MutableState<Boolean>, selection: MutableState<List<Long>>): Any {
            sheetOpen.value = false
            selection.value = emptyList()
            return model.startObserving()
        }

        /** The shelf sheet was dismissed: unless a reply is being sent, it closes and its picks go back to the reply's links. */
        @JvmStatic
        fun resetReplyOnIdleWrapper(model: ThreadScreenModel, sheetOpen: MutableState<Boolean>, selection: MutableState<List<Long>>, library: MutableState<List<LibraryManga>>): Any {
            if (model.state.value.sendingReply) return Unit
            sheetOpen.value = false
            selection.value = library.value.filter { item -> model.state.value.replyLinkedMangas.any { isSameSource(item, it) } }.map { it.manga.id }
            return Unit
        }

        /** The shelf's picks become the reply's linked mangas (by their source key and url). */
        @JvmStatic
        fun buildLinkedWrapper(model: ThreadScreenModel, sheetOpen: MutableState<Boolean>, selection: MutableState<List<Long>>, library: MutableState<List<LibraryManga>>): Any {
            val linked = selection.value.mapNotNull { id ->
                library.value.firstOrNull { it.manga.id == id }?.let { item ->
                    resolveSourceKey(item)?.let { key -> LinkedMangaDto(key, item.manga.url, item.manga.sourceId, item.manga.id, item.manga.title) }
                }
            }
            sheetOpen.value = false
            return model.setReplyLinkedMangas(linked)
        }

        @JvmStatic
        fun setSortOrder(model: ThreadScreenModel, sort: String?): Any = model.setSort(sort ?: "oldest")

        /** Staff: lists the replies of one status. */
        @JvmStatic
        fun applyKeywordWrapper(model: ThreadScreenModel, status: String?): Any = model.setReplyStatusFilter(status)

        /** Staff menu: pins or unpins ([pinned] is the current flag). */
        @JvmStatic
        fun toggleFlagAction(model: ThreadScreenModel, pinned: Boolean, menu: MutableState<Boolean>): Any {
            menu.value = false
            return model.setPinned(!pinned)
        }

        /** Staff menu: features or unfeatures ([featured] is the current flag). */
        @JvmStatic
        fun boostWrapper(model: ThreadScreenModel, featured: Boolean, menu: MutableState<Boolean>): Any {
            menu.value = false
            return model.setFeatured(!featured)
        }

        @JvmStatic
        fun setHiddenStatus(model: ThreadScreenModel, menu: MutableState<Boolean>): Any = setStatus(model, menu, "hidden")

        @JvmStatic
        fun setReplyPendingWrapper(model: ThreadScreenModel, menu: MutableState<Boolean>): Any = setStatus(model, menu, "pending")

        @JvmStatic
        fun setVisibleStatus(model: ThreadScreenModel, menu: MutableState<Boolean>): Any = setStatus(model, menu, "visible")

        private fun setStatus(model: ThreadScreenModel, menu: MutableState<Boolean>, status: String): Any {
            menu.value = false
            return model.setStatus(status)
        }

        /** The confirmed delete of the thread: the dialog closes and the thread goes. */
        @JvmStatic
        fun launchCloseWrapper(model: ThreadScreenModel, dialog: MutableState<Boolean>): Any {
            dialog.value = false
            return model.deleteThread()
        }

        /** A user's page (an author's name was tapped). */
        @JvmStatic
        fun pushThreadScreen(navigator: Navigator, userId: Long?): Any = navigator.push(UserScreen(userId))

        @JvmStatic
        fun popToParent(navigator: Navigator, id: Long?): Any = navigator.pop()

        @JvmStatic
        fun setBoolFlag(flag: MutableState<Boolean>, value: Boolean) {
            flag.value = value
        }

        /** The reply panel [panel] shows while [open] holds (ThreadErrorLambda kind 0). */
        @JvmStatic
        fun setReplyPanelState(panel: MutableState<Boolean>, open: MutableState<Boolean>): Any {
            panel.value = open.value
            return Unit
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ThreadHeader(thread: CommunityThreadDto, model: ThreadScreenModel, navigator: Navigator, onLinkedManga: (LinkedMangaDto) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = CommunityDimens.HorizontalPadding, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(thread.title.orEmpty(), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
        UserNameText(thread.author?.username.orEmpty(), thread.author?.role,
            Modifier.clickable(onClick = NavigatorAction(navigator, thread.author?.userId?.toLongOrNull()) as () -> Unit))
        thread.createdAt?.let { Text(it.take(16).replace('T', ' '), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        Text(thread.content.orEmpty(), style = MaterialTheme.typography.bodyLarge)
        val tags = thread.tags.orEmpty()
        val linked = thread.linkedMangas.orEmpty().filter { it.isLinkComplete() }
        if (tags.isNotEmpty() || linked.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(TagSpacing.tagGap), verticalArrangement = Arrangement.spacedBy(TagSpacing.tagGap)) {
                tags.forEach { TagLabel(it) }
                linked.forEach { LinkedBookCard(it, onOpen = { onLinkedManga(it) }) }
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
}

@Composable
private fun ReplySortRow(model: ThreadScreenModel, state: CommunityThreadDetailState) {
    Row(Modifier.fillMaxWidth().padding(horizontal = CommunityDimens.HorizontalPadding, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("回复 ${state.thread?.replyCount ?: 0}", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
        listOf("oldest" to "最早", "newest" to "最新", "hot" to "最热").forEach { (key, label) ->
            Text(label, Modifier.clickable(onClick = LookupThunk(model, key, 0) as () -> Unit), style = MaterialTheme.typography.labelLarge,
                color = if (state.replySort == key) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** Staff: which replies are listed, by status. */
@Composable
private fun ReplyStatusRow(model: ThreadScreenModel, state: CommunityThreadDetailState) {
    Row(Modifier.fillMaxWidth().padding(horizontal = CommunityDimens.HorizontalPadding, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        listOf(null to "正常", "hidden" to "已隐藏", "pending" to "待审核", "deleted" to "已删除").forEach { (status, label) ->
            Text(label, Modifier.clickable(onClick = LookupThunk(model, status, 1) as () -> Unit), style = MaterialTheme.typography.labelMedium,
                color = if (state.replyStatusFilter == status) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** Staff: pin, feature and the thread's status. */
@Composable
private fun ModerationMenu(model: ThreadScreenModel, thread: CommunityThreadDto, expanded: MutableState<Boolean>) {
    Box {
        IconButton(onClick = { expanded.value = true }) { Icon(Icons.Filled.MoreVert, contentDescription = "管理") }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            val pinned = thread.isPinned == true
            val featured = thread.isFeatured == true
            DropdownMenuItem(text = { Text(if (pinned) "取消置顶" else "置顶") }, onClick = DeferredResult(model, pinned, expanded, 0) as () -> Unit)
            DropdownMenuItem(text = { Text(if (featured) "取消精华" else "设为精华") }, onClick = DeferredResult(model, featured, expanded, 1) as () -> Unit)
            if (thread.status != "hidden") DropdownMenuItem(text = { Text("隐藏") }, onClick = FlowAction(model, expanded, 0) as () -> Unit)
            if (thread.status != "pending") DropdownMenuItem(text = { Text("设为待审核") }, onClick = FlowAction(model, expanded, 1) as () -> Unit)
            if (thread.status != null && thread.status != "visible") DropdownMenuItem(text = { Text("恢复显示") }, onClick = FlowAction(model, expanded, 2) as () -> Unit)
        }
    }
}

@Composable
private fun ReplyBar(
    draft: String,
    targetName: String?,
    sending: Boolean,
    onDraft: (String) -> Unit,
    onClearTarget: () -> Unit,
    onSend: () -> Unit,
    linked: List<LinkedMangaDto>,
    onLinkManga: () -> Unit,
    onLinkedManga: (LinkedMangaDto) -> Unit,
) {
    Surface(tonalElevation = 3.dp) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                TextButton(onClick = onLinkManga, enabled = !sending) { Text("关联漫画") }
                linked.forEach { LinkedBookCard(it, onOpen = { onLinkedManga(it) }) }
            }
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
 * One reply in the list of a reply's replies (CommunityReplyRepliesScreen): the thread's reply
 * row, MangaItem, whose footer like calls [onLike] and whose reply count opens [onReplyClick].
 */
@Composable
fun CommunityReplyThreadNode(
    reply: CommunityReplyDto,
    onReplyClick: () -> Unit,
    onLike: (() -> Unit)? = null,
) {
    val navigator = LocalNavigator.currentOrThrow
    Box(Modifier.padding(horizontal = CommunityDimens.HorizontalPadding)) {
        MangaItem(
            reply = reply,
            highlighted = false,
            isAuthor = false,
            sourceId = null,
            onAuthorClick = { _, _ -> },
            onReplyClick = {},
            onDelete = { onLike?.invoke() },
            onAuthorTap = { _, _ -> },
            onLinkedMangaClick = {},
            onMangaOpen = NavigatePushLambda(navigator, 1) as (Long) -> Unit,
            onRepliesClick = { onReplyClick() },
        )
    }
    FullWidthDivider()
}
