/*
 * Draws the bookshelf and holds the actions behind it. The screen reads everything from
 * DetailViewModel's state flow and writes back only through the model, keeping no state of its own
 * beyond the pager, the snackbar host and the inputs of the open dialog. The top bar becomes a
 * selection bar, and a bottom bar appears, while any manga shown is selected. Under a row of sync,
 * upload and random buttons, category tabs and a pager with one cover grid per category are kept
 * in step through the model's single tab index. Last come the category-change and removal dialogs.
 * The static functions return Any, which is Unit where there is nothing to hand back.
 */
package app.ui.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.NewReleases
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.book.ui.ClickableTitleCard
import app.book.ui.LibraryToolbarTitle
import app.book.ui.pageIndexReporter
import app.book.ui.scrollToLastPage
import app.book.ui.scrollToPage
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import app.components.EmptyScreen
import app.cover.MangaDetailScreen
import app.download.FeedbackState
import app.history.HistoryScreen
import app.library.LibraryManga
import app.search.GlobalSearchScreen
import app.updates.LibraryUpdatesScreen
import cafe.adriel.voyager.navigator.Navigator
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.CoverData

/** The bookshelf's screen and the actions its pieces (IntFlagLambda, ModelActionLambda, ...) run. */
object DetailScreenKt {

    /**
     * Stores the index as given; the screen clamps it to the existing tabs when it reads it, so a
     * stored index past the end shows the last tab.
     */
    @JvmStatic
    fun changeTab(viewModel: DetailViewModel, tab: Int): Any = viewModel.setTab(tab)

    /**
     * Writes the same tab field as changeTab, so a page turned in the pager and a tab tapped end
     * in one index.
     */
    @JvmStatic
    fun changePage(viewModel: DetailViewModel, page: Int): Any = viewModel.setTab(page)

    /** Shows or hides the number of manga on the category tabs. */
    @JvmStatic
    fun toggleOption(viewModel: DetailViewModel, enabled: Boolean): Any = viewModel.setShowCounts(enabled)

    /**
     * An empty selection is what takes both bars out of selection mode.
     */
    @JvmStatic
    fun clearSelection(viewModel: DetailViewModel): Any = viewModel.setSelection(emptySet())

    /** Selects every manga of the category shown. */
    @JvmStatic
    fun selectAll(viewModel: DetailViewModel): Any {
        val s = viewModel.state.value
        // Adds to the selection rather than replacing it, so manga selected on other tabs stay
        // selected, and ids already present stay single because it is a set: selection {1, 9} on a
        // tab holding 1, 2, 3 gives {1, 9, 2, 3}.
        return viewModel.setSelection(s.selection + s.currentItems.map { it.item.manga.id })
    }

    /** Selects the manga of the category shown that are not selected, and unselects the others. */
    @JvmStatic
    fun invertSelection(viewModel: DetailViewModel): Any {
        val s = viewModel.state.value
        val shown = s.currentItems.map { it.item.manga.id }.toSet()
        // Keeps the selection from other tabs and swaps it on this one: selection {1, 9} with
        // shown {1, 2, 3} gives {9} + {2, 3} = {9, 2, 3}.
        return viewModel.setSelection((s.selection - shown) + (shown - s.selection))
    }

    /** Brings the favourites and reading progress in line with the server's, then says what changed. */
    @JvmStatic
    fun startRefresh(scope: CoroutineScope, viewModel: DetailViewModel, hostState: SnackbarHostState, context: Context): Any =
        scope.launch { ShowResultMessageJob(viewModel, hostState, context)() }

    /** Uploads the favourites to the server, then says how many went. */
    @JvmStatic
    fun startUpdate(scope: CoroutineScope, viewModel: DetailViewModel, hostState: SnackbarHostState, context: Context): Any =
        scope.launch { ShowCountMessageJob(viewModel, hostState, context)() }

    /**
     * A null dialog closes whatever is open, since the screen draws a dialog only for a
     * ChangeCategory or DeleteMangaAction value.
     */
    @JvmStatic
    fun dismissDialog(viewModel: DetailViewModel): Any = viewModel.openDialog(null)

    /** Opens the selected manga's page, when one is selected. */
    @JvmStatic
    fun openSelected(navigator: Navigator, viewModel: DetailViewModel): Any {
        // singleOrNull gives null for no selection and for several, so this does nothing unless
        // exactly one manga is selected.
        val id = viewModel.state.value.selection.singleOrNull() ?: return Unit
        // The selection is cleared before pushing, so the shelf is no longer in selection mode
        // once the detail screen is left.
        viewModel.setSelection(emptySet())
        return navigator.push(MangaDetailScreen(id))
    }

