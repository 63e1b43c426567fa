/*
 * Shows one community board's thread feed, plus a bottom sheet for posting a new thread to that
 * board. Content builds two screen models keyed by board id. ThreadDetailModel backs the list:
 * sort, staff status filter, paging, refresh and delete. SourceFilterData holds the new-thread
 * form: title, body, template field values and linked library manga. Remembered local flags decide
 * which dialog, sheet page or overlay is visible. After a successful post, refreshOnReturn is set
 * on the feed model before the new thread's detail screen is pushed, and a navigator watcher
 * refreshes the feed once this screen is on top again.
 */
package community2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.google.gson.Gson
import app.community2.SourceFilterData
import app.community2.ThreadDetailModel
import app.community.ui.FeedbackStates
import components.CommunityBottomSheetBehavior
import components.CommunityBusyOverlay
import app.dto.CommunityPostTemplateDto
import app.dto.LinkedMangaDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation.BaseScreen
import model.GetMangaByUrlAndSourceId
import model.DataLoader
import app.library.LibraryManga
import app.cover.MangaDetailScreen
import app.prefs.AccountUserPreferences
import util.isScrollingUp
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import widget.CommunityExtendedFab
import java.util.Locale

/**
 * Being a data class, two instances with equal boardId, boardName, postTemplateJson and
 * allowLinkedManga compare equal, which matters for the top-of-stack check in Content. The
 * template arrives as raw JSON and is parsed on composition; allowLinkedManga is passed through to
 * the form model unchanged, null included.
 */
