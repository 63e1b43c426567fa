/*
 * Renders one row of a lazily composed list of comment items as a ChapterListItem, given the item
 * scope, the row index, the composer and a changed-bits mask. It takes the item at that index and
 * derives the title, upload date, resume page and scanlator text from its chapter and the options'
 * flags. It then builds or reuses a remembered callback for each row action. Each callback sits in
 * a composer slot and is rebuilt only when an input it captures changes or the slot is still
 * empty. Replace groups open and close in matched pairs, so the slot layout stays the same across
 * recompositions.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.ComposeErrors
import app.control.Controller
import app.cover.CommentItem
import app.locals.CompositionLocals
import app.manga.MangaRules
import app.navigation.NumberFormats
import app.runtime.SlotComposer
import app.runtime.SlotComposerImpl
import app.runtime.SlotMarkers
import app.swipe.ChapterSwipeAction
import app.text.StringResources
import app.ui2.AppBarComponents
import app.ui3.ChapterListItem
import app.ui4.StringIds
import community2.MultiActionRunner
import remote.Manga
import ui.compose.ClickHandler
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.jvm.internal.Lambda

/**
 * The fields are set once per list and read for every row this lambda composes. super(4) sets the
 * lambda arity to match the four invoke parameters.
 */
class LazyCommentItem : Lambda<Unit>, Function4<Any?, Any?, Any?, Any?, Unit> {
    public val items: List<CommentItem>
    public val options: Manga
    public val primaryAction: ChapterSwipeAction
    public val secondaryAction: ChapterSwipeAction
    public val contentSlot: (Any?, Any?, Any?, Any?) -> Unit
    /**
     * When true, rows are disabled and ClickHandler receives the flag, so toggling it rebuilds the
     * click callback.
     */
    public val selectionMode: Boolean
    public val onItemClick: (Any?) -> Unit
    /**
     * Optional: when null, the row gets no avatar action and an empty placeholder group is opened
     * in its place.
     */
    public val onAvatarClick: ((Any?, Any?) -> Unit)?
    public val onMoreClick: (Any?, Any?) -> Unit

    constructor(
        items: List<CommentItem>,
        options: Manga,
        selectionMode: Boolean,
        primaryAction: ChapterSwipeAction,
        secondaryAction: ChapterSwipeAction,
        contentSlot: (Any?, Any?, Any?, Any?) -> Unit,
        onItemClick: (Any?) -> Unit,
        onAvatarClick: ((Any?, Any?) -> Unit)?,
        onMoreClick: (Any?, Any?) -> Unit
    ) : super(4) {
        this.items = items
        this.options = options
        this.selectionMode = selectionMode
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
        this.contentSlot = contentSlot
        this.onItemClick = onItemClick
        this.onAvatarClick = onAvatarClick
        this.onMoreClick = onMoreClick
    }

