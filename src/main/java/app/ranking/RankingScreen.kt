package app.ranking

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui2.AppBarComponents.AppBar
import app.filter.PopularListing
import app.filter.ScreenState
import app.components.AppScaffold
import app.components.MangaListItem
import app.components.PagedMangaList
import app.cover.MangaDetailScreen
import app.source.defaultSource
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/** The default source's popular listing, numbered from 1 in the order the source ranks it. */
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
            PagedMangaList(items, Modifier.fillMaxSize().padding(padding), columns = 1) { index, manga, modifier ->
                MangaListItem(manga, { navigator.push(MangaDetailScreen(manga.id, true)) }, modifier) {
                    Text(
                        "${index + 1}",
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        color = if (index < 3) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.width(28.dp),
                    )
                }
            }
        }
    }
}
