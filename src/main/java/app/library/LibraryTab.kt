package app.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.book.ui.ClickableTitleCard
import app.book.ui.LibraryToolbarTitle
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import app.components.EmptyScreen
import app.manga.MangaScreen
import app.manga.MangaStore
import app.navigation.AppTab
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.tiegoo.xyy1.R
import model.CoverData
import model.DataLoader
import remote.Manga
import util.withIOContext
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The bookshelf: the favourite manga of the library as a grid of covers; a cover opens the manga. */
data object LibraryTab : AppTab {

    override val options: TabOptions
        @Composable
        get() = TabOptions(index = 0u, title = "\u4e66\u67b6", icon = painterResource(R.drawable.ic_book_24dp))

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { LibraryScreenModel() }
        val library by model.state.collectAsState()
        // A manga's page adds and removes favourites, so the shelf is read again each time it is shown.
        LaunchedEffect(Unit) { model.load() }
        val title = LibraryToolbarTitle("\u4e66\u67b6", library?.size)
        AppScaffold(
            topBar = { AppBar(title.numberOfManga?.let { "${title.text} ($it)" } ?: title.text, navigateUp = null, scrollBehavior = it) },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                val items = library
                when {
                    items == null -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    items.isEmpty() -> EmptyScreen("\u4e66\u67b6\u6682\u65e0\u6f2b\u753b", Modifier.fillMaxSize())
                    else -> LazyVerticalGrid(
                        columns = GridCells.Adaptive(110.dp),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(8.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        items(items, key = { it.manga.id }) { item ->
                            ClickableTitleCard(
                                data = CoverData(item.manga.id, item.manga.thumbnailUrl),
                                title = item.manga.title,
                                onClick = { navigator.push(model.open(item)) },
                                onLongClick = {},
                                coverBadgeStart = null,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The favourites of the library, null until first read. */
class LibraryScreenModel(
    private val getLibraryManga: DataLoader = Injekt.get(),
) : StateScreenModel<List<LibraryManga>?>(null) {

    suspend fun load() {
        mutableState.value = withIOContext { getLibraryManga.load() }
    }

    /** The manga's page; the manga is handed to [MangaStore] first, since the page finds it there by id. */
    fun open(item: LibraryManga): MangaScreen {
        val m = item.manga
        MangaStore.get(m.id) ?: MangaStore.put(Manga(m.id, m.sourceId, m.url, m.title, m.thumbnailUrl))
        return MangaScreen(m.id)
    }
}
