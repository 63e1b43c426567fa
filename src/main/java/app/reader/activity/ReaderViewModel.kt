package app.reader.activity

import android.util.LruCache
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.librarysync.LibrarySyncer
import app.source.SourceManager
import backup.BackupHandler
import backup.BackupManager
import chapter.SyncChaptersWithSource
import covercache.CoverCache
import eu.kanade.tachiyomi.source.SourceNotInstalledException
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.online.HttpSource
import filter.PreferenceStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import local.ChapterItem
import local.ChapterItemCopy
import manga.CacheApi
import mangacover.saveCover
import remote.Manga
import sync.DownloadManager
import sync.ProgressStore
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The reader's state: the manga, the chapter open and its pages (loaded from the source), the page shown, and the
 * chapters before and after it. The page shown is the chapter's progress ([ProgressStore]); the time spent goes to
 * the history when the chapter is left.
 */
class ReaderViewModel : ViewModel() {

    val state = MutableStateFlow(ReaderViewState())

    /** One-off results the activity shows, as [ReaderCommand]s. */
    private val commands = Channel<ReaderCommand>(Channel.UNLIMITED)
    val eventFlow = commands.receiveAsFlow()

    private val getManga: CacheApi = Injekt.get()
    private val chapters: SyncChaptersWithSource = Injekt.get()
    private val progressStore: ProgressStore = Injekt.get()
    private val downloads: DownloadManager = Injekt.get()
    private val sourceManager: SourceManager = Injekt.get()
    val preferences: PreferenceStore = Injekt.get()

    private var source: HttpSource? = null
    private var openedAt = System.currentTimeMillis()
    private val images = object : LruCache<Int, ByteArray>(32 shl 20) {
        override fun sizeOf(key: Int, value: ByteArray) = value.size
    }

    /** The reading mode and orientation the settings hold (reader.ReadingMode, reader.OrientationMode flags). */
    val readingMode = preferences.getInt("pref_default_reading_mode_key", 0)
    val orientation = preferences.getInt("pref_default_orientation_type_key", 0)

    fun init(mangaId: Long, chapterId: Long) {
        if (state.value.manga != null) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val manga = getManga.await(mangaId) ?: throw Exception("\u672a\u627e\u5230\u8be5\u6f2b\u753b")
                source = sourceManager.get(manga.source) as? HttpSource ?: throw SourceNotInstalledException()
                state.update { it.copy(manga = manga) }
                load(chapters.getChapter(chapterId) ?: throw Exception("\u672a\u627e\u5230\u8be5\u7ae0\u8282"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.update { it.copy(error = e) }
            }
        }
    }

    /** Opens [chapter]: a chapter read to the end starts over, one left halfway at its page. */
    private suspend fun load(chapter: ChapterItem) {
        state.update { it.copy(chapter = chapter, pages = null, error = null, isLoadingAdjacentChapter = true) }
        images.evictAll()
        openedAt = System.currentTimeMillis()
        val all = chapters.getChapters(chapter.mangaId)
        // A downloaded chapter is read from its saved pages, without the network.
        val pages = if (downloads.isDownloaded(chapter)) {
            List(downloads.pageCount(chapter)) { Page(it) }
        } else {
            source!!.getPageList(SChapter.create().also { it.url = chapter.url; it.name = chapter.name })
        }
        val start = if (chapter.read) 0 else chapter.lastPageRead.toInt().coerceIn(0, (pages.size - 1).coerceAtLeast(0))
        state.update {
            it.copy(
                pages = pages,
                currentPage = start,
                // The library keeps the newest chapter at source order 0: the next chapter has the order before.
                nextChapter = all.lastOrNull { c -> c.sourceOrder < chapter.sourceOrder },
                previousChapter = all.firstOrNull { c -> c.sourceOrder > chapter.sourceOrder },
                isLoadingAdjacentChapter = false,
            )
        }
    }

