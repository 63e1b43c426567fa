/*
 * Bundles many parameterless actions into one callable object: each instance is a Kotlin function
 * reference bound to a receiver, and invoke() casts that receiver to the type its id branch
 * expects, then runs that branch. The secondary constructors only derive reference metadata (owner
 * class, name, signature) from id, while behaviour comes solely from the when block in invoke.
 * Branches handle manga comments and favourites, extension updates, Compose focus invalidation,
 * source cookies, and reader page, bookmark, chapter and navigation actions. Every branch,
 * including each early exit, returns Unit, so callers get nothing back.
 */
package app.cover

import android.app.Application
import android.content.Intent

import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.visitSelfAndChildren
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.account2.StringResources
import app.compat.ReaderScreenHandle
import app.compose.lambdas.HolderLaunchBlock
import accountprofile.ScreenModelHolder
import app.lambdas.FindAvailableExtensionsLambda
import app.style.SettingsScreenModel
import app.lambdas.UpdateAllExtensionsLambda
import app.prefs.AccountUserPreferencesImpl
import app.reader.activity.ExportLambda
import app.reader.activity.ExportLaunchState
import app.reader.activity.LoadNextChapterLambda
import app.reader.activity.LoadPreviousChapterLambda
import app.reader.activity.PageLoadState
import app.reader.activity.PageReadyState
import app.reader.activity.PageStreamLambda
import app.reader.activity.ReaderViewModel
import app.reader.activity.ToggleBookmarkAction
import app.reader.bind.SourceCookieViewModel
import app.reader.bind.SourceCookieState
import app.storage.FileNames

import cafe.adriel.voyager.core.model.screenModelScope

import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.source.online.HttpSource
import eu.kanade.tachiyomi.ui.main.MainActivity
import eu.kanade.tachiyomi.ui.reader.ReaderActivity
import eu.kanade.tachiyomi.util.system.cancelNotification

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

import logcat.LogPriority
import logcat.asLog
import logcat.logcat

import okhttp3.HttpUrl.Companion.toHttpUrl

import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** Bound no-argument function references; [id] selects the referenced member. */
class ReferenceAction : FunctionReferenceImpl, () -> Any? {
    /**
     * Selects the branch run by invoke; the receiver must be an instance of the type that branch
     * casts to, or invoke throws ClassCastException.
     */
    @JvmField
    val id: Int

    /**
     * Takes every piece of reference metadata explicitly, so callers choose arity, owner, name,
     * signature and flags themselves.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        id: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.id = id
    }

    constructor(receiver: Any?, id: Int) : super(
        0,
        receiver,
        when (id) {
            // Metadata only: ids 15, 17 and 18 report ReaderActivity as owner, and every other id
            // reports SettingsScreenModel whatever its receiver actually is.
            15, 17, 18 -> ReaderActivity::class.java
            else -> SettingsScreenModel::class.java
        },
        when (id) {
            // For example, id 17 yields name "loadNextChapter" and signature "loadNextChapter()V",
            // while id 3 falls to "updateAllExtensions".
            4 -> "findAvailableExtensions"
            15 -> "openMangaScreen"
            17 -> "loadNextChapter"
            18 -> "loadPreviousChapter"
            else -> "updateAllExtensions"
        },
        when (id) {
            4 -> "findAvailableExtensions()V"
            15 -> "openMangaScreen()V"
            17 -> "loadNextChapter()V"
            18 -> "loadPreviousChapter()V"
            else -> "updateAllExtensions()V"
        },
        0,
    ) {
        this.id = id
    }

    /**
     * Builds references bound to a MangaScreenModel2: id 1 and id 2 get their own names, and any
     * other id is labelled fetchMoreMangaComments.
     */
    constructor(model: MangaScreenModel2, id: Int) : super(
        0,
        model,
        MangaScreenModel2::class.java,
        when (id) {
            1 -> "publishMangaComment"
            2 -> "resetToDefaultSettings"
            else -> "fetchMoreMangaComments"
        },
        when (id) {
            1 -> "publishMangaComment()V"
            2 -> "resetToDefaultSettings()V"
            else -> "fetchMoreMangaComments()V"
        },
        0,
    ) {
        this.id = id
    }

