package app.updates

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.browse.BrowseSourceScreenModel
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import app.components.PagedMangaList
import androidx.paging.compose.collectAsLazyPagingItems
import app.cover.MangaDetailScreen
import app.source.defaultSource
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import display.DisplayMode

/** The manga the default source updated last, newest first, as a list. */
data object UpdatesScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel {
            BrowseSourceScreenModel(defaultSource().id, BrowseSourceScreenModel.LATEST_KEY)
        }
        val items = model.pagingFlow.collectAsLazyPagingItems()
        LaunchedEffect(Unit) { model.loadIfNeeded() }
        AppScaffold(topBar = { AppBar("\u66f4\u65b0", navigateUp = navigator::pop, scrollBehavior = it) }) { padding ->
            PagedMangaList(items, padding, DisplayMode.List, emptyMessage = "\u6682\u65e0\u66f4\u65b0") {
                navigator.push(MangaDetailScreen(it.id, true))
            }
        }
    }
}