    /** The image of [page], fetched once through the source and kept while the chapter is open. */
    suspend fun image(page: Page): ByteArray {
        images.get(page.index)?.let { return it }
        val saved = state.value.chapter?.let { downloads.pageFile(it, page.index) }
        return withContext(Dispatchers.IO) {
            if (saved == null && page.imageUrl.isNullOrEmpty()) page.imageUrl = source!!.getImageUrl(page)
            saved?.readBytes() ?: source!!.getImage(page).use { it.body!!.bytes() }
        }.also { images.put(page.index, it) }
    }

    /** Stores [page] as the chapter's last page; reaching the last page marks the chapter read. */
    fun onPageSelected(page: Int) {
        val s = state.value
        val chapter = s.chapter ?: return
        val count = s.pages?.size ?: return
        state.update { it.copy(currentPage = page) }
        viewModelScope.launch(Dispatchers.IO) {
            val read = if (page == count - 1) true else null
            progressStore.update(listOf(ChapterItemCopy(chapter.id, read = read, lastPageRead = page.toLong())))
            if (read == true) Injekt.get<updater.TrackUpdater>().awaitManga(Injekt.get<android.app.Application>(), chapter.mangaId, chapter.chapterNumber)
        }
    }

    fun loadNextChapter() = loadAdjacent(state.value.nextChapter)

    fun loadPreviousChapter() = loadAdjacent(state.value.previousChapter)

    private fun loadAdjacent(chapter: ChapterItem?) {
        chapter ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                saveHistory()
                load(chapters.getChapter(chapter.id) ?: chapter)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.update { it.copy(error = e, isLoadingAdjacentChapter = false) }
            }
        }
    }

    fun setMenuVisible(visible: Boolean) = state.update { it.copy(menuVisible = visible) }

    fun setReadingMode(mode: Int) {
        readingMode.set(mode)
        state.update { it.copy(readingMode = mode) }
    }

    /** Sets the orientation; the activity turns as [SetOrientation] says. */
    fun setOrientation(flag: Int) {
        orientation.set(flag)
        state.update { it.copy(orientation = flag) }
        commands.trySend(SetOrientation(flag))
    }

    /** Bookmarks the chapter open, or takes its bookmark off. */
    fun toggleChapterBookmark() {
        val chapter = state.value.chapter ?: return
        val bookmarked = !chapter.favorite
        state.update { it.copy(chapter = chapter.copy(favorite = bookmarked)) }
        viewModelScope.launch(Dispatchers.IO) { progressStore.update(listOf(ChapterItemCopy(chapter.id, favorite = bookmarked))) }
    }

    /** Makes the page shown the manga's cover. */
    fun setAsCover() {
        val s = state.value
        val manga = s.manga ?: return
        val page = s.pages?.getOrNull(s.currentPage) ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val status = try {
                saveCover(manga, Injekt.get<BackupHandler>(), image(page).inputStream(), Injekt.get<BackupManager>(), Injekt.get<CoverCache>())
                CoverStatus.SUCCESS
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                CoverStatus.ERROR
            }
            commands.send(SetCoverResult(status))
        }
    }

    /** Writes the chapter's history entry (read now, with the time since it opened), then uploads the favourites. */
    suspend fun saveHistory() = withContext(NonCancellable + Dispatchers.IO) {
        val chapter = state.value.chapter ?: return@withContext
        val now = System.currentTimeMillis()
        progressStore.history(chapter.id, now, now - openedAt)
        openedAt = now
        // It carries the latest progress; it does nothing without a signed-in user.
        Injekt.get<LibrarySyncer>().syncOnce()
    }

    fun currentManga(): Manga? = state.value.manga
}

/** What the reader shows. */
data class ReaderViewState(
    val manga: Manga? = null,
    val chapter: ChapterItem? = null,
    val pages: List<Page>? = null,
    val currentPage: Int = 0,
    val nextChapter: ChapterItem? = null,
    val previousChapter: ChapterItem? = null,
    val isLoadingAdjacentChapter: Boolean = false,
    val menuVisible: Boolean = false,
    val readingMode: Int = -1,
    val orientation: Int = 0,
    val error: Throwable? = null,
)