data class CommunityThreadFeedScreen(
    val boardId: String,
    val boardName: String,
    val postTemplateJson: String? = null,
    val allowLinkedManga: Boolean? = null
) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    override fun Content() {
        // currentOrThrow fails at composition if this screen is not hosted inside a navigator.
        val navigator = LocalNavigator.currentOrThrow
        val gson = remember { Gson() }
        // Re-parsed only when postTemplateJson changes. Malformed JSON is swallowed by runCatching
        // and yields null, so the form falls back to a plain post with no error shown.
        val postTemplate = remember(postTemplateJson) {
            postTemplateJson?.let {
                runCatching { gson.fromJson(it, CommunityPostTemplateDto::class.java) }.getOrNull()
            }
        }

        // The tag includes boardId, so each board keeps its own feed model. Returning to the same
        // board reuses that model and its loaded threads instead of building a new one.
        val model = rememberScreenModel(tag = "community_thread_feed_$boardId") {
            ThreadDetailModel(boardId)
        }
        // The State object itself is kept, not just its value, because it is handed to the two
        // effect actions below so they can read the latest state when they run.
        val stateHolder = model.state.collectAsState()
        val state by stateHolder
        val snackbarHostState = remember { SnackbarHostState() }

        // Each effect restarts only when its key value changes and cancels the previous run. The
        // same message or error arriving twice in a row therefore does not start it again.
        LaunchedEffect(state.snackbarMessage) { ClearPendingUrlAction(snackbarHostState, model, stateHolder).invoke() }
        LaunchedEffect(state.error) { ClearPendingRequestAction(snackbarHostState, model, stateHolder).invoke() }
        // Refresh the feed when coming back to it after a new thread was posted
        LaunchedEffect(navigator) {
            // snapshotFlow re-emits whenever the navigator's top entry changes, including once at
            // start. The flag is cleared before refresh is called, so a single return triggers
            // exactly one refresh.
            snapshotFlow { navigator.lastItem }.collect { top ->
                if (top == this@CommunityThreadFeedScreen && model.refreshOnReturn) {
                    model.refreshOnReturn = false
                    model.refresh()
                }
            }
        }

        // The form model is keyed by board as well, so a half-written post for one board survives
        // recomposition and does not leak into another board's sheet.
        val submitModel = rememberScreenModel(tag = "community_new_thread_$boardId") {
            SourceFilterData(boardId, postTemplate = postTemplate, allowLinkedManga = allowLinkedManga)
        }
        val newThreadState by submitModel.state.collectAsState()

        val listState = rememberLazyListState()
        // A non-null id opens the delete confirmation dialog; clearing it closes the dialog.
        // Threads without an id set it to null, so they never open the dialog.
        var pendingDeleteThreadId by remember { mutableStateOf<String?>(null) }
        var showNewThreadSheet by remember { mutableStateOf(false) }
        var showMangaPicker by remember { mutableStateOf(false) }
        // Kept as a MutableState rather than a delegated var so the linked-manga handler can
        // switch the busy overlay on and off from outside this composable.
        val isOpeningMangaState = remember { mutableStateOf(false) }
        val isOpeningManga by isOpeningMangaState
        val getLibraryManga = remember { Injekt.getInstance<DataLoader>(FirstTypeReference().type) }
        val linkedMangaResolver = remember { Injekt.getInstance<GetMangaByUrlAndSourceId>(SecondTypeReference().type) }
        val scope = rememberCoroutineScope()
        val accountPreferences = remember { Injekt.get<AccountUserPreferences>() }
        // A blank user id is treated as signed out so it never matches any thread author.
        // Nothing stores the community session yet, so the signed-in user's id stands in for it.
        val currentUserId = (accountPreferences.loadCommunitySession()?.userId ?: accountPreferences.loadUserInfo()?.id?.toString())
            ?.takeUnless { it.isBlank() }
        var libraryManga by remember { mutableStateOf(emptyList<LibraryManga>()) }
        var selectedMangaIds by remember { mutableStateOf(emptyList<Long>()) }

        // Each time the picker opens, the selection is rebuilt from the form's current links. Only
        // library entries that isSameSource matches against a linked manga get pre-ticked. Links
        // with no library counterpart start unticked, and confirming builds the new list from
        // library entries alone.
        LaunchedEffect(showMangaPicker) {
            if (showMangaPicker) {
                selectedMangaIds = libraryManga
                    .filter { item -> newThreadState.linkedMangas.any { isSameSource(item, it) } }
                    .map { it.manga.id }
            }
        }
        // Closing the sheet also closes the picker, so reopening starts on the form. Opening it
        // reloads the library, but only when the board allows linked manga. Otherwise libraryManga
        // keeps whatever it last held.
        LaunchedEffect(showNewThreadSheet) {
            if (!showNewThreadSheet) {
                showMangaPicker = false
                return@LaunchedEffect
            }
            if (newThreadState.allowLinkedManga) {
                libraryManga = getLibraryManga.load()
            }
        }
        // If the form model turns linking off while the picker is open, the picker closes so the
        // form with the disabled-linking notice shows instead.
        LaunchedEffect(newThreadState.allowLinkedManga) {
            if (!newThreadState.allowLinkedManga) {
                showMangaPicker = false
            }
        }
        // Load the next page once the list can no longer scroll forward
        LaunchedEffect(listState) {
            // snapshotFlow emits only when the value changes. loadMore therefore runs once each
            // time the list reaches its end, plus once at start if the first value read is already
            // false.
            snapshotFlow { listState.canScrollForward }.collect { canScroll ->
                if (!canScroll) {
                    model.loadMore()
                }
            }
        }

        // Opens a linked manga under the busy overlay (ScopedFlowHandler kind 1, LinkMangaAction).
        val openLinkedManga: (LinkedMangaDto) -> Unit = remember(scope, linkedMangaResolver, navigator) {
            // Remembered against scope, resolver and navigator so cards receive the same callback
            // across recompositions. The result is cast to the function type the cards expect.
            ScopedFlowHandler(scope, linkedMangaResolver, navigator, snackbarHostState, isOpeningMangaState, 1) as (LinkedMangaDto) -> Unit
        }

        // The dialog removes the thread only on confirm. Both buttons and an outside dismiss clear
        // pendingDeleteThreadId, so the dialog never lingers after an action.
        pendingDeleteThreadId?.let { threadId ->
            AlertDialog(
                onDismissRequest = { pendingDeleteThreadId = null },
                confirmButton = {
                    TextButton(onClick = {
                        model.deleteThread(threadId)
                        pendingDeleteThreadId = null
                    }) { Text("删除") }
                },
                dismissButton = {
                    TextButton(onClick = { pendingDeleteThreadId = null }) { Text("取消") }
                },
                title = { Text("删除帖子") },
                text = { Text("确定删除这个帖子吗？") },
            )
        }

        Box(Modifier.fillMaxSize()) {
            FeedbackStates.PageScaffold(
                title = boardName.ifEmpty { "帖子" },
                onBack = { navigator.pop() },
                icon = Icons.AutoMirrored.Filled.ArrowBack,
            ) { paddingValues ->
                PullToRefreshBox(
                    isRefreshing = state.isRefreshing,
                    onRefresh = { model.refresh() },
                    modifier = Modifier.padding(paddingValues).fillMaxSize()
                ) {
                    // Branch order sets precedence. Login required beats everything. The full-page
                    // spinner shows only for a first load with no threads, and not during
                    // pull-to-refresh, which has its own indicator. A full-page error appears only
                    // when nothing is loaded, so an error while threads exist leaves the list
                    // visible.
                    when {
                        state.requiresLogin -> FeedbackStates.EmptyState(
                            message = "登录后可查看版块、帖子和互动",
                            modifier = Modifier.fillMaxSize(),
                            title = "需要登录",
                        )
                        state.loading && state.threads.isEmpty() && !state.isRefreshing ->
                            FeedbackStates.LoadingState(modifier = Modifier.fillMaxSize())
                        state.error != null && state.threads.isEmpty() -> FeedbackStates.ErrorState(
                            message = state.error ?: "",
                            onRetry = { model.refresh() },
                            modifier = Modifier.fillMaxSize(),
                        )
                        state.threads.isEmpty() -> FeedbackStates.EmptyState(
                            message = "点击右下角「发帖」创建第一个话题",
                            modifier = Modifier.fillMaxSize(),
                            title = "本版暂无帖子",
                        )
                        else -> LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(top = CommunityDimens.ListTopPadding, bottom = 96.dp),
                        ) {
                            // The sort selector is the list's first item, so it scrolls away with
                            // the threads rather than staying pinned.
                            item {
                                Column(Modifier.fillMaxWidth()) {
                                    FullWidthDivider()
                                    Box(Modifier.padding(horizontal = CommunityDimens.HorizontalPadding)) {
                                        SortSelector(state.sort, model::setSort)
                                    }
                                }
                            }
                            // Staff get a status filter row. A null status is the default visible
                            // view, and the other three pass their string to setStatusFilter. An
                            // entry is highlighted when it equals state.statusFilter.
                            if (state.isStaff) {
                                item {
                                    Column(Modifier.fillMaxWidth()) {
                                        Column(
                                            Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = CommunityDimens.HorizontalPadding)
                                                .padding(top = 12.dp, bottom = 4.dp)
                                        ) {
                                            Text(
                                                "帖子状态",
                                                modifier = Modifier.padding(bottom = 8.dp),
                                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                                style = MaterialTheme.typography.labelMedium,
                                            )
                                            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                                listOf(
                                                    null to "可见",
                                                    "hidden" to "隐藏",
                                                    "pending" to "待审",
                                                    "deleted" to "已删",
                                                ).forEach { (status, label) ->
                                                    val selected = state.statusFilter == status
                                                    Text(
                                                        label,
                                                        modifier = Modifier.clickable { model.setStatusFilter(status) },
                                                        color = if (selected) {
                                                            MaterialTheme.colorScheme.primary
                                                        } else {
                                                            MaterialTheme.colorScheme.onSurfaceVariant
                                                        },
                                                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                                                        style = MaterialTheme.typography.labelLarge,
                                                    )
                                                }
                                            }
                                        }
                                        FullWidthDivider()
                                    }
                                }
                            }
                            // A thread without an id is keyed by its position, so such threads
                            // keep distinct keys; they also cannot be opened or deleted.
                            itemsIndexed(state.threads, key = { index, thread -> thread.id ?: index }) { _, thread ->
                                CommunityThreadCard(
                                    thread = thread,
                                    currentUserId = currentUserId,
                                    onClick = { thread.id?.let { navigator.push(CommunityThreadDetailScreen(it, initialThread = thread)) } },
                                    onLinkedMangaClick = openLinkedManga,
                                    onDelete = { pendingDeleteThreadId = thread.id },
                                    onLike = ScreenModelActionLambda(model, 0),
                                    onFavorite = ScreenModelActionLambda(model, 1),
                                    moderation = model,
                                    isStaff = state.isStaff,
                                    onAuthorClick = NavigatePushLambda(navigator, 3) as (Long) -> Unit,
                                )
                            }
                            // The footer spinner sits after the threads while the next page loads.
                            if (state.loadingMore) {
                                item {
                                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                        CircularProgressIndicator()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Posting is hidden when the user must sign in. The button expands while the list
            // scrolls up and collapses as it scrolls down.
            if (!state.requiresLogin) {
                CommunityExtendedFab(
                    icon = { Icon(Icons.Filled.Edit, contentDescription = null) },
                    text = { Text("发帖") },
                    onClick = { showNewThreadSheet = true },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 16.dp),
                    expanded = listState.isScrollingUp(),
                )
            }

            CommunityBottomSheetBehavior(
                visible = showNewThreadSheet,
                onDismissRequest = {
                    if (!newThreadState.submitting) {
                        showNewThreadSheet = false
                        showMangaPicker = false
                        submitModel.reset()
                    }
                },
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .imePadding()
                        .then(
                            if (showMangaPicker) {
                                // The picker page gets a capped height instead of the scrolling
                                // column used by the form page.
                                Modifier.heightIn(max = 520.dp)
                            } else {
                                Modifier.verticalScroll(rememberScrollState())
                            }
                        )
                        .padding(horizontal = 20.dp, vertical = 8.dp)
                ) {
                    HintText()
                    // Both flags are checked, so the picker cannot show on a board that has turned
                    // linking off.
                    if (showMangaPicker && newThreadState.allowLinkedManga) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            IconButton(
                                onClick = { showMangaPicker = false },
                                enabled = !newThreadState.submitting,
                            ) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                            Text(
                                "从书架选择（最多6部）",
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleLarge,
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                        if (libraryManga.isEmpty()) {
                            Text(
                                "书架暂无漫画，请先添加收藏",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        } else {
                            // Toggling removes an already selected id. A new id is added only
                            // while fewer than six are selected. For example, with six ticked,
                            // tapping a seventh leaves the list unchanged, while tapping one of
                            // the six removes it.
                            MangaSearchList(libraryManga, selectedMangaIds, onToggle = { id ->
                                selectedMangaIds = if (id in selectedMangaIds) {
                                    selectedMangaIds.filter { it != id }
                                } else if (selectedMangaIds.size >= 6) {
                                    selectedMangaIds
                                } else {
                                    selectedMangaIds + id
                                }
                            })
                            Row(
                                Modifier.fillMaxWidth().padding(top = 12.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                TextButton(
                                    onClick = { showMangaPicker = false },
                                    enabled = !newThreadState.submitting,
                                ) { Text("取消") }
                                Spacer(Modifier.width(8.dp))
                                // Selections are rebuilt in tick order. An id no longer in the
                                // loaded library, or one whose resolveSourceKey returns null, is
                                // dropped without notice before the list goes to setLinkedManga.
                                Button(
                                    onClick = {
                                        val linked = selectedMangaIds.mapNotNull { id ->
                                            val item = libraryManga.firstOrNull { it.manga.id == id }
                                            item?.let { found ->
                                                resolveSourceKey(found)?.let { key ->
                                                    LinkedMangaDto(
                                                        key,
                                                        found.manga.url,
                                                        found.manga.sourceId,
                                                        found.manga.id,
                                                        found.manga.title,
                                                    )
                                                }
                                            }
                                        }
                                        submitModel.setLinkedManga(linked)
                                        showMangaPicker = false
                                    },
                                    enabled = !newThreadState.submitting,
                                ) { Text("确定") }
                            }
                        }
                    } else {
                        // Template fields are cleaned before display. A key must be 1 to 30
                        // letters, digits or underscores, and the label must be non-blank,
                        // otherwise the field is dropped. An unknown type becomes "text". Options
                        // are trimmed, blanks dropped and duplicates removed. A select with no
                        // options left is dropped, a non-positive maxLength becomes null, and a
                        // repeated key keeps its first field. For example, key " Size ", type
                        // "SELECT", options [" a", "a", ""] becomes key "Size", type "select",
                        // options ["a"].
                        val template = remember(newThreadState.postTemplate) {
                            newThreadState.postTemplate?.let { raw ->
                                val fields = raw.fields.orEmpty().mapNotNull { field ->
                                    val key = field.key?.trim()
                                        ?.takeIf { Regex("^[a-zA-Z0-9_]{1,30}$").matches(it) }
                                        ?: return@mapNotNull null
                                    val label = field.label?.trim()?.takeIf { it.isNotEmpty() }
                                        ?: return@mapNotNull null
                                    val type = field.type?.trim()?.lowercase(Locale.ROOT)
                                        ?.takeIf { it in setOf("text", "textarea", "select") }
                                        ?: "text"
                                    val options = field.options.orEmpty()
                                        .map { it.trim() }
                                        .filter { it.isNotEmpty() }
                                        .distinct()
                                    if (type == "select" && options.isEmpty()) return@mapNotNull null
                                    field.copy(
                                        key = key,
                                        label = label,
                                        type = type,
                                        options = if (type == "select") options else emptyList(),
                                        maxLength = field.maxLength?.takeIf { it > 0 },
                                    )
                                }.distinctBy { it.key }
                                // If no field survives cleaning, the whole template is treated as
                                // absent and the plain heading and form are used.
                                if (fields.isNotEmpty()) {
                                    raw.copy(name = raw.name?.trim(), fields = fields)
                                } else {
                                    null
                                }
                            }
                        }
                        val heading = if (template != null) {
                            "模板发帖 · " + boardName.ifEmpty { "版块" }
                        } else {
                            "发帖 · " + boardName.ifEmpty { "版块" }
                        }
                        Text(
                            heading,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Spacer(Modifier.height(12.dp))
                        // The form model's error is shown inline above the fields rather than in
                        // the snackbar.
                        newThreadState.error?.let { error ->
                            Text(
                                error,
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            Spacer(Modifier.height(8.dp))
                        }
                        if (newThreadState.allowLinkedManga) {
                            Text(
                                "关联漫画（可选，最多6部）",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelLarge,
                            )
                            Spacer(Modifier.height(8.dp))
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                OutlinedButton(
                                    onClick = { showMangaPicker = true },
                                    enabled = !newThreadState.submitting,
                                ) { Text("从书架选择") }
                                if (newThreadState.linkedMangas.isNotEmpty()) {
                                    TextButton(
                                        onClick = { submitModel.clearLinkedManga() },
                                        enabled = !newThreadState.submitting,
                                    ) { Text("清空") }
                                }
                            }
                            if (newThreadState.linkedMangas.isNotEmpty()) {
                                FlowRow(
                                    Modifier.fillMaxWidth().padding(top = 8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    verticalArrangement = Arrangement.spacedBy(6.dp),
                                ) {
                                    // Only links that pass isLinkComplete are drawn as chips,
                                    // although the clear button above counts every link.
                                    newThreadState.linkedMangas
                                        .filter { it.isLinkComplete() }
                                        .forEach { linked ->
                                            val mangaId = libraryManga
                                                .firstOrNull { isSameSource(it, linked) }
                                                ?.manga?.id
                                            Row(
                                                horizontalArrangement = Arrangement.spacedBy(0.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                LinkedBookCard(linked, onOpen = {
                                                    if (mangaId != null) {
                                                        (navigator.parent ?: navigator).push(MangaDetailScreen(mangaId))
                                                    }
                                                })
                                                IconButton(
                                                    onClick = { submitModel.removeLinkedManga(linked) },
                                                    enabled = !newThreadState.submitting,
                                                ) {
                                                    Icon(Icons.Filled.Close, contentDescription = null)
                                                }
                                            }
                                        }
                                }
                            }
                        } else {
                            Text(
                                "当前版块已关闭发帖携带漫画",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        Spacer(Modifier.height(12.dp))
                        CenteredContainer {
                            OutlinedTextField(
                                value = newThreadState.title,
                                onValueChange = submitModel::setTitle,
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text("标题") },
                                singleLine = true,
                                shape = fieldShape(),
                            )
                            OutlinedTextField(
                                value = newThreadState.content,
                                onValueChange = submitModel::setContent,
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text("正文") },
                                maxLines = 12,
                                minLines = 6,
                                shape = fieldShape(),
                            )
                            if (template != null) {
                                Spacer(Modifier.height(8.dp))
                                Text(
                                    template.name?.trim().orEmpty().ifEmpty { "模板" },
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                                Text(
                                    "请按模板填写以下字段后发布",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                template.fields.orEmpty().forEach { field ->
                                    val key = field.key ?: return@forEach
                                    val value = newThreadState.templateFieldValues[key] ?: ""
                                    TemplateFieldInput(field, value, onValueChange = {
                                        submitModel.setFieldValue(key, it)
                                    })
                                }
                            }
                        }
                        Row(
                            Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            // Mirrors the sheet's dismiss rule: no closing while submitting, and a
                            // reset on close.
                            TextButton(
                                onClick = {
                                    if (!newThreadState.submitting) {
                                        showNewThreadSheet = false
                                        showMangaPicker = false
                                        submitModel.reset()
                                    }
                                },
                                enabled = !newThreadState.submitting,
                            ) { Text("取消") }
                            Spacer(Modifier.width(8.dp))
                            Button(
                                onClick = {
                                    submitModel.submit { threadId ->
                                        model.refreshOnReturn = true
                                        showNewThreadSheet = false
                                        showMangaPicker = false
                                        submitModel.reset()
                                        val thread = state.threads.firstOrNull { it.id == threadId }
                                        navigator.push(CommunityThreadDetailScreen(threadId, initialThread = thread))
                                    }
                                },
                                enabled = !newThreadState.submitting,
                            ) {
                                // While submitting, the button shows a loading label instead of
                                // its text, and every form control above is disabled.
                                if (newThreadState.submitting) {
                                    FeedbackStates.LoadingState("发布中…")
                                } else {
                                    Text("发布")
                                }
                            }
                        }
                    }
                }
            }

            // These are drawn last in the Box, so the snackbar and both busy overlays sit above
            // the feed and the sheet.
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter).fillMaxWidth())
            if (isOpeningManga) {
                CommunityBusyOverlay(true)
            }
            // This overlay stays composed and takes the deleting flag directly, while the opening
            // overlay is added only when its flag is true.
            CommunityBusyOverlay(state.isDeleting)
        }
    }

    /**
     * Static entry points that take every dependency as a parameter instead of reading composition
     * locals. onLinkedManga returns the launched Job typed as Any, and openMangaDetail returns
     * Unit when the id is null, pushing nothing.
     */
    companion object {
        /** ScopedFlowHandler kind 1: runs LinkMangaAction for the tapped linked manga. */
        @JvmStatic
        fun onLinkedManga(scope: CoroutineScope, source: GetMangaByUrlAndSourceId, navigator: Navigator, target: SnackbarHostState, state: MutableState<Boolean>, linked: LinkedMangaDto): Any =
            scope.launch { LinkMangaAction(linked, source, navigator, target, state).run() }

        /** LinkMangaAction's busy flag: the overlay shows while a linked manga resolves. */
        @JvmStatic
        fun setLinkedVisible(state: MutableState<Boolean>, visible: Boolean) {
            // Writing the MutableState recomposes any reader of it, such as the isOpeningManga
            // check that adds the busy overlay.
            state.value = visible
        }

        /** Opens a linked manga's page by its local id (NavigatorAction). */
        @JvmStatic
        fun openMangaDetail(navigator: Navigator, mangaId: Long?): Any = mangaId?.let { (navigator.parent ?: navigator).push(MangaDetailScreen(it)) } ?: Unit
    }
}
