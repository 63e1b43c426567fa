/*
 * Holds the state of a manga's details screen as a StateFlow that starts at LoadingState and
 * becomes MangaDetailSuccess once refreshManga has fetched the manga from its source, stored it,
 * synced its chapters and called show. show rebuilds the success state from the repository and the
 * chapter sync, while keeping the chapter selection and the other fields of the state already
 * shown. For that reason, every action that writes something (favourite, read, bookmark) ends by
 * calling show. A collector on the download manager also re-runs show, so that the rows' download
 * states follow the downloads. Comment actions take the source key and the manga url from the
 * success state and write their results into its commentsState. Most actions do nothing before the
 * first successful load.
 */
package app.cover

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.dto.CommentApi
import app.dto.MangaCommentDto
import app.librarysync.LibrarySyncer
import app.proxy2.ProxySources
import app.prefs.AccountUserPreferences
import app.ui3.ChapterDownloadAction
import app.source.SourceManager
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import chapter.SyncChaptersWithSource
import concurrency.launchIO
import concurrency.withIOContext
import eu.kanade.tachiyomi.source.SourceNotInstalledException
import eu.kanade.tachiyomi.source.model.SManga
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import local.ChapterItem
import manga.CacheApi
import manga.MangaRepository
import sync.DownloadManager
import sync.ProgressStore
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

typealias MangaDetailScreenModel = MangaScreenModel2

/**
 * A manga's details and chapters: loaded from the library, brought up to date from the source ([refreshManga]),
 * with the chapters' read state and bookmarks, the selection, adding to the library (asking first when the library
 * holds a manga of the same title: [DuplicateManga]) and the screen's dialogs.
 */
