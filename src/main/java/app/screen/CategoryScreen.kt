package app.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.filter.ScreenState
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import app.components.PagedMangaList
import app.home.MangaCard
import app.cover.MangaDetailScreen
import app.source.defaultSource
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.tachiyomi.source.model.Filter
import eu.kanade.tachiyomi.source.model.FilterList
import eu.kanade.tachiyomi.source.online.HttpSource
import kotlinx.coroutines.delay
import app.navigation.BaseScreen

/**
 * Browses the default source by category: the options of its first select filter (its genres) as chips, starting
 * at option [categoryIndex], and the source's search results for the chosen one.
 */
class CategoryScreen(private val categoryIndex: Int = 0) : BaseScreen() {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val source = remember { defaultSource() }
        var filters by remember { mutableStateOf(source.getFilterList()) }
        // The source fetches its filters in the background: look again up to 8 times, 250 ms apart.
        LaunchedEffect(Unit) {
            (source as? HttpSource)?.warmFilterCache()
            repeat(8) {
                if (filters.isNotEmpty()) return@LaunchedEffect
                delay(250)
                filters = source.getFilterList()
            }
        }
        val category = filters.filterIsInstance<Filter.Select<*>>().firstOrNull()
        var selected by rememberSaveable { mutableIntStateOf(categoryIndex) }
        // One listing per chosen option; the option is set on the filter just before its listing is made.
        val model = rememberScreenModel(tag = "category_${category != null}_$selected") {
            if (category != null) category.state = selected.coerceIn(0, category.values.size - 1)
            ScreenState(source.id, "").also { it.filter("", if (category != null) filters else FilterList()) }
        }
        val items = model.items.collectAsLazyPagingItems()
        AppScaffold(topBar = { AppBar("\u5206\u7c7b", navigateUp = navigator::pop, scrollBehavior = it) }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                if (category != null) {
                    Row(
                        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        category.values.forEachIndexed { index, value ->
                            FilterChip(selected = index == selected, onClick = { selected = index }, label = { Text(value.toString()) })
                        }
                    }
                    HorizontalDivider()
                }
                PagedMangaList(items, Modifier.weight(1f)) { _, manga, modifier ->
                    MangaCard(manga, { navigator.push(MangaDetailScreen(manga.id, true)) }, modifier)
                }
            }
        }
    }
}
