package app.updates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import app.components.EmptyScreen
import app.download.DownloadScreenModel
import app.library.LibraryDatabase
import app.navigation.BaseScreen
import app.navigation.errorMessage
import app.source.SourceManager
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import chapter.SyncChaptersWithSource
import coil3.compose.AsyncImage
import eu.kanade.tachiyomi.source.model.SManga
import eu.kanade.tachiyomi.ui.reader.ReaderActivity
import filter.PreferenceStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import manga.MangaRepository
import model.DataLoader
import remote.MangaCover
import sync.DownloadManager
import util.withIOContext
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The bookshelf's updates: the chapters of favourites that came after the manga was added, the newest first;
 * checking for updates reads every favourite's chapters from its source (and queues the new ones for download
 * when the download queue's switch says so).
 */
class LibraryUpdatesScreen : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val model = rememberScreenModel { LibraryUpdatesScreenModel() }
        val updates by model.state.collectAsState()
        val updating by model.isUpdating.collectAsState()
        // Read again on return from the reader, which marks the chapters read.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.screenModelScope.launch { model.load() } }
        AppScaffold(
            topBar = {
                AppBar("\u4e66\u67b6\u66f4\u65b0", navigateUp = navigator::pop, scrollBehavior = it, actions = {
                    TextButton(onClick = { model.updateLibrary(context) }, enabled = !updating) { Text("\u68c0\u67e5\u66f4\u65b0") }
                })
            },
            snackbarHost = { SnackbarHost(model.snackbarHostState) },
        ) { padding ->
            val items = updates
            Box(Modifier.fillMaxSize().padding(padding)) {
                when {
                    items == null || (updating && items.isEmpty()) -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    items.isEmpty() -> EmptyScreen("\u6682\u65e0\u66f4\u65b0", Modifier.fillMaxSize())
                    else -> LazyColumn(Modifier.fillMaxSize()) {
                        items(items, key = { it.chapterId }) { update ->
                            Row(
                                Modifier.fillMaxWidth()
                                    .clickable { context.startActivity(ReaderActivity.newIntent(context, update.mangaId, update.chapterId)) }
                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                                    .alpha(if (update.read) 0.5f else 1f),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                AsyncImage(update.coverData.url, update.mangaTitle, Modifier.width(48.dp).aspectRatio(3f / 4f))
                                Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                                    Text(update.mangaTitle, style = MaterialTheme.typography.bodyMedium)
                                    Text(update.chapterName, style = MaterialTheme.typography.bodySmall)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

class LibraryUpdatesScreenModel(private val db: LibraryDatabase = Injekt.get()) : StateScreenModel<List<UpdatesWithRelations>?>(null) {

    val snackbarHostState = SnackbarHostState()
    val isUpdating = MutableStateFlow(false)

    suspend fun load() {
        mutableState.value = withIOContext {
            db.select(
                "SELECT m._id, m.title, c._id, c.name, c.scanlator, c.read, c.bookmark, c.last_page_read, m.source, c.date_fetch, " +
                    "m.thumbnail_url, m.cover_last_modified FROM chapters c JOIN mangas m ON m._id = c.manga_id " +
                    "WHERE m.favorite = ? AND c.date_fetch > m.date_added ORDER BY c.date_fetch DESC, c.source_order ASC",
                1,
            ) {
                UpdatesWithRelations(
                    it.getLong(0), it.getString(1), it.getLong(2), it.getString(3), it.getString(4), it.getLong(5) == 1L,
                    it.getLong(6) == 1L, it.getLong(7), it.getLong(8), it.getLong(9),
                    MangaCover(it.getLong(0), it.getLong(8), true, it.getString(10), it.getLong(11)),
                )
            }
        }
    }

    /** Reads the chapters of every favourite from its source; says how many are new. */
    fun updateLibrary(context: android.content.Context) {
        if (isUpdating.value) return
        isUpdating.value = true
        screenModelScope.launch {
            val message = try {
                val found = withIOContext {
                    val sources = Injekt.get<SourceManager>()
                    val chapters = Injekt.get<SyncChaptersWithSource>()
                    val repository = Injekt.get<MangaRepository>()
                    val autoDownload = Injekt.get<PreferenceStore>().getBoolean(DownloadScreenModel.AUTO_DOWNLOAD_KEY, false).get()
                    Injekt.get<DataLoader>().load().sumOf { item ->
                        try {
                            val manga = repository.getManga(item.manga.id) ?: return@sumOf 0
                            val source = sources.get(manga.source) ?: return@sumOf 0
                            val before = chapters.getChapters(manga.id).map { it.id }.toSet()
                            val sManga = SManga.create().also { it.url = manga.url; it.title = manga.title }
                            val new = chapters.await(source.getChapterList(sManga), manga).filter { it.id !in before }
                            if (autoDownload && new.isNotEmpty()) Injekt.get<DownloadManager>().downloadChapters(manga, new)
                            new.size
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            0
                        }
                    }
                }
                if (found > 0) "\u53d1\u73b0 $found \u8bdd\u65b0\u7ae0\u8282" else "\u6ca1\u6709\u65b0\u7ae0\u8282"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                context.errorMessage(e)
            }
            load()
            isUpdating.value = false
            snackbarHostState.showSnackbar(message)
        }
    }
}
