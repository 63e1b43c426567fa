package app.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.components.AppScaffold
import app.components.EmptyScreen
import app.components.PagedMangaList
import androidx.paging.compose.collectAsLazyPagingItems
import app.filter.ScreenState
import app.lazy.SearchTopBar
import app.cover.MangaDetailScreen
import app.navigation.BaseScreen
import app.source.defaultSource
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import display.DisplayMode

/**
 * Searches the default source for [query]: the first commit's SearchTopBar (BrowseComposables) holds the field that starts
 * a new search and the display mode (grid, compact grid, covers only, list) of the results.
 */
class GlobalSearchScreen(private val query: String = "") : BaseScreen() {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        var text by rememberSaveable { mutableStateOf(query) }
        var searched by rememberSaveable { mutableStateOf(query.trim()) }
        var displayMode by rememberSaveable { mutableStateOf(DisplayMode.ComfortableGrid) }
        val source = remember { defaultSource() }
        AppScaffold(
            topBar = {
                SearchTopBar(
                    text, { text = it }, source, displayMode, { displayMode = it }, navigator::pop,
                    onWebViewClick = {}, onSettingsClick = {}, onSearch = { searched = it.trim() },
                )
            },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                if (searched.isEmpty()) {
                    EmptyScreen("\u8f93\u5165\u5173\u952e\u8bcd\u641c\u7d22\u6f2b\u753b", Modifier.weight(1f))
                } else {
                    val model = rememberScreenModel(tag = "search_$searched") {
                        ScreenState(defaultSource().id, searched)
                    }
                    val items = model.items.collectAsLazyPagingItems()
                    Box(Modifier.weight(1f)) {
                        PagedMangaList(items, PaddingValues(), displayMode, emptyMessage = "\u6ca1\u6709\u627e\u5230\u76f8\u5173\u6f2b\u753b") {
                            navigator.push(MangaDetailScreen(it.id, true))
                        }
                    }
                }
            }
        }
    }
}
