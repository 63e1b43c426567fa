/*
 * Renders one lazy-list row for a position, as a library grid cell in mode 0 or as an updates row
 * in any other mode. Each branch folds change bits for the scope and position into a dirty value
 * and may skip the body. Otherwise it reads items[position] and builds each callback anew only
 * when g, i or h flag an input or M returns i1.m_2.a. It then passes the callbacks to
 * MangaGridItems.compactGridItem or UpdatesItems.updatesItem. Fields hold different types per
 * mode, so the constructor that set mode and the casts in invoke must change together.
 */
package app.book.ui

import bindings.ItemArgCallback
import callbacks.ItemCallback
import dates.DateTexts
import headers.ListHeaders
import i1.r_2
import kotlin.jvm.internal.Lambda
import l5.p1_2
import lazylist.LazyItemModifiers
import library.LibraryManga
import libraryscreen.LibraryItem
import mangamodel.MangaCover
import resources.Strings
import updatesui.UpdateClickHandler
import updatesui.UpdatesEntry
import updatesui.UpdatesHeader
import updatesui.UpdatesItems
import updatesui.UpdatesUiModel

/**
 * Lazy list item content. Mode 0 draws a library grid entry, any other mode draws an updates list row.
 */
class ListItemContent : Lambda<Unit>, Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Only the constructors set this: 0 for the library grid and 1 for updates rows. Invoke treats
     * every non-zero value as updates.
     */
    val mode: Int
    /**
     * Indexed by the position argument. Each element must be a LibraryItem in mode 0 and an
     * UpdatesUiModel otherwise.
     */
    val items: Any?
    val onQuickAction: Function1<*, *>?

    // Mode 0: the current selection list; otherwise: the download callback
    val payload: Any?

    // Mode 0: whether the title is shown; otherwise: whether selection mode is active
    val selectionMode: Boolean
    /**
     * Typed loosely because mode 0 stores a one-argument toggle and the updates mode a
     * four-argument one. Invoke casts it back per mode.
     */
    val onToggleSelection: Function<*>
    /**
     * Mode 0 binds it to the drawn LibraryItem. The updates mode hands it to UpdateClickHandler
     * together with the toggle.
     */
    val onItemClick: Function1<*, *>

    /**
     * Updates-row constructor, which sets mode 1 and stores the download callback in payload. The
     * super(4) call gives the lambda an arity of four, matching invoke.
     */
    constructor(
        items: List<*>,
        onQuickAction: Function1<*, *>?,
        onDownload: Function2<*, *, *>,
        selectionMode: Boolean,
        onToggleSelection: Function4<*, *, *, *, *>,
        onItemClick: Function1<*, *>,
    ) : super(4) {
        mode = 1
        this.items = items
        this.onQuickAction = onQuickAction
        payload = onDownload
        this.selectionMode = selectionMode
        this.onToggleSelection = onToggleSelection
        this.onItemClick = onItemClick
    }

    /**
     * Library-grid constructor, which sets mode 0 and keeps the selection list in payload.
     */
    constructor(
        items: List<*>,
        selection: ok.f_2,
        onQuickAction: Function1<*, *>?,
        onItemClick: Function1<*, *>,
        onToggleSelection: Function1<*, *>,
        selectionMode: Boolean,
    ) : super(4) {
        mode = 0
        this.items = items
        payload = selection
        this.onQuickAction = onQuickAction
        this.onItemClick = onItemClick
        this.onToggleSelection = onToggleSelection
        this.selectionMode = selectionMode
    }

    override fun invoke(
        scopeArg: Any?,
        positionArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ) {
        when (mode) {
            0 -> {
                val scope = scopeArg as j0.l_2
                val position = (positionArg as Number).toInt()
                val composer = composerArg as r_2
                val changed = (changedArg as Number).toInt()
                // Compose change flags: skip when neither the scope nor the position changed
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The position bits (0x30) are filled in only when changed has none there. The
                // body is then skipped only if the dirty value masked with 0x93 equals exactly 146
                // (128 plus 16 plus 2) and D is also true. For example, changed = 128 with g and e
                // false gives dirty = 130, then 130 or 16 = 146, so D decides. changed = 0 gives 2
                // or 16 = 18, which never matches, so the cell is drawn.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.e(position)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.D()
                ) {
                    composer.Q()
                } else {
                    // position must lie inside items, or List.get throws
                    // IndexOutOfBoundsException. An element that is not a LibraryItem fails the
                    // cast.
                    val item = (items as List<*>)[position] as LibraryItem
                    composer.X(-1838274426)
                    val manga = item.libraryManga.manga
                    val selection: List<*> = payload as ok.f_2
                    val size = selection.size
                    // A linear scan by LibraryManga id that stops at the first match. An empty
                    // selection leaves isSelected false, and every drawn cell pays for the full
                    // scan when nothing matches.
                    var index = 0
                    var isSelected = false
                    while (index < size) {
                        if ((selection[index] as LibraryManga).id == item.libraryManga.id) {
                            isSelected = true
                            break
                        }
                        index++
                    }
                    val title = if (selectionMode) manga.title else null
                    val cover = MangaCover(
                        manga.id,
                        manga.source,
                        manga.favorite,
                        manga.thumbnailUrl,
                        manga.coverLastModified,
                    )
                    // Each M result below is compared against this value, and a match forces a new
                    // callback even when no input changed.
                    val empty = i1.m_2.a
                    val quickAction = onQuickAction
                    val onQuick: Function0<*>?
                    if (quickAction != null && item.unreadCount > 0L) {
                        // Only reached when a quick callback was supplied and unreadCount is above
                        // zero. A count of 0 or a missing callback leaves onQuick null.
                        composer.X(-1837324308)
                        // The BoundItemAction is rebuilt when g or i flags the action or the item,
                        // or when M returns the i1.m_2.a value. Otherwise the object M returned is
                        // reused.
                        val quickInvalid = composer.g(quickAction) or composer.i(item)
                        var rememberedQuick = composer.M()
                        if (quickInvalid || rememberedQuick == empty) {
                            rememberedQuick = BoundItemAction(quickAction, item, 3)
                            composer.h0(rememberedQuick)
                        }
                        onQuick = rememberedQuick as Function0<*>
                        composer.q(false)
                    } else {
                        composer.X(-1837246436)
                        composer.q(false)
                        onQuick = null
                    }
                    val clickAction = onItemClick
                    // Same rebuild rule as the quick action, here binding onItemClick to the item
                    // with tag 4.
                    val clickInvalid = composer.g(clickAction) or composer.i(item)
                    var rememberedClick = composer.M()
                    if (clickInvalid || rememberedClick == empty) {
                        rememberedClick = BoundItemAction(clickAction, item, 4)
                        composer.h0(rememberedClick)
                    }
                    val onClick = rememberedClick as Function0<*>
                    // Cast to a one-argument function because the mode 0 constructor takes
                    // onToggleSelection as a Function1.
                    val toggleAction = onToggleSelection as Function1<*, *>
                    val toggleInvalid = composer.g(toggleAction) or composer.i(item)
                    var rememberedToggle = composer.M()
                    if (toggleInvalid || rememberedToggle == empty) {
                        rememberedToggle = BoundItemAction(toggleAction, item, 5)
                        composer.h0(rememberedToggle)
                    }
                    // Both badge slots wrap the same item, as ItemBadgeContent with tags 2 and 3,
                    // each passed through q1.n_2.c with its own key.
                    MangaGridItems.compactGridItem(
                        cover,
                        onClick,
                        rememberedToggle as Function0<*>,
                        isSelected,
                        title,
                        onQuick,
                        0.0f,
                        q1.n_2.c(1078924936, composer, ItemBadgeContent(item, 2)),
                        q1.n_2.c(1071544615, composer, ItemBadgeContent(item, 3)),
                        composer,
                        113246208,
                        64,
                    )
                    composer.q(false)
                }
            }
            else -> {
                // This lazy scope is a different type from the one in mode 0, and each element is
                // an UpdatesUiModel.
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val position = (positionArg as Number).toInt()
                val composer = composerArg as r_2
                val changed = (changedArg as Number).toInt()
                // Compose change flags: skip when neither the scope nor the position changed
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.e(position)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.D()
                ) {
                    composer.Q()
                } else {
                    val model = (items as List<*>)[position] as UpdatesUiModel
                    composer.X(444362694)
                    // Headers show a relative date for model.date and entries show a chapter row.
                    // Any other UpdatesUiModel subtype reaches the throw below.
                    if (model is UpdatesHeader) {
                        composer.X(444379712)
                        val modifier = LazyItemModifiers.itemModifier(scope)
                        ListHeaders.listGroupHeader(DateTexts.relativeDateText(model.date, composer), modifier, composer, 0)
                        composer.q(false)
                    } else {
                        if (model !is UpdatesEntry) {
                            // A model that is neither a header nor an entry throws the value
                            // p1_2.t returns.
                            throw p1_2.t(composer, 707070941, false)
                        }
                        composer.X(444580654)
                        val entry = model.item
                        val modifier = LazyItemModifiers.itemModifier(scope)
                        val update = entry.update
                        val lastPageRead = update.lastPageRead
                        // progress is cleared for read updates and for a lastPageRead of zero or
                        // below. Only an unread update with lastPageRead above zero keeps a value.
                        var progress: Number? = lastPageRead
                        val read = entry.update.read
                        if (read || lastPageRead <= 0L) {
                            progress = null
                        }
                        val readProgress: String?
                        if (progress == null) {
                            composer.X(444873944)
                            composer.q(false)
                            readProgress = null
                        } else {
                            composer.X(444873945)
                            // For example, lastPageRead = 4 on an unread update gives args[0] = 5
                            // for Strings.chapterProgress. lastPageRead = 0, or read = true, gives
                            // readProgress = null.
                            val args = arrayOfNulls<Any>(1)
                            val pageIndex = progress.toLong()
                            val resource = Strings.chapterProgress
                            // Pages are shown one-based
                            args[0] = pageIndex + 1L
                            readProgress = ma.b_2.X(resource, args, composer)
                            composer.q(false)
                        }
                        val quickAction = onQuickAction
                        // The cover callback is keyed on onQuickAction and the entry, and it is
                        // built even while selecting.
                        val coverInvalid = composer.g(quickAction) or composer.g(entry)
                        var rememberedCover = composer.M()
                        val empty = i1.m_2.a
                        if (coverInvalid || rememberedCover == empty) {
                            rememberedCover = ItemCallback(7, quickAction, entry)
                            composer.h0(rememberedCover)
                        }
                        val selecting = selectionMode
                        // While selecting, null is passed for both the cover callback and the
                        // download callback.
                        val onClickCover = (if (selecting) null else rememberedCover) as Function0<*>?
                        val downloadAction = payload as Function2<*, *, *>
                        val downloadInvalid = composer.g(downloadAction) or composer.g(entry)
                        var rememberedDownload = composer.M()
                        if (downloadInvalid || rememberedDownload == empty) {
                            rememberedDownload = ItemArgCallback(4, downloadAction, entry)
                            composer.h0(rememberedDownload)
                        }
                        val onDownloadChapter = (if (!selecting) rememberedDownload else null) as Function1<*, *>?
                        val selectingChanged = composer.h(selecting)
                        // Cast back to the four-argument form that the updates constructor stored.
                        val toggleAction = onToggleSelection as Function4<*, *, *, *, *>
                        val toggleChanged = selectingChanged or composer.g(toggleAction) or composer.g(entry)
                        val clickAction = onItemClick
                        // The click handler also depends on selecting, so switching selection mode
                        // rebuilds it even when the actions and the entry are unchanged.
                        // UpdateClickHandler receives selecting as a fixed value.
                        val clickInvalid = toggleChanged or composer.g(clickAction)
                        var rememberedClick = composer.M()
                        if (clickInvalid || rememberedClick == empty) {
                            rememberedClick = UpdateClickHandler(selecting, toggleAction, entry, clickAction)
                            composer.h0(rememberedClick)
                        }
                        val onClick = rememberedClick as Function0<*>
                        // The long click is keyed only on the toggle and the entry. Unlike the
                        // cover and download callbacks, it is passed in both selection states.
                        val longClickInvalid = composer.g(toggleAction) or composer.g(entry)
                        var rememberedLongClick = composer.M()
                        if (longClickInvalid || rememberedLongClick == empty) {
                            rememberedLongClick = ItemCallback(8, toggleAction, entry)
                            composer.h0(rememberedLongClick)
                        }
                        val onLongClick = rememberedLongClick as Function0<*>
                        val downloadStateProvider = entry.downloadStateProvider
                        val downloadProgressProvider = entry.downloadProgressProvider
                        // The download state and progress providers come from the entry itself,
                        // not from this lambda.
                        UpdatesItems.updatesItem(
                            update,
                            entry.selected,
                            readProgress,
                            onClick,
                            onLongClick,
                            onClickCover,
                            onDownloadChapter,
                            downloadStateProvider,
                            downloadProgressProvider,
                            modifier,
                            composer,
                            0,
                        )
                        composer.q(false)
                    }
                    composer.q(false)
                }
            }
        }
    }
}