    /**
     * p4 is the incoming changed mask. dirty starts from it and gains bits from the composer for
     * any parameter whose state is still unknown.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as SlotComposer
        val changed = (p4 as Number).toInt()
        var dirty: Int
        // Zero in bits 0x6 means the scope's state is unknown, so the composer is asked: 4 if it
        // changed, 2 if it is the same.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as SlotComposerImpl).changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The index gets the same treatment in bits 0x30: 32 if it changed, 16 if it is the same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as SlotComposerImpl).changedInt(index)) 32 else 16)
        }
        val composerImpl = composer as SlotComposerImpl
        // Under mask 0x93, the value 146 is 128+16+2: both parameters report unchanged, the lowest
        // bit is clear and 128 is set. Only then, and only while the composer is skipping, is the
        // whole row group skipped. Example: changed 0 with both parameters the same gives dirty
        // 18, which fails the test, so the row recomposes.
        if ((dirty and 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // index must lie within items; otherwise this lookup throws IndexOutOfBoundsException.
            val commentItem = this.items[index]
            composerImpl.startReplaceGroup(377699793)
            val controller = composerImpl.consume(CompositionLocals.localController) as Controller
            if (commentItem !is CommentItem) {
                throw ComposeErrors.noWhenBranch(composerImpl, 1951847940, false)
            }
            composerImpl.startReplaceGroup(377785135)
            val title: String
            // Display flag: show the formatted chapter number instead of the chapter name.
            if ((this.options.chapterFlags and 0x100000L) == 1048576L) {
                composerImpl.startReplaceGroup(377835572)
                val args = arrayOf<Any?>(NumberFormats.decimalFormat.format(commentItem.chapter.number))
                title = StringResources.getString(StringIds.CHAPTER_NUMBER, args, composerImpl)
                composerImpl.end(false)
            } else {
                // The empty group keeps the slot structure parallel to the chapter-number branch,
                // which opens its own group under a different key.
                composerImpl.startReplaceGroup(378001422)
                composerImpl.end(false)
                title = commentItem.chapter.name
            }
            val dateUpload = commentItem.chapter.dateUpload
            val date = LocalDate.ofInstant(Instant.ofEpochMilli(dateUpload), ZoneId.systemDefault())
            // A non-positive upload time passes null to formatDate. Otherwise the epoch millis are
            // read as a date in the system default zone.
            val formatted = AppBarComponents.formatDate(if (dateUpload <= 0L) null else date, composerImpl)
            val chapter = commentItem.chapter
            val lastPageRead = chapter.lastPageRead
            var pageNumber: Long? = lastPageRead
            // A resume page is shown only for unread chapters with progress. A read chapter, or a
            // lastPageRead of 0 or less, clears it.
            if (chapter.read || lastPageRead <= 0L) {
                pageNumber = null
            }
            val pageText: String?
            if (pageNumber == null) {
                composerImpl.startReplaceGroup(378226450)
                composerImpl.end(false)
                pageText = null
            } else {
                composerImpl.startReplaceGroup(378226451)
                // The stored value is shown plus one; for example, a lastPageRead of 4 is passed
                // to PAGE_NUMBER as 5.
                val args = arrayOf<Any?>(pageNumber + 1L)
                pageText = StringResources.getString(StringIds.PAGE_NUMBER, args, composerImpl)
                composerImpl.end(false)
            }
            var scanlator = chapter.scanlator
            // Null and whitespace-only scanlators are both treated as absent.
            if (scanlator == null || scanlator.isBlank()) {
                scanlator = null
            }
            // Rows are enabled only outside selection mode and only when MangaRules.isRestricted
            // is false for the options.
            val enabled = !this.selectionMode && !MangaRules.isRestricted(this.options)

            // Each remember block reads the next slot in turn, so the order of these blocks must
            // not change between compositions. A value is rebuilt when a captured input changed,
            // or when the slot still holds EMPTY on first composition.
            val itemChanged = composerImpl.changed(commentItem)
            var itemActionValue = composerImpl.rememberedValue()
            val empty = SlotMarkers.EMPTY
            if (itemChanged || itemActionValue === empty) {
                itemActionValue = ItemAction(commentItem, 0)
                composerImpl.updateRememberedValue(itemActionValue)
            }
            val itemAction = itemActionValue as () -> Unit

            // The second action is keyed on the same item but built with mode 1, and it occupies
            // its own slot.
            val itemChangedAgain = composerImpl.changed(commentItem)
            var itemAltActionValue = composerImpl.rememberedValue()
            if (itemChangedAgain || itemAltActionValue === empty) {
                itemAltActionValue = ItemAction(commentItem, 1)
                composerImpl.updateRememberedValue(itemAltActionValue)
            }
            val itemAltAction = itemAltActionValue as () -> Unit

            // The non-short-circuit or makes every changed call run and use its slot on each
            // composition. A short-circuit || would skip slots and misalign the later reads.
            val slotChanged = composerImpl.changed(this.contentSlot) or composerImpl.changed(commentItem) or
                composerImpl.changedInstance(controller)
            var slotActionValue = composerImpl.rememberedValue()
            if (slotChanged || slotActionValue === empty) {
                slotActionValue = MultiActionRunner(this.contentSlot, commentItem, controller, 2)
                composerImpl.updateRememberedValue(slotActionValue)
            }
            val slotAction = slotActionValue as () -> Unit

            val clickChanged = composerImpl.changed(commentItem) or composerImpl.changedBoolean(this.selectionMode) or
                composerImpl.changed(this.contentSlot) or composerImpl.changed(this.onItemClick)
            var clickValue = composerImpl.rememberedValue()
            if (clickChanged || clickValue === empty) {
                clickValue = ClickHandler(commentItem, this.selectionMode, this.onItemClick, this.contentSlot)
                composerImpl.updateRememberedValue(clickValue)
            }
            val clickAction = clickValue as () -> Unit

            val avatarCallback = this.onAvatarClick
            val avatarAction: ((Any?) -> Unit)?
            if (avatarCallback != null) {
                composerImpl.startReplaceGroup(379413720)
                val avatarChanged = composerImpl.changed(avatarCallback) or composerImpl.changed(commentItem)
                var avatarValue = composerImpl.rememberedValue()
                if (avatarChanged || avatarValue === empty) {
                    // Mode 0: the avatar callback receives a one-item list and a
                    // ChapterDownloadAction.
                    avatarValue = CommentActionCallback(avatarCallback, commentItem, 0)
                    composerImpl.updateRememberedValue(avatarValue)
                }
                avatarAction = avatarValue as (Any?) -> Unit
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(379483067)
                composerImpl.end(false)
                avatarAction = null
            }

            val moreChanged = composerImpl.changed(this.onMoreClick) or composerImpl.changed(commentItem)
            var moreValue = composerImpl.rememberedValue()
            if (moreChanged || moreValue === empty) {
                // Mode 1: onMoreClick receives the item itself and a ChapterSwipeAction.
                moreValue = CommentActionCallback(this.onMoreClick, commentItem, 1)
                composerImpl.updateRememberedValue(moreValue)
            }
            val moreAction = moreValue as (Any?) -> Unit

            ChapterListItem(
                title, formatted, pageText, scanlator, chapter.read, chapter.bookmark, commentItem.selected, enabled,
                itemAction, itemAltAction, this.primaryAction, this.secondaryAction, slotAction, clickAction,
                avatarAction, moreAction, null, composerImpl, 0
            )
            // These two ends close the groups opened for the row and the item branch. Dropping
            // either one leaves the composer's group stack unbalanced.
            composerImpl.end(false)
            composerImpl.end(false)
        }
    }
}
