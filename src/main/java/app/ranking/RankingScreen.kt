package app.ranking

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.ui2.AppBarComponents.AppBar
import app.filter.PopularListing
import app.filter.ScreenState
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

/** The default source's popular listing, in the order the source ranks it. */
data object RankingScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel {
            ScreenState(defaultSource().id, PopularListing.popular.key)
        }
        val items = model.items.collectAsLazyPagingItems()
        AppScaffold(topBar = { AppBar("\u6392\u884c\u699c", navigateUp = navigator::pop, scrollBehavior = it) }) { padding ->
            PagedMangaList(items, padding, DisplayMode.List) { navigator.push(MangaDetailScreen(it.id, true)) }
        }
    }
}