    override fun invoke(): Any? {
        when (id) {
            // Loads the next comment page only when comments are loaded, more exist and no load is
            // running, so repeated scroll triggers cannot start overlapping appends.
            0 -> {
                val model = receiver as MangaScreenModel2
                val current = model.state() ?: return Unit
                val commentsState = current.commentsState as? LoadedState ?: return Unit
                if (!commentsState.hasMore || commentsState.isLoadingMore) return Unit
                model.loadComments(commentsState.nextCursor, append = true)
            }
            1 -> {
                val model = receiver as MangaScreenModel2
                val current = model.state() ?: return Unit
                // The trimmed draft is checked first; a blank draft exits silently, without any
                // message.
                val comment = current.commentDraft.trim()
                if (comment.isEmpty()) return Unit
                val validationError = when {
                    // The range is inclusive: a draft of "  hi  " trims to 2 characters and shows
                    // the message, while 5 to 100 characters pass.
                    comment.trim().length !in 5..100 -> "评论需为 5-100 字"
                    else -> null
                }
                if (validationError != null) {
                    model.screenModelScope.launch(block = ShowMessage(model, validationError))
                    return Unit
                }
                val accountPrefs = model.accountPreferences as AccountUserPreferencesImpl
                // Posting requires a stored user token; an empty token shows a notice instead of
                // sending.
                val token = accountPrefs.getUserToken()
                if (token.isEmpty()) {
                    model.screenModelScope.launch(block = ShowNotice(model))
                    return Unit
                }
                // Validation runs on the caller's thread, and only the accepted comment and
                // captured state are passed to the IO work.
                StringResources.launchIo(model.screenModelScope, UpdateMangaLambda(model, current, comment))
            }
            2 -> {
                val model = receiver as MangaScreenModel2
                val current = model.state() ?: return Unit
                // Nothing happens until the state holds a manga.
                val manga = current.manga ?: return Unit
                StringResources.launchIoWrapped(model.screenModelScope, ToggleFavoriteAction(model, manga))
            }
            3 -> {
                val model = receiver as SettingsScreenModel
                // Both extension actions run their work through StringResources.launchIo in the
                // model's screenModelScope, so it ends with that model's scope.
                StringResources.launchIo(model.screenModelScope, UpdateAllExtensionsLambda(model))
            }
            4 -> {
                val model = receiver as SettingsScreenModel
                StringResources.launchIo(model.screenModelScope, FindAvailableExtensionsLambda(model))
            }
            5 -> {
                // Flushes the pending focus work in a fixed order: properties nodes first, because
                // they add targets to the target set, then event nodes, which consult that set,
                // then the targets themselves.
                val manager = receiver as FocusInvalidationManager
                // Properties nodes schedule the focus targets they reach for invalidation
                manager.focusPropertiesNodes.forEach { propertiesNode ->
                    if (propertiesNode.node.isAttached) {
                        propertiesNode.visitSelfAndChildren(Nodes.FocusTarget) { target ->
                            manager.focusTargetNodes.add(target)
                        }
                    }
                }
                manager.focusPropertiesNodes.clear()
                manager.focusEventNodes.forEach { eventNode ->
                    if (!eventNode.node.isAttached) {
                        // A detached event node can no longer reach any target, so it is told it
                        // is Inactive.
                        eventNode.onFocusEvent(FocusStateImpl.Inactive)
                    } else {
                        var requiresUpdate = true
                        var aggregated = false
                        var focusTarget: FocusTargetNode? = null
                        // Walks the targets this event node covers: reaching a second target marks
                        // the result as aggregated, and any already-scheduled target defers the
                        // update to the target pass.
                        eventNode.visitSelfAndChildren(Nodes.FocusTarget) { target ->
                            if (focusTarget != null) {
                                aggregated = true
                            }
                            // Targets already scheduled report the event after their own invalidation
                            if (manager.focusTargetNodes.contains(target)) {
                                manager.focusTargetsWithInvalidatedFocusEvents.add(target)
                                requiresUpdate = false
                            }
                            focusTarget = target
                        }
                        if (requiresUpdate) {
                            // Example: with targets A and B, neither scheduled, the node's
                            // combined getFocusState() is sent; with only A, A's own state; with
                            // none, Inactive.
                            eventNode.onFocusEvent(
                                if (aggregated) {
                                    eventNode.getFocusState()
                                } else {
                                    focusTarget?.focusState ?: FocusStateImpl.Inactive
                                }
                            )
                        }
                    }
                }
                manager.focusEventNodes.clear()
                manager.focusTargetNodes.forEach { target ->
                    if (target.isAttached) {
                        // Event nodes are refreshed only if invalidation changed this target's
                        // state or an event node deferred to it above.
                        val previousState = target.focusState
                        target.invalidateFocus()
                        if (previousState != target.focusState ||
                            manager.focusTargetsWithInvalidatedFocusEvents.contains(target)
                        ) {
                            target.refreshFocusEventNodes()
                        }
                    }
                }
                manager.focusTargetNodes.clear()
                manager.focusTargetsWithInvalidatedFocusEvents.clear()
                // The owner's focus state is recomputed only after all three sets are cleared; the
                // checks then fail with IllegalStateException if anything scheduled new nodes
                // after the clears.
                manager.invalidateOwnerFocusState()
                check(manager.focusPropertiesNodes.isEmpty()) { "Unprocessed FocusProperties nodes" }
                check(manager.focusEventNodes.isEmpty()) { "Unprocessed FocusEvent nodes" }
                check(manager.focusTargetNodes.isEmpty()) { "Unprocessed FocusTarget nodes" }
            }
            6 -> {
                val owner = receiver as FocusOwnerImpl
                // Clears the owner's focus only when the root target ended up Inactive.
                if (owner.rootFocusNode.focusState == FocusStateImpl.Inactive) {
                    owner.onClearFocusForOwner()
                }
            }
            7 -> {
                val model = receiver as SourceCookieViewModel
                // Does nothing without a loaded catalogue; otherwise only its HTTP sources are
                // used.
                val catalogue = (model.state.value as SourceCookieState).catalogue ?: return Unit
                val sources = catalogue.items
                    .filterIsInstance<HttpSource>()
                // Sources with an empty base URL are dropped, and duplicates are removed, so two
                // sources sharing one base URL cause a single removal.
                val baseUrls = sources.mapNotNull { src ->
                    src.baseUrl.takeIf { b -> b.isNotEmpty() }
                }.distinct()
                var totalCleared = 0
                baseUrls.forEach { u ->
                    val cleared = try {
                        // toHttpUrl throws on a malformed URL; that exception, like any thrown by
                        // remove, is logged and counted as 0, so one bad source does not stop the
                        // rest.
                        model.network.cookieJar.remove(u.toHttpUrl())
                    } catch (e: Exception) {
                        model.logcat(LogPriority.WARN) {
                            var message = "Failed to clear cookies for $u"
                            if (message.isNotBlank()) {
                                message += "\n"
                            }
                            message + e.asLog()
                        }
                        0
                    }
                    totalCleared += cleared
                }
                // Example: removals of 3 and 0 cookies log "Cleared 3 cookies for:" followed by
                // both URLs.
                model.logcat(LogPriority.VERBOSE) { "Cleared $totalCleared cookies for: ${baseUrls.joinToString()}" }
            }
            8 -> {
                val model = receiver as SourceCookieViewModel
                val catalogue = (model.state.value as SourceCookieState).catalogue ?: return Unit
                // Persists the current catalogue as-is through the repository, and exits when none
                // is loaded.
                model.repository.save(catalogue)
            }
            9 -> {
                val graph = receiver as ScreenModelHolder
                // Launches HolderLaunchBlock in the holder's screenModelScope, so it is cancelled
                // with that scope.
                graph.screenModelScope.launch(block = HolderLaunchBlock(graph))
            }
            10 -> {
                val holder = receiver as ScreenModelHolder
                holder.mutableState.value = holder.mutableState.value.copy()
            }
            11 -> {
                val model = receiver as ReaderViewModel
                // update applies the copy atomically to the MutableStateFlow and may rerun the
                // lambda under contention; ids 19 and 20 do the same with Empty and Failed.
                model.mutableState.update {
                    it.copy(
                        pageLoadState = PageLoadState.Idle,
                    )
                }
            }
            12 -> {
                val model = receiver as ReaderViewModel
                val pageState = model.viewState.value.pageLoadState as? PageReadyState
                val page = pageState?.a
                // A missing state or page also exits here, because null never equals Ready.
                if (page?.status != Page.State.Ready) return Unit
                val manga = model.currentManga() ?: return Unit
                // Streams the page only when it carries an onLoaded callback; otherwise nothing is
                // launched.
                val callback = page?.onLoaded
                if (callback != null) {
                    StringResources.launchIoWrapped(model.viewModelScope, PageStreamLambda(manga, callback, model))
                }
            }
            13 -> {
                (receiver as ReaderScreenHandle).close()
            }
            14 -> {
                val model = receiver as ReaderViewModel
                val pageState = model.viewState.value.pageLoadState as? PageReadyState
                val page = pageState?.a
                if (page?.status != Page.State.Ready) return Unit
                val manga = model.currentManga() ?: return Unit
                val appContext = Injekt.get<Application>()
                val composer = ExportLaunchState(appContext)
                // Cancels any notification already shown under this composer's id before a new
                // export starts.
                appContext.cancelNotification(composer.notificationId)
                val fileName = model.buildFileName(manga, page)
                // Depending on the create_folder_per_manga preference, default false, the export
                // goes into a sanitized per-title folder or gets an empty sub-folder name.
                val subFolder = if (model.preferences.preferenceStore.getBoolean("create_folder_per_manga", false).get()) {
                    FileNames.sanitizeFileName(manga.title)
                } else {
                    ""
                }
                StringResources.launchIoWrapped(model.viewModelScope, ExportLambda(model, page, fileName, subFolder, composer))
            }
            15 -> {
                val activity = receiver as ReaderActivity
                val manga = activity.viewModel.currentManga() ?: return Unit
                // Opens the current manga in MainActivity by its URL; FLAG_ACTIVITY_CLEAR_TOP
                // closes activities above an existing MainActivity in the task instead of stacking
                // another.
                val navIntent = Intent(activity, MainActivity::class.java).apply {
                    action = "eu.kanade.tachiyomi.SHOW_MANGA"
                    putExtra("manga", manga.url)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                activity.startActivity(navIntent)
            }
            16 -> {
                val model = receiver as ReaderViewModel
                val chapter = model.currentChapter() ?: return Unit
                val dbChapter = chapter.chapter ?: return Unit
                // The flag is flipped on the chapter object and in view state immediately, without
                // waiting for the persisting job: false becomes true in both at once.
                val newVal = !dbChapter.bookmarked
                dbChapter.bookmarked = newVal
                StringResources.launchIoWrapped(model.viewModelScope, ToggleBookmarkAction(model, dbChapter, newVal))
                model.mutableState.update {
                    it.copy(bookmarked = newVal)
                }
            }
            17 -> {
                val activity = receiver as ReaderActivity
                // Runs on lifecycleScope, so chapter loading stops if the activity is destroyed;
                // id 18 does the same for the previous chapter.
                activity.lifecycleScope.launch(block = LoadNextChapterLambda(activity))
            }
            18 -> {
                val activity = receiver as ReaderActivity
                activity.lifecycleScope.launch(block = LoadPreviousChapterLambda(activity))
            }
            19 -> {
                val model = receiver as ReaderViewModel
                model.mutableState.update {
                    it.copy(
                        pageLoadState = PageLoadState.Empty,
                    )
                }
            }
            20 -> {
                val model = receiver as ReaderViewModel
                model.mutableState.update {
                    it.copy(
                        pageLoadState = PageLoadState.Failed,
                    )
                }
            }
            else -> {
                // Any id not listed above, including negative ones, refreshes a ReaderViewModel
                // receiver.
                val model = receiver as ReaderViewModel
                model.refresh()
            }
        }
        return Unit
    }
}