    /**
     * Pushes a new search screen each time it runs.
     */
    @JvmStatic
    fun openSearch(navigator: Navigator, viewModel: DetailViewModel): Any = navigator.push(GlobalSearchScreen())

    /** Confirms the category dialog: the manga go into the categories [include] and out of [exclude]. */
    @JvmStatic
    fun confirmCategoryChange(viewModel: DetailViewModel, action: DeleteAction, include: List<*>, exclude: List<*>): Any {
        // The casts expect the dialog to be a ChangeCategory and the lists to hold Category
        // values; any other type throws ClassCastException. Manga entries that are not
        // LibraryManga are dropped.
        val manga = (action as ChangeCategory).manga.filterIsInstance<LibraryManga>()
        // Only category ids reach the model, which rebuilds each manga's links from its current
        // ones minus [exclude] plus [include].
        return viewModel.setMangaCategories(manga, include.map { (it as Category).id }, exclude.map { (it as Category).id })
    }

    /** Confirms taking the manga off the shelf. */
    @JvmStatic
    fun confirmDeletion(viewModel: DetailViewModel, action: DeleteAction, fromLibrary: Boolean, deleteChapters: Boolean): Any {
        val manga = (action as DeleteMangaAction).manga.filterIsInstance<LibraryManga>()
        // Only [fromLibrary] decides the outcome: true takes the manga off the shelf, which also
        // closes the dialog inside the model, and false simply closes the dialog.
        return if (fromLibrary) viewModel.removeMangas(manga) else viewModel.openDialog(null)
    }