class MangaScreenModel2(
    val context: Context,
    val mangaId: Long,
    private val isFromSource: Boolean,
    private val getManga: CacheApi = Injekt.get(),
    private val mangaRepository: MangaRepository = Injekt.get(),
    private val syncChaptersWithSource: SyncChaptersWithSource = Injekt.get(),
    private val sourceManager: SourceManager = Injekt.get(),
) : ScreenModel {

    /**
     * Only this model writes it. show is the only place that moves it from LoadingState to
     * MangaDetailSuccess. Every later update copies the success state, so it never goes back to
     * loading.
     */
    val mutableState = MutableStateFlow<ScreenState>(LoadingState)
    val state: StateFlow<ScreenState> = mutableState.asStateFlow()

    /**
     * One host for the model's whole life, handed out by getMessages.
     */
    val snackbarHostState = SnackbarHostState()
    val progressStore: ProgressStore = Injekt.get()
    /**
     * The same instance as mangaRepository under a second name.
     */
    val favoriteRepository = mangaRepository
    val downloadManager: DownloadManager = Injekt.get()

    /** The account's settings, which a failed call hands its error to (FileUtils.reportError). */
    val accountPreferences: AccountUserPreferences get() = Injekt.get()

    /** The error of the last load while there is nothing to show; null once the manga shows. */
    val loadError = MutableStateFlow<Throwable?>(null)

    init {
        // The first refresh starts on construction. Until it succeeds the state stays
        // LoadingState, and a failure goes to loadError.
        screenModelScope.launchIO { refreshManga() }
        // The chapters' download states follow the queue and the downloads done.
        screenModelScope.launchIO {
            // combine emits once both flows have a value and again on each change of either. show
            // is skipped while loading because its default source argument reads successState()!!,
            // which would throw before the first success.
            combine(downloadManager.queue, downloadManager.changes) { _, _ -> }.collect { if (state.value is MangaDetailSuccess) show() }
        }
    }

    /**
     * null while loading. Actions that need the manga return early on null.
     */
    fun successState(): MangaDetailSuccess? = state.value as? MangaDetailSuccess

    /** Reads the manga and its chapters from the source, stores them and shows them. */
    suspend fun refreshManga() {
        // Sets the refreshing flag only on an existing success state, so a first load leaves
        // LoadingState as it is.
        mutableState.update { (it as? MangaDetailSuccess)?.copy(isRefreshingData = true) ?: it }
        try {
            withIOContext {
                // A manga missing from the store fails the refresh with a plain Exception, which
                // the catch below takes.
                val stored = getManga.await(mangaId) ?: throw Exception("\u672a\u627e\u5230\u8be5\u6f2b\u753b")
                // No installed source for the stored source id ends the refresh with
                // SourceNotInstalledException.
                val source = sourceManager.get(stored.source) ?: throw SourceNotInstalledException()
                // The source is asked with a minimal SManga that carries only the stored url and
                // title.
                val sManga = SManga.create().also { it.url = stored.url; it.title = stored.title }
                val details = source.getMangaDetails(sManga)
                // The source lists its chapters newest first, as the library keeps them (the newest at source order 0).
                val sourceChapters = source.getChapterList(sManga)
                // Author, artist, description, genre and status from the source replace the stored
                // ones even when null. A blank title or a null thumbnail keeps the stored value.
                // Genre splits on commas, trims and drops empties, so "Action, ,Drama" becomes
                // [Action, Drama].
                mangaRepository.upsert(
                    stored.copy(
                        title = details.title.ifBlank { stored.title },
                        thumbnailUrl = details.thumbnail_url ?: stored.thumbnailUrl,
                        author = details.author,
                        artist = details.artist,
                        description = details.description,
                        genre = details.genre?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() },
                        status = details.status.toLong(),
                        initialized = true,
                    ),
                )
                // Chapters are synced against the manga as it was read before the upsert, not the
                // updated copy.
                syncChaptersWithSource.await(sourceChapters, stored)
                // Clears an earlier error before show builds or updates the success state with the
                // source just used.
                loadError.value = null
                show(source)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that leaving the screen stops the refresh instead of
            // turning it into a load error.
            throw e
        } catch (e: Exception) {
            // While nothing is shown, the error goes to loadError for the screen to present. Once
            // the manga shows, loadError stays untouched and the error goes to ShowErrorLambda
            // instead.
            if (state.value !is MangaDetailSuccess) loadError.value = e
            // Clears the refreshing flag that the start of the refresh set.
            mutableState.update { (it as? MangaDetailSuccess)?.copy(isRefreshingData = false) ?: it }
            if (state.value is MangaDetailSuccess) screenModelScope.launch { ShowErrorLambda(this@MangaScreenModel2, e)() }
        }
    }

    /** Shows the stored manga and chapters, keeping the selection and the dialog of the state shown. */
    private fun show(source: eu.kanade.tachiyomi.source.Source = successState()!!.source) {
        // A manga no longer in the repository leaves the state unchanged.
        val manga = mangaRepository.getManga(mangaId) ?: return
        mutableState.update { old ->
            val previous = old as? MangaDetailSuccess
            // Selection is kept by chapter id. A chapter that survives the sync keeps its check,
            // and a removed chapter simply drops out.
            val selected = previous?.chapters.orEmpty().filter { it.selected }.map { it.chapter.id }.toSet()
            val chapters = syncChaptersWithSource.getChapters(mangaId).map {
                // Download state is read fresh from the download manager on every show.
                ReaderChapterPayload(it, downloadStateOf(it), selected = it.id in selected)
            }
            // An existing state keeps its dialog, filters, comment fields and isFromSource, and
            // only manga, source, chapters and the refreshing flag change. availableScanlators is
            // computed only here on the first show, from the chapters' non-null scanlators.
            previous?.copy(manga = manga, source = source, chapters = chapters, isRefreshingData = false)
                ?: MangaDetailSuccess(
                    manga = manga,
                    source = source,
                    isFromSource = isFromSource,
                    chapters = chapters,
                    availableScanlators = chapters.mapNotNull { it.chapter.scanlator }.toSet(),
                    excludedScanlators = emptySet(),
                    trackingCount = 0,
                    hasLoggedInTrackers = false,
                    isRefreshingData = false,
                    commentsState = ScanlatorSelection.NotLoaded,
                    commentDraft = "",
                    isPublishingComment = false,
                    commentPublishSuccessCount = 0,
                    replyTargetCommentId = null,
                    replyTargetRootCommentId = null,
                    replyTargetUserName = null,
                    dialog = null,
                    hasPromptedToAddBefore = false,
                    commentStatusFilter = null,
                    commentSort = "newest",
                )
        }
    }

    /** Adds the manga to the library, or takes it off; adding asks first when the library holds a manga of that title. */
    fun toggleFavorite(checkDuplicate: Boolean = true) {
        // Does nothing before the first load.
        val success = successState() ?: return
        screenModelScope.launchIO {
            // Uses the manga captured when the call was made, not a reread inside the coroutine.
            val manga = success.manga
            // Only adding checks for duplicates. Passing checkDuplicate false skips the check, so
            // the add goes ahead even when duplicates exist.
            if (!manga.favorite && checkDuplicate) {
                val duplicates = mangaRepository.getDuplicateLibraryManga(manga)
                if (duplicates.isNotEmpty()) {
                    // Opens the DuplicateManga dialog with the matches and returns without adding.
                    mutableState.update { (it as? MangaDetailSuccess)?.copy(dialog = DuplicateManga(manga, duplicates)) ?: it }
                    return@launchIO
                }
            }
            // Removing sets favorite to false directly, while adding goes through
            // ToggleItemLambda.
            if (manga.favorite) mangaRepository.setFavorite(manga.id, false) else ToggleItemLambda(this@MangaScreenModel2, manga)()
            // show refreshes this screen, then a signal goes to the library's stateEvents. trySend
            // does not suspend.
            show()
            app.ui.library.stateEvents().trySend(Unit)
            // Only a signed-in user's favourites go to the server; a failed upload leaves the local change.
            Injekt.get<LibrarySyncer>().syncOnce()
        }
    }

    fun handlePrimaryAction() = toggleFavorite()

    /** Marks the selected chapters read. */
    fun handleSecondaryAction() {
        // With no success state or nothing selected, this gives an empty list.
        val selected = successState()?.chapters.orEmpty().filter { it.selected }.map { it.chapter }
        markChaptersRead(selected, true)
    }

    fun markChaptersRead(chapters: List<ChapterItem>, read: Boolean) {
        screenModelScope.launchIO {
            // Only chapters whose read flag differs are written. Marking read clears lastPageRead
            // to null, and marking unread resets it to 0.
            progressStore.updateAll(chapters.filter { it.read != read }.map { local.ChapterItemCopy(it.id, read = read, lastPageRead = if (read) null else 0) })
            show()
        }
        // The selection is cleared at once, before the write in the coroutine finishes, so the
        // later show keeps the cleared selection.
        toggleAllSelection(false)
    }

    fun bookmarkChapters(chapters: List<ChapterItem>, bookmarked: Boolean) {
        screenModelScope.launchIO {
            // The coroutine writes the bookmarks first and then shows them. The selection is
            // cleared right after launching, as with read marks.
            MarkItemsLambda(chapters, this@MangaScreenModel2, bookmarked)()
            show()
        }
        toggleAllSelection(false)
    }

    fun toggleSelection(item: ReaderChapterPayload, selected: Boolean) {
        mutableState.update { s ->
            (s as? MangaDetailSuccess)?.copy(
                chapters = s.chapters.map { if (it.chapter.id == item.chapter.id) it.copy(selected = selected) else it },
            ) ?: s
        }
    }

    fun toggleAllSelection(selected: Boolean) {
        mutableState.update { s -> (s as? MangaDetailSuccess)?.copy(chapters = s.chapters.map { it.copy(selected = selected) }) ?: s }
    }

    /** A selection given by ids; two nulls clear it. */
    fun setSelection(ids: Set<Long>?, @Suppress("UNUSED_PARAMETER") unused: Any?) {
        // Only ids decides the result, and the second argument is never read.
        if (ids == null) return toggleAllSelection(false)
        // Replaces the selection rather than adding to it. Rows whose ids are not in the set are
        // deselected, and ids not in the list are ignored.
        mutableState.update { s -> (s as? MangaDetailSuccess)?.copy(chapters = s.chapters.map { it.copy(selected = it.chapter.id in ids) }) ?: s }
    }

    /**
     * The first matching case wins: downloaded beats an errored queue entry, which beats a partial
     * one, which beats merely queued. A queued chapter with 3 pages done and no error is PARTIAL.
     */
    private fun downloadStateOf(chapter: ChapterItem): ContentState = when {
        downloadManager.isDownloaded(chapter) -> ContentState.COMPLETE
        downloadManager.queue.value.any { it.chapter.id == chapter.id && it.error != null } -> ContentState.ERROR
        downloadManager.queue.value.any { it.chapter.id == chapter.id && it.downloadedPages > 0 } -> ContentState.PARTIAL
        downloadManager.isQueued(chapter) -> ContentState.PENDING
        else -> ContentState.NONE
    }

    /** Queues [chapters] for download. */
    fun downloadChapters(chapters: List<ChapterItem>) {
        // Does nothing before the first load, and the selection is then left as it is.
        val manga = successState()?.manga ?: return
        downloadManager.downloadChapters(manga, chapters)
        toggleAllSelection(false)
    }

    /** Queues the chapters of [items], or takes their downloads away, queued or saved. */
    fun runChapterDownloadActions(items: List<ReaderChapterPayload>, action: ChapterDownloadAction) {
        val chapters = items.map { it.chapter }
        when (action) {
            // START_NOW queues exactly as START does. CANCEL and DELETE both go to deleteChapters.
            ChapterDownloadAction.START, ChapterDownloadAction.START_NOW -> downloadChapters(chapters)
            ChapterDownloadAction.CANCEL, ChapterDownloadAction.DELETE -> deleteChapters(chapters)
        }
    }

    /** Asks before deleting the downloads of the selected chapters. */
    fun showDeleteChapterDialog() {
        val selected = successState()?.chapters.orEmpty().filter { it.selected }
        showDialog(DeleteChapters(selected))
    }

    fun deleteChapters(chapters: List<ChapterItem>) {
        // The delete runs in the background while the selection and dialog are cleared at once. No
        // show follows, so the rows update only when the init collector fires.
        screenModelScope.launchIO { downloadManager.deleteChapters(chapters) }
        toggleAllSelection(false)
        dismissDialog()
    }

    fun showDialog(dialog: NavigationMarker) {
        // A dialog can only be set on a success state; while loading, the call has no effect.
        mutableState.update { (it as? MangaDetailSuccess)?.copy(dialog = dialog) ?: it }
    }

    fun dismissDialog() {
        mutableState.update { (it as? MangaDetailSuccess)?.copy(dialog = null) ?: it }
    }

    // The manga's comments (app.comment.MangaCommentsScreen shows them): loaded by loadComments, posted by
    // UpdateMangaLambda, liked by FetchMangaLambda, into the state's commentsState (LoadedState).

    val commentApi: CommentApi get() = Injekt.get()

    /** The snackbar the comment notices show on (showMessage, showNotice, showStatusNotice, showErrorNotice). */
    fun getMessages(): SnackbarHostState = snackbarHostState

    /** The source key that the comment endpoints take: the manga's source's. */
    fun sourceKeyOf(success: MangaDetailSuccess): String = ProxySources.getSourceKeyById(success.manga.source).orEmpty()

    /**
     * The same key as sourceKeyOf. It is empty when ProxySources has no key for the source id.
     */
    fun commentSource(success: MangaDetailSuccess): String = sourceKeyOf(success)

    /**
     * The manga's url, through mangaIdOf.
     */
    fun commentTarget(success: MangaDetailSuccess): String = mangaIdOf(success)

    fun toCommentItem(dto: MangaCommentDto): MangaCommentItem = toComment(dto)

    /**
     * Runs ErrorReporterJob with this model and suspends the caller until it finishes.
     */
    suspend fun reportCommentsError(error: Throwable) = ErrorReporterJob(error, this).run()

    /** Loads the first page of comments, in the state's sort. */
    fun loadMangaComments() {
        // A first page replaces the list: append is false and there is no cursor. It is started
        // with launch, not launchIO.
        screenModelScope.launch { loadComments(this@MangaScreenModel2, append = false, cursor = null) }
    }

    /** Appends the next page, unless one is loading or there is none. */
    fun fetchMoreMangaComments() {
        val comments = successState()?.commentsState as? LoadedState ?: return
        // Only a LoadedState page can be extended. The isLoadingMore check keeps two requests from
        // going out with the same cursor.
        if (!comments.hasMore || comments.isLoadingMore) return
        screenModelScope.launch { loadComments(this@MangaScreenModel2, append = true, cursor = comments.nextCursor) }
    }

    fun setCommentSort(sort: String) {
        // Choosing the sort already in use does nothing, so no reload happens.
        if (successState()?.commentSort == sort) return
        mutableState.update { (it as? MangaDetailSuccess)?.copy(commentSort = sort) ?: it }
        // A new sort reloads the comments from the first page.
        loadMangaComments()
    }

    fun setCommentDraft(draft: String) {
        mutableState.update { (it as? MangaDetailSuccess)?.copy(commentDraft = draft) ?: it }
    }

    /** Answers [item] with the draft (a reply to a reply names its thread's top comment), or, with null, comments anew. */
    fun setReplyTarget(item: MangaCommentItem?) {
        // For a top-level comment, the target id is null and the root is the comment itself.
        // Replying to reply 7 under comment 3 gives target 7 and root 3. A null item clears all
        // three fields, and a missing user name falls back to a fixed string.
        mutableState.update {
            (it as? MangaDetailSuccess)?.copy(
                replyTargetCommentId = item?.takeIf { c -> c.parentCommentId != null }?.id,
                replyTargetRootCommentId = item?.let { c -> c.parentCommentId ?: c.id },
                replyTargetUserName = item?.let { c -> c.userName ?: "\u7528\u6237" },
            ) ?: it
        }
    }

    /** Sends the draft: 5 to 100 characters, signed in. */
    fun publishMangaComment() {
        val current = successState() ?: return
        val comment = current.commentDraft.trim()
        // Empty drafts, and drafts sent while a publish is under way, are ignored without a
        // message.
        if (comment.isEmpty() || current.isPublishingComment) return
        // The length counted is that of the trimmed draft, so "  abcd " counts as 4 and is refused
        // with a message.
        if (comment.length !in 5..100) {
            screenModelScope.launch { showMessage(this@MangaScreenModel2, "\u8bc4\u8bba\u9700\u4e3a 5-100 \u5b57") }
            return
        }
        // An empty token means the user is signed out, so showNotice runs instead of sending.
        if (accountPreferences.getUserToken().isEmpty()) {
            screenModelScope.launch { showNotice(this@MangaScreenModel2) }
            return
        }
        // Hands UpdateMangaLambda the state captured at the start of this call, together with the
        // trimmed text.
        screenModelScope.launchIO { UpdateMangaLambda(this@MangaScreenModel2, current, comment)() }
    }

    fun toggleCommentLike(item: MangaCommentItem) {
        val success = successState() ?: return
        // Signed-out users get the notice and no request is made.
        if (accountPreferences.getUserToken().isEmpty()) {
            screenModelScope.launch { showNotice(this@MangaScreenModel2) }
            return
        }
        // The source key comes from the state captured when the call was made.
        screenModelScope.launchIO { FetchMangaLambda(item, this@MangaScreenModel2, sourceKeyOf(success), item.id)() }
    }

    /** Deletes one's own comment (or, for staff, any) and takes it from the list. */
    fun deleteComment(item: MangaCommentItem) {
        val success = successState() ?: return
        screenModelScope.launch {
            // No token check is made here. Any failure from the call goes to DeleteErrorNotifier.
            runCatching { commentApi.deleteComment(sourceKeyOf(success), item.id) }
                .onSuccess {
                    // Drops the comment by id from the loaded items. A state that is not
                    // LoadedState is returned unchanged.
                    mutableState.update { s ->
                        val loaded = (s as? MangaDetailSuccess)?.commentsState as? LoadedState ?: return@update s
                        s.copy(commentsState = loaded.copy(items = loaded.items.filter { it.id != item.id }))
                    }
                    showDeletedComment()
                }
                .onFailure { DeleteErrorNotifier(it, this@MangaScreenModel2) }
        }
    }

    companion object {
        /** The manga id that the comment endpoints take: its url at the source. */
        fun mangaIdOf(success: MangaDetailSuccess): String = success.manga.url

        /**
         * Missing fields get defaults: empty strings for id, content and createdAt, and 0 for the
         * counts. liked is true only when likedByMe is true, and the manga ref prefers
         * externalMangaRef over mangaId. Preview replies are converted by this same function,
         * recursively.
         */
        fun toComment(dto: MangaCommentDto): MangaCommentItem = MangaCommentItem(
            dto.id.orEmpty(),
            dto.externalMangaRef ?: dto.mangaId.orEmpty(),
            dto.content.orEmpty(),
            dto.author?.username,
            dto.author?.userId,
            dto.author?.role,
            dto.likeCount ?: 0,
            dto.likedByMe == true,
            dto.createdAt.orEmpty(),
            dto.status,
            dto.replyCount ?: 0,
            dto.parentCommentId,
            dto.replyToUser?.userId,
            dto.replyToUser?.username,
            dto.previewReplies.orEmpty().map { toComment(it) },
        )

        /**
         * Delegates to the shared errorMessage helper, which falls back to the given text.
         */
        fun errorMessage(error: Throwable, fallback: String): String = eu.kanade.tachiyomi.util.system.errorMessage(error, fallback)
    }

    /** The chapter to read on: the oldest not read yet, else the newest. */
    fun nextUnreadChapter(): ChapterItem? {
        // Sorting by sourceOrder descending runs from the oldest chapter to the newest (order 0).
        // With orders 2, 1, 0 where 2 is read, the result is order 1. When all are read, it is
        // order 0. It is null before loading or when there are no chapters.
        val chapters = successState()?.chapters?.map { it.chapter }?.sortedByDescending { it.sourceOrder } ?: return null
        return chapters.firstOrNull { !it.read } ?: chapters.lastOrNull()
    }
}

/** Whether the comment list takes a status filter: staff see comments of any status. */
fun AccountUserPreferences.usesCommentSource(): Boolean = loadCommunitySession()?.isStaff == true
