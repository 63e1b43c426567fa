package app.reader

import android.util.LruCache
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import app.components.EmptyScreen
import app.components.EmptyScreenAction
import app.i18n.MR
import app.library.FavoriteRepository
import app.librarysync.LibrarySyncer
import app.local.ChapterItemCopy
import app.manga.MangaStore
import app.navigation.BaseScreen
import app.navigation.errorMessage
import app.source.SourceManager
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import coil3.compose.SubcomposeAsyncImage
import eu.kanade.tachiyomi.source.SourceNotInstalledException
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.online.HttpSource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remote.Manga
import sync.ExtensionInfo
import sync.ProgressStore
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Reads one chapter of the manga [mangaId] (one [MangaStore] holds): its pages one under the other, scrolled
 * vertically, with the page number at the bottom. A favourite's progress goes to the local library.
 */
class ChapterReaderScreen(val mangaId: Long, val chapterUrl: String, val chapterName: String) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val model = rememberScreenModel { ReaderScreenModel(mangaId, chapterUrl) }
        val state by model.state.collectAsState()
        AppScaffold(topBar = { AppBar(chapterName, navigateUp = navigator::pop, scrollBehavior = it) }) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                when (val s = state) {
                    ReaderScreenModel.State.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    is ReaderScreenModel.State.Error -> EmptyScreen(
                        context.errorMessage(s.error),
                        Modifier.fillMaxSize(),
                        persistentListOf(EmptyScreenAction(MR.strings.action_retry, Icons.Outlined.Refresh, model::load)),
                    )
                    is ReaderScreenModel.State.Success ->
                        if (s.pages.isEmpty()) EmptyScreen("\u672c\u8bdd\u6ca1\u6709\u9875\u9762", Modifier.fillMaxSize())
                        else ReaderPages(model, s.pages, s.startPage)
                }
            }
        }
    }
}

@Composable
private fun ReaderPages(model: ReaderScreenModel, pages: List<Page>, startPage: Int) {
    val listState = rememberLazyListState(startPage)
    // The page shown is the first one visible; once the list cannot scroll further, the last one.
    val current by remember {
        derivedStateOf { if (listState.canScrollForward) listState.firstVisibleItemIndex else pages.lastIndex }
    }
    LaunchedEffect(listState) {
        snapshotFlow { current }.distinctUntilChanged().collect { model.onPageSelected(it, pages.size) }
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            itemsIndexed(pages, key = { _, page -> page.index }) { _, page -> PageImage(model, page) }
        }
        Text(
            "${current + 1} / ${pages.size}",
            color = Color.White,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 12.dp)
                .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 4.dp),
        )
    }
}

/** One page: its image is fetched through the source (which may reorder a sliced image) and shown with Coil. */
@Composable
private fun PageImage(model: ReaderScreenModel, page: Page) {
    val retry = remember { mutableIntStateOf(0) }
    val image by produceState<Result<ByteArray>?>(null, page, retry.intValue) {
        value = null
        value = try {
            Result.success(model.image(page))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    val placeholder = Modifier.fillMaxWidth().aspectRatio(0.7f)
    val bytes = image?.getOrNull()
    when {
        image == null -> PageStatus(placeholder, "${page.index + 1}", loading = true)
        bytes == null -> PageStatus(placeholder.clickable { retry.intValue++ }, "\u7b2c ${page.index + 1} \u9875\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5")
        else -> SubcomposeAsyncImage(
            model = bytes,
            contentDescription = "${page.index + 1}",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth(),
            loading = { PageStatus(placeholder, "${page.index + 1}", loading = true) },
            error = { PageStatus(placeholder, "\u7b2c ${page.index + 1} \u9875\u65e0\u6cd5\u663e\u793a") },
        )
    }
}

@Composable
private fun PageStatus(modifier: Modifier, text: String, loading: Boolean = false) {
    Box(modifier, contentAlignment = Alignment.Center) {
        if (loading) CircularProgressIndicator()
        Text(text, color = Color.White, modifier = Modifier.padding(top = if (loading) 72.dp else 0.dp))
    }
}

/**
 * Loads the page list of the chapter [chapterUrl] from the manga's source and keeps the reading progress: when the
 * manga is a favourite, the stored chapter's last page and read flag ([ProgressStore.update]), and its history entry
 * (read time and time spent), written when the reader closes. A favourite opens at the page it was left on.
 */
class ReaderScreenModel(
    private val mangaId: Long,
    private val chapterUrl: String,
    private val sourceManager: SourceManager = Injekt.get(),
) : StateScreenModel<ReaderScreenModel.State>(State.Loading) {

    sealed interface State {
        data object Loading : State
        data class Error(val error: Throwable) : State
        data class Success(val pages: List<Page>, val startPage: Int) : State
    }

    private var source: HttpSource? = null

    /** The library's id of the chapter, when the manga is a favourite. */
    private var chapterId: Long? = null
    private val openedAt = System.currentTimeMillis()
    private val images = object : LruCache<Int, ByteArray>(32 shl 20) {
        override fun sizeOf(key: Int, value: ByteArray) = value.size
    }

    init {
        load()
    }

    fun load() {
        mutableState.value = State.Loading
        screenModelScope.launch {
            mutableState.value = try {
                withContext(Dispatchers.IO) {
                    val manga = MangaStore.get(mangaId) ?: throw Exception("\u672a\u627e\u5230\u8be5\u6f2b\u753b")
                    val httpSource = sourceManager.get(manga.source) as? HttpSource ?: throw SourceNotInstalledException()
                    source = httpSource
                    val pages = httpSource.getPageList(SChapter.create().also { it.url = chapterUrl; it.name = "" })
                    val stored = if (FavoriteRepository(Injekt.get()).isFavorite(manga)) {
                        Injekt.get<ExtensionInfo>().findChapter(chapterUrl, Manga.idOf(manga.source, manga.url))
                    } else {
                        null
                    }
                    chapterId = stored?.id
                    // A chapter read to the end starts over; one left halfway reopens at its page.
                    val start = if (stored == null || stored.read) 0 else stored.lastPageRead.toInt()
                    State.Success(pages, start.coerceIn(0, (pages.size - 1).coerceAtLeast(0)))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                State.Error(e)
            }
        }
    }

    /** The image of [page], fetched once through the source and kept while the reader is open. */
    suspend fun image(page: Page): ByteArray {
        images.get(page.index)?.let { return it }
        return withContext(Dispatchers.IO) {
            source!!.getImage(page).use { it.body!!.bytes() }
        }.also { images.put(page.index, it) }
    }

    /** Stores [page] as the chapter's last page; reaching the last of [count] pages marks it read. */
    fun onPageSelected(page: Int, count: Int) {
        val id = chapterId ?: return
        screenModelScope.launch(Dispatchers.IO) {
            Injekt.get<ProgressStore>().update(
                listOf(ChapterItemCopy(id, read = if (page == count - 1) true else null, lastPageRead = page.toLong())),
            )
        }
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override fun onDispose() {
        val id = chapterId ?: return
        val now = System.currentTimeMillis()
        // The screen's scope is cancelled by now: the history entry and the upload of the favourites (which carries
        // the latest progress; it does nothing without a signed-in user) run outside it.
        GlobalScope.launch(Dispatchers.IO) {
            Injekt.get<ProgressStore>().history(id, now, now - openedAt)
            Injekt.get<LibrarySyncer>().syncOnce()
        }
    }
}
