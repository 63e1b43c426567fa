/*
 * Packs seven one-argument callbacks into one class, and kind selects the branch. The branches are
 * row placement, recording derived-state reads, horizontally or vertically scrolled text field
 * placement, lazy list items, and one- or two-dimensional focus search. Each constructor fills
 * three untyped slots plus mode, and invoke casts the slots back for its branch, so the slot
 * contents must match the kind or a cast fails at call time. Every branch returns Unit except the
 * focus searches, which return a Boolean or null.
 */
package app.lambdas

import app.compose.lambdas.DispatchLambda
import callbacks.Callback
import callbacks.ItemCallback
import collection.StateArray
import composables.ComposableLambda
import composables.StateHolder
import focus.FocusTargetNode
import focus.OneDimensionalFocusSearch
import focus.TwoDimensionalFocusSearch
import foundation.Arrangement
import geometry.Rect
import app.coroutine.DragState
import layout.BeyondBoundsScope
import layout.DensityScope
import layout.LayoutModifier
import layout.PlacementScope
import layout.Placeable
import lazyrow.LazyListScope
import rowitems.RowItemLambda
import runtime.StateReader
import snapshots.StateObject
import textfield.HorizontalScrollModifier
import textfield.TextFieldScroll
import textfield.TextLayoutResultProxy
import textfield.VerticalScrollModifier
import unit.LayoutDirection

class SwitchLambda : Function1<Any?, Any?> {
    @JvmField val kind: Int
    /**
     * Goes to a different callee in each branch. For example, it is the total size for row
     * arrangement and is subtracted from the holder value when reads are recorded.
     */
    @JvmField val mode: Int
    @JvmField val firstStateArg: Any?
    @JvmField val secondStateArg: Any?
    @JvmField val thirdStateArg: Any?

    constructor(mode: Int, callback: Callback?, content: ComposableLambda?, itemCallback: ItemCallback?) {
        // This constructor only builds the lazy list case, and invoke wraps its three slots in a
        // RowItemLambda.
        kind = 4
        this.mode = mode
        firstStateArg = callback
        secondStateArg = content
        thirdStateArg = itemCallback
    }

    /**
     * Derived-state case: each read object is compared against the reader, and the holder and
     * array are used to record levels.
     */
    constructor(stateReader: StateReader?, stateHolder: StateHolder?, stateArray: StateArray?, mode: Int) {
        kind = 1
        firstStateArg = stateReader
        secondStateArg = stateHolder
        thirdStateArg = stateArray
        this.mode = mode
    }

    /**
     * Row case: rowOffsets needs one y offset per row, and mode is the total size argument given
     * to Arrangement.Start.arrange.
     */
    constructor(rows: ArrayList<*>?, densityScope: DensityScope?, mode: Int, rowOffsets: ArrayList<*>?) {
        kind = 0
        val baseSize = Dimens.baseDp
        firstStateArg = rows
        thirdStateArg = densityScope
        this.mode = mode
        secondStateArg = rowOffsets
    }

    /**
     * Used for the text field scroll cases, where kind is expected to be 2 or 3.
     */
    constructor(densityScope: DensityScope?, layoutModifier: LayoutModifier?, placeable: Placeable?, mode: Int, kind: Int) {
        this.kind = kind
        thirdStateArg = densityScope
        firstStateArg = layoutModifier
        secondStateArg = placeable
        this.mode = mode
    }

    /**
     * Used for the focus search cases. Kind 5 reads secondStateArg as a FocusTargetNode, and any
     * other unmatched kind reads it as a Rect.
     */
    constructor(focusTarget: FocusTargetNode?, secondStateArg: Any?, mode: Int, dispatchLambda: DispatchLambda?, kind: Int) {
        this.kind = kind
        firstStateArg = focusTarget
        this.secondStateArg = secondStateArg
        this.mode = mode
        thirdStateArg = dispatchLambda
    }

