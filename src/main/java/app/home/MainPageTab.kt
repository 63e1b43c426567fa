/*
 * Builds the home tab: a scrolling page with a search bar, a top-three strip, a header of
 * shortcuts and rows of popular manga. The list comes from a JSON copy kept in preferences when
 * that copy was saved today and has popular items. Otherwise it comes from a paged popular listing
 * whose load is started once. Either source feeds one derived list state, and StateValueGetter
 * reads that state to produce the section, the top items and the rows. Each new list is handed to
 * cacheHomeListCoroutine together with the date and data preferences, so a later visit on the same
 * day can skip the network.
 */
package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.comment.StateValueGetter
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import kotlinx.coroutines.flow.StateFlow
import remote.Manga
import app.browse.BrowseSourceScreenModel
import app.screen.CategoryScreen
import app.components.AppScaffold
import app.components.EmptyScreen
import app.components.EmptyScreenAction
import app.components.TopMangaRow
import app.components.isContentReady
import app.i18n.MR
import app.cover.MangaDetailScreen
import filter.PreferenceStore
import app.ranking.RankingScreen
import app.search.GlobalSearchScreen
import app.source.defaultSource
import app.ui.MainTab
import app.navigation.errorMessage
import app.updates.UpdatesScreen
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.tiegoo.xyy1.R
import kotlinx.collections.immutable.persistentListOf
import org.json.JSONObject
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A singleton object, so it holds no per-visit state; everything the screen needs lives in
 * remember blocks and the screen model.
 */
data object MainPageTab : MainTab {