    /**
     * The whole shelf screen: every bar, page and dialog below reads the one state snapshot
     * collected here and redraws when a new one arrives.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LibraryContent(viewModel: DetailViewModel, navigator: Navigator) {
        val state by viewModel.state.collectAsState()
        // Rebuilt on every state change: for each tab id, the selected manga that tab holds. A
        // manga in two categories is listed under both, and a selected id no longer in the library
        // appears under none.
        val selection = remember(state) { MangaState(state.tabs.associate { tab -> tab.id to state.itemsOf(tab).filter { it.item.manga.id in state.selection } }) }
        // Selection mode is decided from this per-tab map, not from state.selection directly.
        val selecting = !selection.selectionEmpty.value
        // No count is passed while loading, so the title carries a number only after the first
        // reload.
        val title = LibraryToolbarTitle("\u4e66\u67b6", state.items.size.takeIf { !state.isLoading })
        // Jobs launched in this scope are cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Remembered so the snackbars raised by the sync jobs keep one host across recompositions.
        val snackbarHostState = remember { SnackbarHostState() }
        AppScaffold(
            topBar = {
                if (selecting) {
                    // Selection bar: its title includes the selected count, the first button
                    // passes the opposite of showCounts so each tap flips it, and the up arrow
                    // runs a model action instead of leaving the screen.
                    AppBar("\u5df2\u9009 ${selection.selectionCount.value}", navigateUp = ModelActionLambda(viewModel, 0)::invoke, scrollBehavior = it, actions = {
                        TextButton(onClick = { IntFlagLambda(viewModel, 2).invoke(!state.showCounts) }) {
                            Text(if (state.showCounts) "\u9690\u85cf\u6570\u91cf" else "\u663e\u793a\u6570\u91cf")
                        }
                        TextButton(onClick = { ModelActionLambda(viewModel, 1).invoke() }) { Text("\u5168\u9009") }
                        TextButton(onClick = { ModelActionLambda(viewModel, 3).invoke() }) { Text("\u53cd\u9009") }
                    })
                } else {
                    // Normal bar: a known count is appended in parentheses, so a title with 12
                    // manga reads "title (12)". There is no up arrow, and the icons open search,
                    // library updates, history and the download queue.
                    AppBar(title.numberOfManga?.let { "${title.text} ($it)" } ?: title.text, navigateUp = null, scrollBehavior = it, actions = {
                        IconButton(onClick = { NavigationLambda(navigator, viewModel).invoke() }) {
                            Icon(Icons.Outlined.Search, contentDescription = "\u641c\u7d22")
                        }
                        IconButton(onClick = { navigator.push(LibraryUpdatesScreen()) }) {
                            Icon(Icons.Outlined.NewReleases, contentDescription = "\u66f4\u65b0")
                        }
                        IconButton(onClick = { navigator.push(HistoryScreen()) }) {
                            Icon(Icons.Outlined.History, contentDescription = "\u5386\u53f2")
                        }
                        IconButton(onClick = { FeedbackState.openDownloadQueue(navigator) }) {
                            Icon(Icons.Outlined.Download, contentDescription = "\u4e0b\u8f7d")
                        }
                    })
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            bottomBar = {
                if (selecting) {
                    // The bottom bar exists only while selecting.
                    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                        // The open button needs exactly one selected id, matching openSelected's
                        // singleOrNull check.
                        if (state.selection.size == 1) {
                            TextButton(onClick = { NavigationLambda(viewModel, navigator).invoke() }) { Text("\u6253\u5f00") }
                        }
                        // Both dialogs are built from the selection at the moment they open, so
                        // they act on the manga selected then.
                        TextButton(onClick = viewModel::openChangeCategoryDialog) { Text("\u4fee\u6539\u5206\u7c7b") }
                        TextButton(onClick = viewModel::openDeleteDialog) { Text("\u79fb\u51fa\u4e66\u67b6") }
                    }
                }
            },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                // The shelf's own actions: sync with the server, upload the favourites, open one at random.
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = { ScopeLambda(scope, viewModel, snackbarHostState, context, 0).invoke() }) { Text("\u540c\u6b65") }
                    TextButton(onClick = { ScopeLambda(scope, viewModel, snackbarHostState, context, 1).invoke() }) { Text("\u4e0a\u4f20") }
                    // Launched in the composition scope from above, so this job stops if the
                    // screen leaves composition.
                    TextButton(onClick = { scope.launch { PushFirstItemScreenJob(viewModel, navigator, snackbarHostState, context)() } }) {
                        Text("\u968f\u673a")
                    }
                }
                val tabs = state.tabs
                // The stored index can be stale after categories change, so it is clamped: with 3
                // tabs a stored 5 shows tab 2. tabs always holds at least one entry, so lastIndex
                // is never -1 here.
                val tab = state.tab.coerceIn(0, tabs.lastIndex)
                // The tab row appears only when stored categories exist; with none, the pager
                // holds just the default tab.
                if (state.categories.isNotEmpty()) {
                    PrimaryScrollableTabRow(selectedTabIndex = tab, edgePadding = 0.dp) {
                        tabs.forEachIndexed { index, category ->
                            val count = if (state.showCounts) " (${state.itemsOf(category).size})" else ""
                            // A tap passes the tab's index to the model; the pager then follows
                            // through the effect keyed on tab below.
                            Tab(selected = index == tab, onClick = { IntFlagLambda(viewModel, 0).invoke(index) }, text = { Text(category.name + count) })
                        }
                    }
                }
                // One page a category, turned by a swipe or by the tabs.
                val pagerState = rememberPagerState(tab) { tabs.size }
                // Scrolls only when the pager is not already on that page, so a page reached by
                // swiping, which has already set tab, does not start a second scroll.
                LaunchedEffect(tab) { if (pagerState.currentPage != tab) scrollToPage(pagerState, tab) }
                // Runs again on every change of the current page, giving pageIndexReporter a
                // callback that hands a page index to the model.
                LaunchedEffect(pagerState.currentPage) { pageIndexReporter({ IntFlagLambda(viewModel, 1).invoke(it) }, pagerState) }
                // Runs again whenever the number of tabs changes, e.g. after a category is added
                // or the default tab appears or disappears.
                LaunchedEffect(tabs.size) { scrollToLastPage(tabs, pagerState) }
                // Pages are keyed by category id, so a page keeps its identity when categories are
                // added or reordered; the index is used when no tab exists at that position.
                HorizontalPager(pagerState, Modifier.fillMaxSize(), key = { tabs.getOrNull(it)?.id ?: it }) { page ->
                    Box(Modifier.fillMaxSize()) {
                        // A page with no matching tab, as can happen while the tab count changes,
                        // gets an empty list.
                        val items = tabs.getOrNull(page)?.let(state::itemsOf).orEmpty()
                        when {
                            // Loading comes first, so until the first reload every page shows the
                            // spinner instead of the empty text.
                            state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                            items.isEmpty() -> EmptyScreen("\u4e66\u67b6\u6682\u65e0\u6f2b\u753b", Modifier.fillMaxSize())
                            else -> LibraryGrid(viewModel, navigator, items, state.selection)
                        }
                    }
                }
            }
        }
        // Only the two known dialog kinds are drawn; null or any other DeleteAction shows nothing.
        // The removal dialog's confirm passes true and false to its action, and closing it by
        // tapping outside runs the same action as its cancel button.
        when (val dialog = state.dialog) {
            is ChangeCategory -> ChangeCategoryDialog(viewModel, dialog)
            is DeleteMangaAction -> AlertDialog(
                onDismissRequest = { ModelActionLambda(viewModel, 4).invoke() },
                title = { Text("\u79fb\u51fa\u4e66\u67b6") },
                text = { Text("\u5c06 ${dialog.manga.size} \u90e8\u6f2b\u753b\u79fb\u51fa\u4e66\u67b6\uff1f") },
                confirmButton = { TextButton(onClick = { ActionPairLambda(viewModel, dialog, 1).invoke(true, false) }) { Text("\u786e\u5b9a") } },
                dismissButton = { TextButton(onClick = { ModelActionLambda(viewModel, 4).invoke() }) { Text("\u53d6\u6d88") } },
            )
            else -> Unit
        }
    }

    /** The covers of a category's manga; a tap opens one, or while some are selected, selects it or not. */
    @Composable
    private fun LibraryGrid(viewModel: DetailViewModel, navigator: Navigator, items: List<EventHolder>, selection: Set<Long>) {
        // Adaptive columns at least 110dp wide: a 360dp grid loses 16dp to the padding, and (344 +
        // 4) / (110 + 4) gives 3 columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(110.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Keyed by manga id, so covers keep their state when the list changes.
            items(items, key = { it.item.manga.id }) { entry ->
                val manga = entry.item.manga
                // A tap opens the manga's page only while nothing is selected anywhere on the
                // shelf; once a long press has started a selection, taps toggle instead.
                ClickableTitleCard(
                    data = CoverData(manga.id, manga.thumbnailUrl),
                    title = manga.title,
                    onClick = {
                        if (selection.isNotEmpty()) viewModel.toggleSelection(manga.id) else navigator.push(MangaDetailScreen(manga.id))
                    },
                    onLongClick = { viewModel.toggleSelection(manga.id) },
                    isSelected = manga.id in selection,
                    coverBadgeStart = if (entry.unreadCount > 0) {
                        { Text("${entry.unreadCount}", Modifier.padding(horizontal = 4.dp)) }
                    } else {
                        // No badge when the manga has no unread chapters.
                        null
                    },
                )
            }
        }
    }

    /** Checks the categories the selected manga go into; a new category can be added at the bottom. */
    @Composable
    private fun ChangeCategoryDialog(viewModel: DetailViewModel, dialog: ChangeCategory) {
        // The Boolean of each pair marks a category that every selected manga is already in, and
        // it seeds the check boxes.
        val initial = dialog.initialSelection.filterIsInstance<Pair<Category, Boolean>>()
        // Keyed on the dialog, so when createCategory reopens the dialog with a new value, the
        // checks reset to that value's starting set.
        val checked = remember(dialog) { mutableStateOf(initial.filter { it.second }.map { it.first.id }.toSet()) }
        // Not keyed on the dialog, so a typed name survives a dialog refresh.
        val newName = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { ModelActionLambda(viewModel, 4).invoke() },
            title = { Text("\u4fee\u6539\u5206\u7c7b") },
            text = {
                Column {
                    // The confirm button splits these same categories into checked ones, which are
                    // included, and unchecked ones, which are excluded; a category added meanwhile
                    // is listed only once the dialog has been rebuilt.
                    initial.forEach { (category, _) ->
                        Row(
                            Modifier.fillMaxWidth().clickable {
                                // A new immutable set is assigned on each toggle, and this
                                // assignment is what recomposes the check boxes.
                                checked.value = if (category.id in checked.value) checked.value - category.id else checked.value + category.id
                            },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onCheckedChange is null, so the whole row takes the tap, not just
                            // the box.
                            Checkbox(category.id in checked.value, onCheckedChange = null)
                            Text(category.name)
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(newName.value, { newName.value = it }, Modifier.weight(1f), label = { Text("\u65b0\u5206\u7c7b") })
                        // Blank names are ignored, and createCategory trims the name. The field is
                        // cleared as soon as the request is sent, before the category exists.
                        TextButton(onClick = { if (newName.value.isNotBlank()) viewModel.createCategory(newName.value).also { newName.value = "" } }) { Text("\u6dfb\u52a0") }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    val categories = initial.map { it.first }
                    ActionPairLambda(viewModel, dialog, 0).invoke(
                        categories.filter { it.id in checked.value },
                        categories.filter { it.id !in checked.value },
                    )
                }) { Text("\u786e\u5b9a") }
            },
            dismissButton = { TextButton(onClick = { ModelActionLambda(viewModel, 4).invoke() }) { Text("\u53d6\u6d88") } },
        )
    }
}
