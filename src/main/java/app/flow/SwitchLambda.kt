/*
 * Packs many unrelated one-argument lambdas into a single Function1 class. Each instance carries
 * up to three captured values and a selector, and invoke casts the argument and captures to
 * whatever the chosen branch needs. The branches cover building lazy list and grid content,
 * forwarding image painter states, splitting rich text, writing preferences, attaching observers,
 * a manga insert-update-select over SQL, and binding statement parameters. Branches with no return
 * of their own fall through to the final Unit. Selectors above 28 all take the Uri branch.
 */
package app.flow

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.LifecycleOwner

import cafe.adriel.voyager.navigator.Navigator

import coil3.compose.AsyncImagePainter
import coil3.compose.internal.UtilsKt

import com.google.gson.Gson

import app.about.EntryKeySelector
import app.register.AccountRegisterState
import app.cache.CacheValue
import app.chapter.ChapterItem
import app.chapters.ChapterModel
import app.community2.CommunityReplyInboxScreenModel
import community2.CommunityBoardListScreen
import community2.CommunityReplyInboxScreen
import app.community2.ItemContentType
import app.community2.ListItemContent
import app.compose.ComposableLambda
import app.content.ContentController
import app.content.ContentControllerLambda
import app.controller.Controller
import app.data.MangaDatabaseHandler
import app.ui.library.DetailScreen
import app.effect.ObserverDisposer
import app.feedback.FeedbackImageContent
import feedback.FeedbackState
import app.flowops.CombinedFlow
import app.inline.InlineParser
import app.navigation.InstallPermissionObserver
import app.invite.InviteCodeScreen
import app.invite.InviteCodeScreenModel2
import app.itemkey.EntryKeyFunction
import app.items.ItemCollection
import app.keys.KeyFunction
import app.lambdas.AppTheme
import app.layout.DensityInfo
import app.lazygrid.GridScope
import app.lazylist.ListContent
import app.lazylist.ListScope
import app.libraries.LibraryInfo
import app.licenses.LicenseFormatter
import app.listscreen.ListScreen
import app.lazylist.ListScreenModel
import app.manga.Manga
import app.mangadb.MangaArgs
import app.mangadb.MangaBinder
import app.mangadb.QueryBinder
import app.migrate.MigrateSourceScreen
import app.platform.KeyboardHandler
import app.platform.KeyboardHandlerImpl
import app.platform.LinkOpener
import app.preference.Preference
import app.model.wallet.ResultHolder
import app.richtext.RichTextRenderer
import app.screen.MutableValue
import app.screen.ScreenStateHolder
import app.screen.SnapshotFlows
import app.selection.ItemSelectionScreen
import app.selection.ItemSelectionScreenModel
import app.selection.ItemSelectionState
import app.selection.SelectableItemContent
import app.selectors.KeySelector
import app.filter.ScreenState
import app.sourceinfo.SourceInfoDialog
import app.sqlite.DatabaseDriver
import app.sqlite.ExecuteScope
import app.upload.UploadButtonContent
import app.comments.CommunityScreenModel
import app.comments.UserScreen
import app.xml.XmlOutput

import eu.kanade.tachiyomi.source.CatalogueSource
import eu.kanade.tachiyomi.source.online.HttpSource