    @OptIn(ExperimentalAnimationGraphicsApi::class)
    override val options: TabOptions
        @Composable
        get() {
            // The tab counts as selected when the tab navigator's current key equals this object's
            // key. That flag is passed as the painter's end state, so the icon plays forward on
            // selection and back when another tab is chosen.
            val isSelected = LocalTabNavigator.current.current.key == key
            val image = AnimatedImageVector.animatedVectorResource(R.drawable.anim_library_enter)
            return TabOptions(
                index = 1u,
                title = stringResource(MR.strings.label_main_page.resourceId),
                icon = rememberAnimatedVectorPainter(image, isSelected),
            )
        }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // Until isContentReady reports true, only the loading view is drawn and none of the
        // preferences, models or effects below are created.
        if (!isContentReady()) {
            MainPageLoading()
            return
        }
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val preferenceStore = remember { Injekt.get<PreferenceStore>() }
        val cacheDatePref = remember {
            // Both keys read as empty by default, so a missing date never equals today and a
            // missing list is treated as no cache.
            preferenceStore.getString("__APP_STATE_" + "home_manga_cache_date", "")
        }
        val cacheDataPref = remember {
            preferenceStore.getString("__APP_STATE_" + "home_manga_cache_data", "")
        }
        // The US locale keeps the digits and format fixed, so the string compares exactly with the
        // saved date. It is remembered, so a screen left open past midnight keeps the earlier day.
        val today = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) }

        // The stored list is only used on the day it was saved
        val cache = remember(cacheDatePref, cacheDataPref) {
            if (cacheDatePref.get() == today) {
                val json = cacheDataPref.get()
                if (json.isBlank()) {
                    null
                } else {
                    // Malformed JSON makes runCatching yield null, which sends the page down the
                    // network path just like a missing cache.
                    runCatching {
                        val obj = JSONObject(json)
                        HomeMangaCache(
                            popularManga = parseMangaList(obj.optJSONArray("popular")),
                            latestManga = parseMangaList(obj.optJSONArray("latest")),
                        )
                    }.getOrNull()
                }
            } else {
                null
            }
        }
        // The cache counts only if its popular list has at least one manga; a copy holding only
        // latest items still triggers a network load.
        val useCache = !cache?.popularManga.isNullOrEmpty()

        // On the cache path no screen model exists and pagingItems is null, which is why every
        // paging check below is guarded by !useCache or a null-safe call.
        val screenModel = if (useCache) {
            null
        } else {
            // The tag keeps this model under its own name, so recompositions find the same
            // instance instead of building a new one.
            rememberScreenModel(tag = "main_page_popular") {
                BrowseSourceScreenModel(
                    defaultSource().id,
                    "eu.kanade.domain.source.interactor.POPULAR",
                )
            }
        }
        val pagingItems = screenModel?.pagingFlow?.collectAsLazyPagingItems()

        // Keyed on useCache, so loadIfNeeded runs when the network path is first chosen and again
        // only if the choice changes.
        LaunchedEffect(useCache) {
            if (!useCache) {
                screenModel?.loadIfNeeded()
            }
        }

        // The full-screen loader is used only for the first refresh, while nothing has loaded yet.
        // A refresh over items that are already loaded keeps the list on screen.
        if (!useCache &&
            pagingItems != null &&
            pagingItems.loadState.refresh is LoadState.Loading &&
            pagingItems.itemSnapshotList.items.isEmpty()
        ) {
            MainPageLoading()
            return
        }

        val snackbarHostState = remember { SnackbarHostState() }
        var searchQuery by remember { mutableStateOf("") }
        // The loaded count is a remember key, so the derived list is rebuilt each time a page adds
        // items.
        val itemCount = pagingItems?.itemSnapshotList?.items?.size
        val mangaListState = remember(useCache, cache, itemCount) {
            derivedStateOf {
                if (useCache) {
                    cache?.popularManga ?: emptyList()
                } else {
                    pagingItems?.itemSnapshotList?.items?.map { it.value } ?: emptyList()
                }
            }
        }
        val mangaList by mangaListState

        // A new list value cancels the running effect and starts a fresh one with that list.
        LaunchedEffect(useCache, mangaList) {
            cacheHomeListCoroutine(useCache, cacheDatePref, today, cacheDataPref, derivedStateOf { mangaList })
        }

        // The first commit's state getter: kind 4 the section, 5 the top three, 6 the rows.
        val popularSection by remember(mangaList) {
            // Each cast assumes the value type that goes with its kind. The mangaList key rebuilds
            // all three states when the list changes.
            derivedStateOf(StateValueGetter(mangaListState, 4)) as State<HomeSectionUi>
        }
        val topManga by remember(mangaList) {
            derivedStateOf(StateValueGetter(mangaListState, 5)) as State<List<Manga>>
        }
        val mangaRows by remember(mangaList) {
            derivedStateOf(StateValueGetter(mangaListState, 6)) as State<List<List<Manga>>>
        }

        // A refresh error replaces the page only when no manga are shown; if items are already
        // loaded, the list stays and the error is not shown.
        val refreshError = if (!useCache) pagingItems?.loadState?.refresh as? LoadState.Error else null
        val showError = refreshError != null && mangaList.isEmpty()
        val isEmpty = if (useCache) {
            mangaList.isEmpty()
        } else {
            // On the network path the list counts as empty only once loading has finished, so the
            // empty message does not flash during the first fetch.
            mangaList.isEmpty() && pagingItems?.loadState?.refresh !is LoadState.Loading
        }
        // One title serves both as the header text and as the title passed to LatestMangaScreen,
        // so the two always match.
        val recentTitle = "\u6700\u8fd1\u66f4\u65b0"

        AppScaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                if (showError && refreshError != null) {
                    EmptyScreen(
                        context.errorMessage(refreshError.error),
                        Modifier.fillMaxSize(),
                        persistentListOf(
                            EmptyScreenAction(MR.strings.action_retry, Icons.Outlined.Refresh) {
                                // Retry calls into the paging source. This screen is reached only
                                // on the network path, since refreshError is null when the cache
                                // is used.
                                pagingItems?.retry()
                            },
                        ),
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        if (!useCache &&
                            pagingItems?.loadState?.refresh is LoadState.Loading &&
                            mangaList.isEmpty()
                        ) {
                            item { MainPageLoadingItem() }
                        }
                        item {
                            // The query is trimmed on submit, so leading and trailing spaces never
                            // reach GlobalSearchScreen.
                            MainPageSearchBar(
                                searchQuery,
                                { searchQuery = it },
                                { navigator.push(GlobalSearchScreen(searchQuery.trim())) },
                            )
                        }
                        if (topManga.isNotEmpty()) {
                            item {
                                TopMangaRow(topManga) { navigator.push(MangaDetailScreen(it.id, true)) }
                            }
                        }
                        item {
                            // The four callbacks open, in order, the recent list, category 0, the
                            // ranking screen and the updates screen.
                            SectionHeader(
                                recentTitle,
                                { navigator.push(LatestMangaScreen(recentTitle)) },
                                { navigator.push(CategoryScreen(0)) },
                                { navigator.push(RankingScreen) },
                                { navigator.push(UpdatesScreen) },
                            )
                        }
                        if (isEmpty) {
                            item { MainPageEmptyItem() }
                        }
                        item {
                            SectionTitle(popularSection.title)
                        }
                        // Rows are keyed by their first manga's id, so each row keeps its item
                        // state when rows shift. An empty row would get key 0.
                        items(mangaRows, key = { row -> row.firstOrNull()?.id ?: 0L }) { row ->
                            MangaRow(row) { navigator.push(MangaDetailScreen(it.id, true)) }
                        }
                        item {
                            // This trailing item is always present and only shows the indicator
                            // while the next page loads, so the list's item count does not change.
                            if (!useCache && pagingItems?.loadState?.append is LoadState.Loading) {
                                AppendLoadingIndicator()
                            }
                        }
                    }
                }
            }
        }
    }

    /** The popular section of the home page (StateValueGetter kind 4). */
    @JvmStatic
    fun hotSection(state: State<List<Manga>>): HomeSectionUi = HomeSectionUi("\u70ed\u95e8", state.value)

    /**
     * Rows pair the items left after the top three; with only 1 to 3 items the drop leaves nothing,
     * so the same items are shown again as rows (StateValueGetter kind 6). Example: 7 items give
     * top 3 and rows [4,5],[6,7]; 2 items give top 2 and one row of both.
     */
    @JvmStatic
    fun buildRowGroups(state: State<List<Manga>>): List<List<Manga>> =
        state.value.drop(3).ifEmpty { state.value }.chunked(2)

    /** The paged popular list's loaded manga as one item (LazyItemContent mode 0): the home page's rows, two a row when compact. */
    @Composable
    fun renderPopularItem(isCompact: Boolean, items: LazyPagingItems<StateFlow<Manga>>, scope: LazyItemScope) {
        // Flattens the loaded items and groups them two per row when compact, one per row
        // otherwise. For example, five items in compact mode give rows of 2, 2 and 1, all inside a
        // single Column.
        val navigator = LocalNavigator.currentOrThrow
        Column { items.itemSnapshotList.items.map { it.value }.chunked(if (isCompact) 2 else 1).forEach { row -> MangaRow(row) { navigator.push(MangaDetailScreen(it.id, true)) } } }
    }

    /**
     * Reselecting the tab has no effect.
     */
    override suspend fun onReselect(navigator: Navigator) {
    }
}
