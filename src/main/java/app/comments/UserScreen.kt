/*
 * Shows one user's profile page as a Voyager screen, with a header, counters, a tab row and a
 * paged list of that user's comments or posts, plus pull-to-refresh and an error snackbar. Content
 * creates a CommunityScreenModel from userId and an injected UserRepository and collects its
 * state. It hands the same State object down to every render helper, and each helper reads
 * state.value when it composes. User actions go back to the model through refresh,
 * refreshCurrentTab, selectTab and loadMore, and a scroll watcher triggers loadMore. Data flows
 * from the model's state to the UI; the screen itself keeps only the list's scroll position.
 */
package app.comments

import app.profile2.ProfileEditScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.flow.distinctUntilChanged
import user.UserRepository
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@OptIn(ExperimentalMaterial3Api::class)
class UserScreen(private val userId: Long? = null) : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model for this screen across recompositions, so the
        // factory runs once rather than on every Content call.
        val model = rememberScreenModel { CommunityScreenModel(userId, Injekt.get<UserRepository>()) }
        val state = model.state.collectAsState()
        val listState = rememberLazyListState()
        // Load the next page once the end of the list becomes visible
        LaunchedEffect(listState, model) {
            snapshotFlow {
                val layoutInfo = listState.layoutInfo
                // With no visible items this falls back to index 0. The list below always holds at
                // least the three header items and the footer, so totalItemsCount is never zero in
                // practice.
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // True once the last item is on screen, and the footer line is always the last
                // item. Example: 25 items with last visible index 24 gives 24 >= 24, which is at
                // the end.
                lastVisible >= layoutInfo.totalItemsCount - 1
            }
                .distinctUntilChanged()
                .collect { atEnd -> if (atEnd) model.loadMore() }
        }

        // The Scaffold's inner padding is passed into renderContent so the list starts below the
        // top bar instead of under it.
        Scaffold(
            containerColor = MaterialTheme.colorScheme.surface,
            topBar = {
                // TopBar
                renderProfileHeader(
                    state = state,
                    navigator = navigator,
                )
            },
        ) { prefs ->
            // PTR + LazyColumn
            renderContent(
                listState = listState,
                state = state,
                navigator = navigator,
                model = model,
                buildPadding = prefs
            )
        }
    }

    @Composable
    private fun renderProfileHeader(
        state: State<UserHomeState>,
        navigator: Navigator,
    ) {
        TopAppBar(
            title = { renderTitleBar(state) },
            navigationIcon = { renderBackButton(navigator) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
                scrolledContainerColor = MaterialTheme.colorScheme.surface,
                navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
                titleContentColor = MaterialTheme.colorScheme.onSurface,
            )
        )
    }

    @Composable
    private fun renderTitleBar(state: State<UserHomeState>) {
        // Falls back to a fixed title when the user info has not loaded yet or the nickname is
        // blank.
        val label = state.value.userInfo?.nickname?.takeIf { it.isNotBlank() } ?: "用户主页"
        Text(label, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    @Composable
    private fun renderBackButton(navigator: Navigator) {
        // Keyed on navigator so the click lambda is rebuilt only when the navigator changes, not
        // on every recomposition.
        val back = remember(navigator) { { popBack(navigator) } }
        IconButton(onClick = back) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "返回",
            )
        }
    }

    private fun popBack(navigator: Navigator) {
        navigator.pop()
    }

    @Composable
    private fun renderContent(
        listState: LazyListState,
        state: State<UserHomeState>,
        navigator: Navigator,
        model: CommunityScreenModel,
        buildPadding: PaddingValues,
    ) {
        // The Box lets the snackbar be drawn on top of the refreshable list, aligned to its
        // bottom.
        Box(modifier = Modifier.fillMaxSize().padding(buildPadding)) {
            PullToRefreshBox(
                isRefreshing = state.value.isRefreshing,
                onRefresh = remember(model) { { model.refresh() } },
                modifier = Modifier.fillMaxSize(),
            ) {
                renderPullToRefresh(
                    listState = listState,
                    state = state,
                    navigator = navigator,
                    model = model,
                    scope = this,
                )
            }

            // The snackbar stays visible for as long as the model reports an error; nothing here
            // clears it, and Retry only asks the model to reload the current tab.
            val errorMessage = state.value.error
            if (errorMessage != null) {
                Snackbar(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                    action = {
                        TextButton(onClick = remember(model) { { model.refreshCurrentTab() } }) {
                            Text("重试")
                        }
                    },
                ) {
                    Text(errorMessage)
                }
            }
        }
    }

    @Composable
    private fun renderPullToRefresh(
        listState: LazyListState,
        state: State<UserHomeState>,
        navigator: Navigator,
        model: CommunityScreenModel,
        scope: BoxScope,
    ) {
        with(scope) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = { buildLazyList(navigator, state, model, this) },
            )
        }
    }

    /**
     * Runs inside LazyColumn's builder, not as a composable. It adds items in a fixed order: user
     * info, counters, tabs, an optional spinner, the tab's entries, an optional empty message, an
     * optional loading line and the footer.
     */
    private fun buildLazyList(
        navigator: Navigator,
        state: State<UserHomeState>,
        model: CommunityScreenModel,
        scope: LazyListScope,
    ) {
        with(scope) {
            item {
                renderUserInfo(state = state, navigator = navigator)
            }
            item {
                renderCounters(state = state)
            }
            item {
                renderTabs(model = model, state = state)
            }

            // The spinner is added only while the first load runs and at least one tab exists, so
            // a user with no tabs gets no spinner row.
            if (state.value.isInitialLoading && state.value.availableTabs.isNotEmpty()) {
                item {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }

            when (state.value.selectedTab) {
                CommunityTab.COMMENTS -> {
                    // Keeps only elements that are Comment instances, so any other element types
                    // in the list are not rendered.
                    val comments = state.value.comments.filterIsInstance<Comment>()
                    // The index is part of each key, which keeps keys unique even when two
                    // comments share the same id.
                    itemsIndexed(comments, key = { index, comment -> commentKey(index, comment) }) { _, comment ->
                        ForumComposables.UserCommentItem(comment = comment, navigator = navigator, model = model)
                    }
                }
                CommunityTab.POSTS -> {
                    val posts = state.value.posts.filterIsInstance<Post>()
                    itemsIndexed(posts, key = { index, post -> postKey(index, post) }) { _, post ->
                        ForumComposables.UserPostItem(post = post, navigator = navigator, model = model)
                    }
                }
                else -> {}
            }

            val finalTab = state.value.selectedTab
            // Counts as empty only after the initial load, with a tab selected and that tab's list
            // empty. While loading, the spinner is shown instead.
            val isEmptyState = !state.value.isInitialLoading && finalTab != null &&
                when (finalTab) {
                    CommunityTab.COMMENTS -> state.value.comments.isEmpty()
                    CommunityTab.POSTS -> state.value.posts.isEmpty()
                    else -> false
                }
            // The second null check lets finalTab smart-cast to non-null for renderTabEmpty,
            // because the Boolean alone does not narrow its type.
            if (isEmptyState && finalTab != null) {
                item {
                    renderTabEmpty(finalTab)
                }
            }

            if (state.value.isLoadingMore) {
                item { renderTextLine("加载中…") }
            }

            // Added unconditionally, even while more pages load. It is the last list item, so the
            // scroll watcher in Content sees it and calls loadMore.
            item { renderTextLine("已经到底了") }
        }
    }

    @Composable
    private fun renderUserInfo(
        state: State<UserHomeState>,
        navigator: Navigator,
    ) {
        val userInfo = state.value.userInfo
        ForumComposables.UserProfileHeader(
            userInfo = userInfo,
            isOwnProfile = state.value.isOwnProfile,
            loading = state.value.isInitialLoading && state.value.userInfo == null,
            onOpenSettings = { navigator.push(ProfileEditScreen) },
        )
    }

    @Composable
    private fun renderCounters(state: State<UserHomeState>) {
        val userInfo = state.value.userInfo
        ForumComposables.UserStatsRow(
            replyCount = state.value.replyCount,
            threadCount = state.value.threadCount,
            likeCount = userInfo?.likesCount ?: 0,
        )
    }

    @Composable
    private fun renderTabs(
        model: CommunityScreenModel,
        state: State<UserHomeState>,
    ) {
        ForumComposables.UserTabRow(
            selectedIndex = state.value.selectedTabIndex,
            tabs = state.value.availableTabs,
            onTabSelected = remember(model) { { index -> model.selectTab(index) } },
        )
    }

    @Composable
    private fun renderTabEmpty(tab: CommunityTab) {
        ForumComposables.TabEmptyContent(tab)
    }

    @Composable
    private fun renderTextLine(text: String) {
        Text(text)
    }

    private fun commentKey(index: Int, item: Comment): Any {
        // Uses rawId when it is not blank, otherwise the numeric id, then the index. Example:
        // rawId blank, id 42, index 3 gives "comment_42_3". The prefix keeps comment keys apart
        // from post keys.
        return "comment_${item.rawId.ifBlank { item.id.toString() }}_$index"
    }

    private fun postKey(index: Int, item: Post): Any {
        // Follows the same rule as commentKey. Example: rawId "p9" at index 0 gives "post_p9_0".
        val key = item.rawId.takeIf { it.isNotBlank() } ?: item.id.toString()
        return "post_${key}_$index"
    }
}