import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Dispatcher for Function1 lambdas
class SwitchLambda(val capture0: Any?, val capture1: Any?, val capture2: Any?, val selector: Int) : Function1<Any?, Any?> {
    /**
     * Typed entry point for the manga database branch. It stores the handler, the row mapper and
     * the arguments, and fixes the selector at 21.
     */
    constructor(capture0: MangaDatabaseHandler, capture1: Function1<Any?, Any?>, capture2: MangaArgs) : this(capture0, capture1, capture2, 21)
    /**
     * Casts happen only inside the selected branch, so a selector paired with mismatched captures
     * or argument throws ClassCastException when invoked, not when built.
     */
    override fun invoke(it: Any?): Any? {
        when (selector) {
            0 -> {
                val item = it as ChapterItem
                val ctx = capture0 as AppTextColors
                val manga = capture1 as Manga
                val httpSrc = capture2 as HttpSource
                val urlResult = ctx.lookup.find(item.key, item.label, manga.url, httpSrc)
                // The predicate is true only when the lookup finds nothing for this chapter's key
                // and label, the manga URL and the source.
                return urlResult == null
            }
            1 -> {
                val lazyScope = it as ListScope
                return CommunityBoardListScreen.showBoardList(capture0 as ScreenStateHolder, capture1 as Navigator, capture2 as Gson, lazyScope)
            }
            2 -> {
                val scopeFunc = it as ListScope
                // Registers one list item per entry of the captured list. The key function, the
                // content-type function and the item content all share that same list, so their
                // indexes line up. The branch returns nothing itself and ends in the trailing
                // Unit.
                val keySelector = KeySelector(14)
                val aboutItems = capture0 as List<*>
                val aboutKeyFn = KeyFunction(8, keySelector, aboutItems)
                val contentTypeFn = ItemContentType(aboutItems, 3)
                val aboutItemFn = capture2 as Function1<Any?, Any?>
                val aboutItemContent = ListItemContent(aboutItems, capture1 as String, aboutItemFn, 1)
                (scopeFunc as ListContent).items(aboutItems.size, aboutKeyFn, contentTypeFn, ComposableLambda(aboutItemContent, true, -632812321))
            }
            3 -> {
                val scopeFunc = it as ListScope
                val keySelector = KeySelector(15)
                val aboutItems = capture0 as List<*>
                val aboutKeyFn = KeyFunction(7, keySelector, aboutItems)
                val contentTypeFn = ItemContentType(aboutItems, 1)
                val aboutItemFn = capture2 as Function1<Any?, Any?>
                // Same shape as selector 2, but the second capture is a Set rather than a String,
                // and different numbers are passed to the key and content-type helpers.
                val linkItemContent = ListItemContent(aboutItems, capture1 as Set<*>, aboutItemFn, 0)
                (scopeFunc as ListContent).items(aboutItems.size, aboutKeyFn, contentTypeFn, ComposableLambda(linkItemContent, true, -632812321))
            }
            4 -> {
                val cScope = it as ListScope
                val cState = capture0 as ScreenStateHolder
                val cScreenModel = capture1 as CommunityReplyInboxScreenModel
                val cNavigator = capture2 as Navigator
                return CommunityReplyInboxScreen.buildCommentListEntry(cState, cScreenModel, cNavigator, cScope)
            }
            5 -> {
                return MigrateSourceScreen.onSourceClick(capture0 as Navigator, capture1 as MutableValue<Any?>, capture2 as MutableValue<Any?>, it as CatalogueSource)
            }
            6 -> {
                val newState = it as AsyncImagePainter.State
                // All three painters are cast to nullable types, so null captures are allowed
                // here.
                return UtilsKt.b(capture0 as Painter?, capture1 as Painter?, capture2 as Painter?, newState)
            }
            7 -> {
                val newState = it as AsyncImagePainter.State
                // Each listener is nullable, so missing callbacks are passed as null rather than
                // failing the cast.
                return UtilsKt.a(capture0 as Function1<AsyncImagePainter.State, Unit>?, capture1 as Function1<AsyncImagePainter.State.Loading, Unit>?, capture2 as Function1<AsyncImagePainter.State.Error, Unit>?, newState)
            }
            8 -> {
                val manga = it as Manga
                val statsController = capture1 as ScreenState
                val dismissFn = capture2 as Controller<Unit>
                return SourceInfoDialog.onMangaClick(capture0 as CoroutineScope, statsController, dismissFn, manga)
            }
            9 -> {
                val text = it as String
                RichTextRenderer.appendQuote(capture0 as ArrayList<Any>, capture1 as Ref.ObjectRef<Any?>, capture2 as ArrayList<Any>, text)
            }
            10 -> {
                // Walks the text break by break, flushing the pending line at each "<br>"
                var remaining = it as String
                val result = capture0 as ArrayList<Any>
                val carry = capture1 as Ref.ObjectRef<Any?>
                val leftover = capture2 as Ref.ObjectRef<Any?>
                while (true) {
                    // Only the exact lowercase "<br>" splits the text, so variants such as "<BR>"
                    // or "<br/>" stay inside the parsed text. For "a<br>b<br>c", the loop parses
                    // "a" and flushes, parses "b" and flushes, then parses "c" and stops without a
                    // trailing flush.
                    val tagIdx = remaining.indexOf("<br>")
                    if (tagIdx == -1) {
                        if (remaining.isNotBlank()) {
                            // Text before a break is parsed before its flush. Only the part after the last
                            // "<br>" reaches the parser here.
                            result.addAll(InlineParser.parse(remaining).spans)
                        }
                        break
                    }
                    val segment = remaining.substring(0, tagIdx)
                    // Blank segments are not parsed but still trigger a flush, so "a<br><br>b"
                    // flushes twice.
                    if (segment.isNotBlank()) {
                        result.addAll(InlineParser.parse(segment).spans)
                    }
                    // 4 is the length of "<br>", so the tag itself is dropped from the remaining
                    // text.
                    remaining = remaining.substring(tagIdx + 4)
                    RichTextRenderer.flushLine(result, carry, leftover)
                }
            }
            11 -> {
                val gridScope = it as GridScope
                val uiState = capture0 as FeedbackState
                val fbImages = uiState.images
                val contentTypeFn = ItemContentType(fbImages, 15)
                val fbItemFn = capture1 as Function1<Any?, Any?>
                val fbImageContent = FeedbackImageContent(1, fbImages, fbItemFn)
                gridScope.items(fbImages.size, contentTypeFn, ComposableLambda(fbImageContent, true, 1229287273))
                // The image cells come first, and one upload cell is appended only while fewer
                // than 6 images exist. With 5 images the button shows; with 6 it does not.
                val atLimit = uiState.images.size >= 6
                if (!atLimit) {
                    val uploadClick = capture2 as Function0<Unit>
                    val uploadButton = UploadButtonContent(uploadClick, 2)
                    gridScope.item(content = ComposableLambda(uploadButton, true, -1711063620))
                }
            }
            12 -> {
                val builder = it as CacheValue
                val density = capture1 as DensityInfo
                val sizeFrac = capture2 as Function1<CacheValue, Unit>
                (capture0 as ContentController).applyLayout(builder, density, Int.MAX_VALUE)
                sizeFrac.invoke(builder)
            }
            13 -> {
                val scopeFunc = it as ListScope
                // Same shape as selector 2, using EntryKeySelector and EntryKeyFunction for keys
                // and a ResultHolder as the shared value.
                val keySelector = EntryKeySelector(4)
                val aboutItems = capture0 as List<*>
                val aboutKeyFn = EntryKeyFunction(15, keySelector, aboutItems)
                val contentTypeFn = ItemContentType(aboutItems, 16)
                val aboutItemFn = capture2 as Function1<Any?, Any?>
                val acktContent = ListItemContent(aboutItems, capture1 as ResultHolder, aboutItemFn, 4)
                (scopeFunc as ListContent).items(aboutItems.size, aboutKeyFn, contentTypeFn, ComposableLambda(acktContent, true, -632812321))
            }
            14 -> {
                val opts = it as SharedPreferences.Editor
                val pref = capture1 as Preference<Any?>
                val data = capture2
                val appSpecificKey = capture0 as String
                // The value is serialized by the preference's own serializer and must come out as
                // a String, or the cast throws. Nothing in this branch commits the editor.
                opts.putString(appSpecificKey, pref.serializer.invoke(data) as String)
            }
            15 -> {
                val ctx = capture1 as Context
                val canInstallState = capture2 as MutableValue<Any?>
                val installObserver = InstallPermissionObserver(ctx, canInstallState)
                val owner = capture0 as LifecycleOwner
                // Passes the observer to the owner's lifecycle, then returns an ObserverDisposer
                // built from that same owner and observer.
                owner.lifecycle.a(installObserver)
                return ObserverDisposer(2, owner, installObserver)
            }
            16 -> {
                val lazyScope = it as ListScope
                return UserScreen.renderContent(capture0 as Navigator, capture1 as ScreenStateHolder, capture2 as CommunityScreenModel, lazyScope)
            }
            17 -> {
                val uriHandler = capture2 as LinkOpener
                val xmlResult = it as LibraryInfo
                // Only the first license of the library is looked at; if the list is empty,
                // firstFeedItem is null.
                val firstFeedItem = xmlResult.licenses.firstOrNull()
                val onTapOverride = capture0 as Function1<LibraryInfo, Unit>?
                if (onTapOverride != null) {
                    onTapOverride.invoke(xmlResult)
                } else {
                    // If the first license has non-blank HTML content, the library is stored in
                    // the captured state instead of opening a link. Otherwise the license URL is
                    // opened when it is present and non-blank.
                    val hasImageBlocks = firstFeedItem?.let { item ->
                        val richHtmlContent = LicenseFormatter.htmlContent(item)
                        richHtmlContent != null && richHtmlContent.isNotBlank()
                    } ?: false
                    if (hasImageBlocks) {
                        (capture1 as MutableValue<LibraryInfo?>).value = xmlResult
                    } else {
                        val firstAttachment = firstFeedItem?.url
                        if (!firstAttachment.isNullOrBlank()) {
                            val url = firstFeedItem!!.url
                            if (url != null) {
                                // Failures from open are caught and only printed, so a bad URL
                                // does not escape this lambda.
                                try {
                                    uriHandler.open(url)
                                } catch (e: Throwable) {
                                    println("Failed to open url: $url")
                                }
                            }
                        }
                    }
                }
            }
            18 -> {
                val listScope = it as ListScope
                val pageRefs = capture0 as List<*>
                val contentTypeFn = ItemContentType(pageRefs, 22)
                val tapHandler = capture2 as MutableValue<Any?>
                val loadedPages = capture1 as MutableValue<Any?>
                val pageContent = ListItemContent(pageRefs, loadedPages, tapHandler, 6)
                (listScope as ListContent).items(pageRefs.size, null, contentTypeFn, ComposableLambda(pageContent, true, -632812321))
                return Unit
            }
            19 -> {
                val statusCtrl = capture1 as ContentController
                val latestObserver = SnapshotFlows.observe(ContentControllerLambda(statusCtrl, 5))
                // debounce waits for 250 ms without new values and then emits the latest one, so a
                // burst of changes within 250 ms yields a single value. distinctUntilChanged then
                // drops a value equal to the one before it.
                val distinctLatest = latestObserver.debounce(250.milliseconds).distinctUntilChanged()
                val heightsResultFlow = CombinedFlow(10, distinctLatest, statusCtrl)
                val onPageHeightsInvalidate = capture2 as Function1<Any?, Unit>
                // Collection runs in the captured coroutine scope until that scope is cancelled.
                // Each combined value goes to the invalidate callback, and the returned disposer
                // is built from that callback and the controller.
                heightsResultFlow.onEach { value -> onPageHeightsInvalidate.invoke(value) }.launchIn(capture0 as CoroutineScope)
                return ObserverDisposer(3, onPageHeightsInvalidate, statusCtrl)
            }
            20 -> {
                val inviteCode = it as String
                val screenModel2 = capture0 as InviteCodeScreenModel2
                val appContext = capture1 as Context
                val dialogHost = capture2 as Navigator
                return InviteCodeScreen.submitCodeAction(screenModel2, appContext, dialogHost, inviteCode)
            }
            21 -> {
                // Inserts the manga when missing, refreshes it when not a favorite, then reads it back
                val outerScope = capture0 as MangaDatabaseHandler
                val driverHandle = outerScope.adapters
                // Each of the three statements gets its own consecutive identifier, passed to the
                // driver along with its SQL.
                val insertIdentifier = 1367570056
                val args = capture2 as MangaArgs
                // INSERT ... SELECT ... WHERE NOT EXISTS adds a row only when none has the same
                // source and url, so repeated calls do not create duplicates. last_modified_at is
                // the literal 0. The binder must fill 22 placeholders: 20 column values plus
                // source and url again for the existence check.
                val createArguments = MangaBinder(args, outerScope, 0)
                (driverHandle as DatabaseDriver).execute(
                    insertIdentifier,
                    """
    |INSERT INTO mangas(
    |        source, url, artist, author, description, genre, title, status, thumbnail_url, favorite,
    |        last_update, next_update, initialized, viewer, chapter_flags, cover_last_modified, date_added,
    |        update_strategy, calculate_interval, last_modified_at, version
    |    )
    |    SELECT
    |        ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,
    |        ?, ?, ?, ?, ?, ?, ?,
    |        ?, ?, 0, ?
    |    WHERE NOT EXISTS(SELECT 0 FROM mangas WHERE source = ? AND url = ?)
    """.trimMargin(),
                    createArguments,
                )
                val updateIdentifier = 1367570057
                // Runs after the insert, so a row created just now is updated as well if it is not
                // a favorite. Each CASE pair takes a flag and a value, and a column changes only
                // when its flag is true; initialized is always written. The favorite = 0 condition
                // means favorite rows are left untouched. There are 19 placeholders in all.
                val updateArguments = MangaBinder(args, outerScope, 1)
                val driver = outerScope.adapters as DatabaseDriver
                driver.execute(
                    updateIdentifier,
                    """
    |UPDATE mangas
    |    SET
    |        title = CASE WHEN ? THEN ? ELSE title END,
    |        thumbnail_url = CASE WHEN ? THEN ? ELSE thumbnail_url END,
    |        author = CASE WHEN ? THEN ? ELSE author END,
    |        artist = CASE WHEN ? THEN ? ELSE artist END,
    |        description = CASE WHEN ? THEN ? ELSE description END,
    |        genre = CASE WHEN ? THEN ? ELSE genre END,
    |        status = CASE WHEN ? THEN ? ELSE status END,
    |        update_strategy = CASE WHEN ? THEN ? ELSE update_strategy END,
    |        initialized = ?
    |    WHERE source = ?
    |    AND url = ?
    |    AND favorite = 0
    """.trimMargin(),
                    updateArguments,
                )
                val selectIdentifier = 1367570058
                // Reads the single row back by source and url and maps it with the captured
                // mapper. The 2 equals the number of placeholders in this query.
                val queryArguments = QueryBinder(args, 18)
                return driver.executeQuery(
                    selectIdentifier,
                    """
    |SELECT mangas._id, mangas.source, mangas.url, mangas.artist, mangas.author, mangas.description, mangas.genre, mangas.title, mangas.status, mangas.thumbnail_url, mangas.favorite, mangas.last_update, mangas.next_update, mangas.initialized, mangas.viewer, mangas.chapter_flags, mangas.cover_last_modified, mangas.date_added, mangas.update_strategy, mangas.calculate_interval, mangas.last_modified_at, mangas.favorite_modified_at, mangas.version, mangas.is_syncing, mangas.notes
    |    FROM mangas
    |    WHERE source = ?
    |    AND url = ?
    |    LIMIT 1
    """.trimMargin(),
                    capture1 as Function1<Any?, Any?>,
                    2,
                    queryArguments,
                )
            }
            22 -> {
                val statement = it as ExecuteScope
                val id = capture0 as Long
                // Binds six zero-based parameters from three captures: the id at positions 0 and
                // 5, and the two strings twice in order at 1–2 and 3–4. For example, id 7 with "a"
                // and "b" binds 7, "a", "b", "a", "b", 7.
                statement.bindLong(0, id)
                val first = capture1 as String
                statement.bindString(1, first)
                val second = capture2 as String
                statement.bindString(2, second)
                statement.bindString(3, first)
                statement.bindString(4, second)
                statement.bindLong(5, id)
            }
            23 -> {
                val innerListScope = it as ListScope
                return ItemSelectionScreen.listContent(capture0 as ItemSelectionState, capture1 as ItemSelectionScreen, capture2 as ItemSelectionScreenModel, innerListScope)
            }
            24 -> {
                val galaxyImpl = it as ChapterModel
                val coroutineScope = capture1 as CoroutineScope
                val galaxyState = capture2 as AppTheme
                val context = capture0 as Context
                return DetailScreen.openChapter(context, coroutineScope, galaxyState, galaxyImpl)
            }
            25 -> {
                val listScope = it as ListScope
                // Adds a separate item for each entry instead of one items block. The key and
                // select callbacks are cast again on every pass but are the same objects each
                // time.
                for (entry in capture0 as ItemCollection) {
                    val keyFn = capture1 as Function1<Any?, Any?>
                    val onSelect = capture2 as Function1<Any?, Any?>
                    val entryContent = SelectableItemContent(entry, keyFn, onSelect, 4)
                    listScope.item(content = ComposableLambda(entryContent, true, 1522551193))
                }
            }
            26 -> {
                (capture0 as XmlOutput).processingInstruction(capture1 as String, capture2 as String)
            }
            27 -> {
                val keyboard = capture0 as KeyboardHandler?
                if (keyboard != null) {
                    (keyboard as KeyboardHandlerImpl).hide()
                }
                val regState = capture1 as AccountRegisterState
                val onDismiss = capture2 as Function0<Unit>
                // The dismiss callback runs only after registration has succeeded.
                if (regState.isRegistered) {
                    onDismiss.invoke()
                }
            }
            28 -> {
                val lazyListScope = it as ListScope
                val screen = capture0 as ListScreen
                val favs = capture1 as ListScreenModel
                val nvj = capture2 as ScreenStateHolder
                return ListScreen.listContent(screen, favs, nvj, lazyListScope)
            }
            else -> {
                // Every selector above 28 lands here and expects a Uri argument, with Context,
                // ListScreenModel and Navigator as the captures.
                val nav = capture2 as Navigator
                val intent1 = it as Uri
                val busyState = capture1 as ListScreenModel
                return ListScreen.onUriPicked(capture0 as Context, busyState, nav, intent1)
            }
        }
        // Branches that have no return of their own end here, so their result is Unit.
        return Unit
    }
}