    override fun invoke(p1: Any?): Any? {
        val firstStateArg = firstStateArg
        when(kind) {
            0 -> {
                p1 as PlacementScope
                firstStateArg as ArrayList<*>
                firstStateArg.forEachIndexed { index, placeables ->
                    placeables as List<*>
                    // Each slot is the placeable width plus itemSpacing in pixels, except the last
                    // slot. For example, widths 40, 60 and 30 with 8 px spacing give 48, 68 and
                    // 30, so a gap follows every item but the last.
                    val placeSizes: MutableList<Int> = mutableListOf()
                    placeables.forEachIndexed { i, placeable ->
                        placeSizes.add((placeable as Placeable).width + if (i < placeables.lastIndex) (thirdStateArg as DensityScope).roundToPx(Dimens.itemSpacing) else 0)
                    }

                    val placeablePositions: IntArray = IntArray(placeSizes.count())
                    Arrangement.Start.arrange((thirdStateArg as DensityScope), mode, placeSizes.toIntArray(), (thirdStateArg as DensityScope).layoutDirection, placeablePositions)

                    placeables.forEachIndexed { i, placeable ->
                        PlacementScope.place(p1, placeable as Placeable, placeablePositions[i], ((secondStateArg as ArrayList<*>)[index] as Number).toInt())
                    }
                }
            }
            1 -> {
                val stateReader = firstStateArg as StateReader?
                if (p1 === stateReader) {
                    // Reading the state that is being derived is rejected with
                    // IllegalStateException.
                    error("A derived state calculation cannot read itself")
                }
                // Reads of anything that is not a StateObject are not recorded.
                if (p1 !is StateObject) return Unit

                val stateHolder = secondStateArg as StateHolder
                // For example, a holder value of 5 and a mode of 2 give level 3. If the array
                // already holds 1 for this object, 1 is kept, and if the object is absent,
                // Int.MAX_VALUE loses and 3 is stored.
                val stateHashCode = stateHolder.value - mode

                // Keep the smaller of the new level and the level already recorded for this state object
                val snapshotArray = thirdStateArg as StateArray
                val snapshotStartIndex = snapshotArray.indexOf(p1)
                val trueStateHashCode =
                    if (snapshotStartIndex >= 0) snapshotArray.values[snapshotStartIndex] else Int.MAX_VALUE
                snapshotArray.set(minOf(stateHashCode, trueStateHashCode), p1)
            }
            2 -> {
                p1 as PlacementScope

                val outerOffset = firstStateArg as HorizontalScrollModifier
                val innerOffset = outerOffset.cursorOffset
                val layoutResult = (outerOffset.textLayoutProvider.invoke() as TextLayoutResultProxy?)?.layoutResult
                val densityScope = thirdStateArg as DensityScope
                // The cursor rect uses the placeable width and whether the layout is
                // right-to-left. A null result from the text layout provider gives a null
                // layoutResult.
                val vertical = TextFieldScroll.cursorRect(densityScope, innerOffset, outerOffset.transformedText, layoutResult, densityScope.layoutDirection == LayoutDirection.Rtl, (secondStateArg as Placeable).width)

                outerOffset.scrollerPosition.update(DragState.Horizontal, vertical, mode, secondStateArg.width)

                // Shifts the content left by the rounded scroll offset, so an offset of 12.4
                // places x at -12.
                PlacementScope.placeRelative(
                    p1,
                    (secondStateArg as Placeable),
                    Math.round(-outerOffset.scrollerPosition.offsetState.floatValue()),
                    0
                )
            }
            3 -> {
                p1 as PlacementScope

                val outerOffset = firstStateArg as VerticalScrollModifier
                val innerOffset = outerOffset.cursorOffset
                val layoutResult = (outerOffset.textLayoutProvider.invoke() as TextLayoutResultProxy?)?.layoutResult
                val horizontal = TextFieldScroll.cursorRect(thirdStateArg as DensityScope, innerOffset, outerOffset.transformedText, layoutResult, false, (secondStateArg as Placeable).width)

                // Unlike the horizontal branch, the update gets the placeable height, and the
                // cursor rect is always computed as left-to-right.
                outerOffset.scrollerPosition.update(DragState.Vertical, horizontal, mode, secondStateArg.height)

                // The content moves up by the rounded offset, and x stays fixed at 0.
                PlacementScope.placeRelative(
                    p1,
                    (secondStateArg as Placeable),
                    0,
                    Math.round(-outerOffset.scrollerPosition.offsetState.floatValue())
                )
            }
            4 -> {
                val scope = p1 as LazyListScope
                val itemContent = RowItemLambda(firstStateArg as Callback?, secondStateArg as ComposableLambda?, thirdStateArg as ItemCallback?, 11)
                LazyListScope.items(scope, mode, ComposableLambda(itemContent, true, -70560628), 4)
            }
            5 -> {
                val beyondBoundsScope = p1 as BeyondBoundsScope
                val preview = OneDimensionalFocusSearch.searchChildren(
                    firstStateArg as FocusTargetNode,
                    secondStateArg as FocusTargetNode,
                    mode,
                    thirdStateArg as DispatchLambda
                )
                // Returns true when a match is found. Otherwise it returns null while the scope
                // reports more content beyond bounds, and false once it does not.
                return if (preview) preview else if (beyondBoundsScope.hasMoreContent()) null else preview
            }
            else -> {
                val beyondBoundsScope = p1 as BeyondBoundsScope
                val preview = TwoDimensionalFocusSearch.searchChildren(
                    mode,
                    secondStateArg as Rect,
                    thirdStateArg as DispatchLambda,
                    firstStateArg as FocusTargetNode
                )
                // Follows the same result rule as the one-dimensional search, using the Rect from
                // secondStateArg.
                return if (preview) preview else if (beyondBoundsScope.hasMoreContent()) null else preview
            }
        }
        return Unit
    }
}
