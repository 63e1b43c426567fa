/*
 * Implements a single two-argument function object that serves many unrelated callbacks. The
 * constructor stores a captured object and a selector, and invoke branches on the selector. Each
 * branch casts both arguments and the captured object to the types it expects. Branches cover
 * rectangle matching, paging hint updates, scrolling and drag handling for a reorderable list, and
 * forwarding snapshot changes to a recomposer, a channel or an observer. Others cover composable
 * content calls, state saving, clipboard paste into a text field, layer drawing, modifier folding
 * and exit-state checks. The object holds no mutable state of its own, so the selector must match
 * the captured object's type, because each branch casts captured without checking it.
 */
package app.ui.lambda

import android.content.ClipData
import android.graphics.RectF

import androidx.compose.ui.platform.ComposeView

import app.animation.ComposeHelpers
import app.animation.EnterExitState
import app.animation.ExitSpec
import app.animation.ExitSpecImpl

import app.boxes.EmptyBox

import app.clip.ClipModifiers

import app.clipboard.ClipboardHelper

import app.collections.ScatterSetView

import markdown.Constraints

import app.content.ContentHolder

import app.coroutine.DragState
import app.coroutine.DrawLambda
import app.coroutine.ScrollByJob
import app.coroutine.ScrollGestureState

import app.dialog.DialogContent
import app.dialog.PopupContent

import app.foundation.BoundsLambda
import app.foundation.KeyLambda

import app.geometry.Offset
import app.geometry.Size

import app.graphics.DrawCanvas
import app.graphics.RectConversions

import app.interaction.InteractionSource

import app.lambdas.ColorSchemeLocal
import app.lambdas.IndicatorBar
import app.lambdas.IndicatorLambda
import app.lambdas.IndicatorState
import app.lambdas.RippleFactory
import app.lambdas.ShapeHelper

import app.layer.GraphicsLayer

import app.lazylist.ListLayoutInfo

import app.lazyspan.ItemSpan
import app.lazyspan.SpanScope

import app.metrics.LayoutDirection
import app.metrics.PackedOffset
import app.metrics.PackedSize

import app.modifier.Alignment
import app.modifier.ComposedModifier
import app.modifier.ModifierCompanion
import app.modifier.ModifierElement
import app.modifier.ModifierMaterializer
import app.modifier.UiModifier

import app.node.CoordinatorCallbacks
import app.node.NodeCoordinator
import app.node.NodeDefaults
import app.node.OwnerLookup

import app.notify.Composer
import app.notify.ComposerImpl
import app.notify.ComposerMarkers
import app.notify.MutableStateHolder
import app.notify.MutationPolicy
import app.notify.Recomposer
import app.notify.RecomposerState
import app.notify.RuntimeErrors
import app.notify.RuntimeUtils
import app.notify.ScreenStateHolder

import app.offsets.OffsetFactory

import app.pager.ApplyLambda
import app.pager.PagerController

import app.paging.HintFlow
import app.paging.HintUtils
import app.paging.LoadType
import app.paging.ViewportHint

import app.platform.AndroidOwner
import app.platform.ClipEntry
import app.platform.ContentHost

import app.pointer.PointerChange

import app.position.Position

import app.rects.RectFactory

import app.reorder.OrientationMath
import app.reorder.PaddingSpan
import app.reorder.ReorderDragHandler
import app.reorder.ScrollBackwardJob
import app.reorder.ScrollDirection
import app.reorder.ScrollForwardJob
import app.reorder.ScrollStepLambda
import app.reorder.StopScrollJob
import app.reorder.SwapItemsJob
import app.reorder.TargetFinder

import app.rules.PlacementRule

import app.saveable.SaverScope
import app.saveable.StateSaver

import app.saver.MapSaverLambda

import app.scaffold.ContentSlot
import app.scaffold.DragHandler
import app.scaffold.SelectionLayout

import app.selection.SelectionChecks
import app.selection.SelectionHost
import app.selection.SelectionRegistry

import app.snapshot.SnapshotMutableState
import app.snapshot.SnapshotObserver
import app.snapshot.StateObjectImpl

import app.textfield.TextFieldNode
import app.textfield.TextInserts

import app.tokens.IndicatorTokens

import app.ui3.ConstraintSetBuilder

import app.units.SizeConversions

import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Two-argument lambda whose body is picked by [selector]; [captured] is the value the body works on.
 */
class ComposedModifierFactory : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch of invoke; values outside 0 to 28, negative ones included, fall through
     * to the final ContentHolder branch.
     */
    @JvmField
    val selector: Int

    /**
     * Receives the branch's work; its runtime type must be the one the selected branch casts to,
     * or invoke throws ClassCastException.
     */
    @JvmField
    val captured: Any

    /**
     * super(2) records the arity of two that this lambda reports to the runtime.
     */
    constructor(captured: Any, selector: Int) : super(2) {
        this.selector = selector
        this.captured = captured
    }

    // The middle argument is not used; the last one picks the body.
    constructor(captured: Any, ignored: Int, selector: Int) : super(2) {
        // Same arity and same fields as the two-argument constructor, so both build identical
        // objects for the same captured value and selector.
        this.selector = selector
        this.captured = captured
    }

    /**
     * Return types differ by branch: Unit, Boolean, a packed offset or span, a list, a state
     * object or null, so callers must know which selector they hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                // Both rectangles are converted before comparing so the geometry methods below can
                // be used.
                val first = RectConversions.toGeometryRect(p1 as RectF)
                val second = RectConversions.toGeometryRect(p2 as RectF)
                // A BoundsLambda with selector 4 asks for any overlap; every other selector asks
                // whether the second rectangle contains the first one's center.
                val matches = when ((captured as BoundsLambda).selector) {
                    4 -> first.overlaps(second)
                    else -> second.contains(first.center())
                }
                return matches
            }

            1 -> {
                val prependHint = p1 as HintFlow
                val appendHint = p2 as HintFlow
                // Each flow is updated independently, so one hint can replace the prepend value,
                // the append value, both or neither.
                val previous = prependHint.value
                val hint = captured as ViewportHint
                if (HintUtils.shouldReplace(hint, previous, LoadType.PREPEND)) {
                    prependHint.value = hint
                    // tryEmit does not suspend; the stored value is set before emitting, so
                    // readers of value see the new hint even if the emit is not delivered.
                    prependHint.flow.tryEmit(hint)
                }
                if (HintUtils.shouldReplace(hint, appendHint.value, LoadType.APPEND)) {
                    appendHint.value = hint
                    appendHint.flow.tryEmit(hint)
                }
                return Unit
            }

            2 -> {
                val dx = (p1 as Number).toFloat()
                val dy = (p2 as Number).toFloat()
                val gestureState = captured as ScrollGestureState
                // The scroll runs in a launched coroutine, so true is returned at once, before the
                // scroll has been applied.
                gestureState.coroutineScope.launch(block = ScrollByJob(gestureState, dx, dy, null))
                return true
            }

            3 -> {
                val composer = p1 as Composer
                // The low two bits of the changed flags decide skipping: with flags 2 and a
                // skipping composer the group is skipped, while flags 3 or 0 always run the body.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        ModifierCompanion.instance,
                        IndicatorBar.defaultHeight
                    )
                    val state = captured as IndicatorState
                    val count = state.count()
                    val composerImpl = composer as ComposerImpl
                    val changed = composerImpl.changed(state)
                    // The select callback is remembered and rebuilt only when state changed or
                    // nothing was remembered yet, so recompositions with the same state reuse one
                    // IndicatorLambda.
                    var onSelect = composerImpl.rememberedValue()
                    if (changed || onSelect === ComposerMarkers.empty) {
                        onSelect = IndicatorLambda(state, 0)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    IndicatorBar.draw(modifier, count, onSelect as Function1<Any?, Any?>, composerImpl, 6)
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.layout.a_2.c(ModifierCompanion.instance, "indicatorRipple")
                    val indicatorSize = IndicatorTokens.size
                    // The clip shape comes from the local color scheme read with flag 5, and the
                    // ripple is remembered with default arguments before both are applied to an
                    // empty box.
                    val clipped = ClipModifiers.clip(modifier, ColorSchemeLocal.value(composer, 5))
                    val ripple = RippleFactory.remember(false, 0.0f, 0L, composer, 0, 7)
                    EmptyBox.draw(
                        androidx.compose.foundation.e_2.a(clipped, captured as InteractionSource, ripple),
                        composer,
                        0
                    )
                }
                return Unit
            }

            5 -> {
                // The flags are computed from 7 and passed on, so the content always runs with
                // them rather than with a p2 value.
                val flags = RuntimeUtils.updateChangedFlags(7)
                (captured as ShapeHelper).content(p1 as Composer, flags)
                return Unit
            }

            6 -> {
                val size = (p1 as PackedSize).packedValue
                val layoutDirection = p2 as LayoutDirection
                // Aligning a zero size inside the given size yields the offset of a single point
                // within that area for the given layout direction.
                val position = (captured as Alignment).align(0L, size, layoutDirection)
                return PackedOffset(position)
            }

            7 -> {
                val change = p1 as PointerChange
                val dragAmount = (p2 as Offset).packedValue
                // The pointer change is consumed first so other handlers do not also act on this
                // drag movement.
                change.consume()
                val state = (captured as ReorderDragHandler).state
                // The drag offset accumulates every movement; e.g. a stored (10, 0) plus a drag of
                // (5, 2) becomes (15, 2).
                val moved = Offset.plus((state.dragOffset.value as Offset).packedValue, dragAmount)
                state.dragOffset.value = Offset(moved)
                val item = state.draggingItem()
                // With no dragged item only the drag offset changes; scrolling and swapping need
                // an item.
                if (item != null) {
                    val scroll = state.clampOffset(state.scrollOffset())
                    state.applyScrollOffset(scroll)
                    val itemOffset = item.offset()
                    // The item offset is packed with x in the high 32 bits and y in the low 32
                    // bits; it is unpacked and shifted by the clamped scroll offset.
                    val itemStart = Offset.plus(
                        OffsetFactory.fromInts((itemOffset shr 32).toInt(), (itemOffset and 0xffffffffL).toInt()),
                        scroll
                    )
                    val itemSize = SizeConversions.toSize(item.size())
                    val startX = Offset.getX(itemStart)
                    val endX = Size.width(itemSize) + startX
                    val startY = Offset.getY(itemStart)
                    val itemEnd = OffsetFactory.fromFloats(endX, Size.height(itemSize) + startY)
                    val listState = state.listState
                    val layoutInfo = listState.layoutInfo()
                    val padding = state.padding
                    val orientation = layoutInfo.orientation()
                    // A vertical list uses top and bottom padding, a horizontal one start and end,
                    // to narrow the viewport range measured against.
                    val span = when (orientation.ordinal) {
                        0 -> PaddingSpan(padding.top, padding.bottom)
                        1 -> PaddingSpan(padding.start, padding.end)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val viewport = layoutInfo.viewportRange(span)
                    // In a right-to-left horizontal list the pointer is measured from the item's far edge.
                    val reversed = state.layoutDirection == LayoutDirection.Rtl && state.orientation() == DragState.Horizontal
                    val pointer = if (reversed) {
                        Offset.minus(itemEnd, state.dragStartOffset)
                    } else {
                        Offset.plus(itemStart, state.dragStartOffset)
                    }
                    // Subtracting the content padding before the list start puts the pointer in
                    // the same coordinates as the viewport range.
                    val paddingOffset = OrientationMath.offsetAlong(
                        state.orientation(),
                        -(listState.layoutInfo().info as ListLayoutInfo).beforeContentPadding
                    )
                    val adjusted = Offset.plus(
                        pointer,
                        OffsetFactory.fromInts((paddingOffset shr 32).toInt(), (paddingOffset and 0xffffffffL).toInt())
                    )
                    // Distances are clamped at zero, so a pointer past an edge counts as sitting
                    // on that edge.
                    var distanceToStart = OrientationMath.component(adjusted, state.orientation()) - viewport.start
                    if (distanceToStart < 0.0f) {
                        distanceToStart = 0.0f
                    }
                    val position = OrientationMath.component(adjusted, state.orientation())
                    var distanceToEnd = viewport.end - position
                    if (distanceToEnd < 0.0f) {
                        distanceToEnd = 0.0f
                    }
                    val threshold = state.scrollThreshold
                    val scroller = state.scroller
                    val scrolling: Boolean
                    // Speed is (1 - clamp((d + t) / 2t, 0, 1)) * 10: with t = 100 and d = 0 it is
                    // 5, and with d = 99 it is about 0.05, so scrolling is faster closer to the
                    // edge.
                    if (distanceToStart < threshold) {
                        scrolling = scroller.start(
                            ScrollDirection.BACKWARD,
                            (1 - ((distanceToStart + threshold) / (threshold * 2)).coerceIn(0.0f, 1.0f)) * 10,
                            ScrollStepLambda(state, 0),
                            ScrollBackwardJob(state, null)
                        )
                    } else if (distanceToEnd < threshold) {
                        scrolling = scroller.start(
                            ScrollDirection.FORWARD,
                            (1 - ((distanceToEnd + threshold) / (threshold * 2)).coerceIn(0.0f, 1.0f)) * 10,
                            ScrollStepLambda(state, 1),
                            ScrollForwardJob(state, null)
                        )
                    } else {
                        // Outside both thresholds any running auto-scroll is stopped and no scroll
                        // counts as active.
                        scroller.scope.launch(block = StopScrollJob(scroller, null))
                        scrolling = false
                    }
                    val mutex = state.mutex
                    // If the mutex is already held, this movement skips the swap check instead of
                    // waiting.
                    if (mutex.tryLock()) {
                        val job = scroller.job
                        // A swap is sought only while no scroll job is active and no scroll was
                        // started, so items are not swapped while the list moves under them.
                        if ((job == null || !job.isActive) && !scrolling) {
                            val target = TargetFinder.findTarget(
                                state,
                                RectFactory.fromCorners(itemStart, itemEnd),
                                listState.layoutInfo().visibleItems(),
                                null,
                                KeyLambda(item, 23),
                                4
                            )
                            if (target != null) {
                                state.scope.launch(block = SwapItemsJob(state, item, target, null))
                            }
                        }
                        // The lock is released whether or not a target was found or a swap
                        // launched.
                        mutex.unlock()
                    }
                }
                return Unit
            }

            8 -> {
                val changed = p1 as Set<*>
                val recomposer = captured as Recomposer
                var continuation: CancellableContinuation<Unit>? = null
                // Invalidations are collected under the recomposer's state lock, and only while
                // its run state is at least Idle; otherwise the changes are dropped.
                synchronized(recomposer.stateLock) {
                    if ((recomposer.runState.value as RecomposerState) >= RecomposerState.Idle) {
                        val invalidations = recomposer.snapshotInvalidations
                        if (changed is ScatterSetView) {
                            val set = changed.set
                            val elements = set.elements
                            val metadata = set.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var slot = metadata[group]
                                    // Skip groups of eight control bytes that hold no element.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every group before the last; for group ==
                                        // lastIndex, (0).inv() ushr 31 is 1, so count is 7, and
                                        // the loop then breaks.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (index in 0 until count) {
                                            // Only control bytes below 128 lead to an element,
                                            // read at index group * 8 + index, and each step
                                            // shifts the next byte into place.
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + index]
                                                // State objects for which isReadIn(1) is false are
                                                // skipped; any other element is always added.
                                                if (element !is StateObjectImpl || element.isReadIn(1)) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            // Any set that is not a ScatterSetView is walked with its iterator
                            // under the same filter.
                            for (element in changed) {
                                if (element is StateObjectImpl && !element.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // deriveStateLocked is called inside the lock, but the continuation it
                        // returns is resumed after the lock is released, so resumed work never
                        // runs while holding stateLock.
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                continuation?.resume(Unit)
                return Unit
            }

            9 -> {
                val changed = p1 as Set<*>
                // The whole set is sent once, as soon as one element qualifies: a non-state
                // element, or a state object where isReadIn(4) is true.
                if (changed is ScatterSetView) {
                    val set = changed.set
                    val elements = set.elements
                    val metadata = set.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // Skip groups of eight control bytes that hold no element.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (index in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(group shl 3) + index]
                                        if (element !is StateObjectImpl || element.isReadIn(4)) {
                                            (captured as SendChannel<Any?>).trySend(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    return Unit
                }
                val iterable: Iterable<*> = changed
                // An empty collection returns without sending anything.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                val iterator = iterable.iterator()
                // Non-qualifying state objects are skipped; the loop breaks on the first
                // qualifying element to send, or returns when the iterator runs out.
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        if (element is StateObjectImpl && !element.isReadIn(4)) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                (captured as SendChannel<Any?>).trySend(changed)
                return Unit
            }

            10 -> {
                val scope = p1 as SpanScope
                // The captured function computes the span, and its packed value is wrapped in a
                // new ItemSpan.
                val span = ((captured as Function1<Any?, Any?>).invoke(scope) as ItemSpan).packedValue
                return ItemSpan(span)
            }

            11 -> {
                // p1 is not used; the index from p2 is mapped to a page before scrolling to it.
                val index = (p2 as Number).toInt()
                val pager = captured as PagerController
                val page = pager.pageFor(index)
                pager.position.scrollToPage(page)
                return Unit
            }

            12 -> {
                val value = (p2 as Number).toLong()
                // Returns the value when it is selectable in the registry, otherwise null.
                return if (SelectionChecks.isSelectable(captured as SelectionRegistry, value)) value else null
            }

            13 -> {
                val flags = RuntimeUtils.updateChangedFlags(1)
                SelectionLayout.content(captured as SelectionHost, p1 as Composer, flags)
                return Unit
            }

            14 -> {
                // Only the drag amount is used; p1 is ignored here.
                val dragAmount = (p2 as Offset).packedValue
                (captured as DragHandler).onDrag(dragAmount)
                return Unit
            }

            15 -> {
                val flags = RuntimeUtils.updateChangedFlags(1)
                (captured as ContentSlot).content(p1 as Composer, flags)
                return Unit
            }

            16 -> {
                val scope = p1 as SaverScope
                val list = ArrayList<Any?>()
                // The map from the captured saver is flattened into alternating keys and values in
                // iteration order, e.g. {a=1, b=2} becomes [a, 1, b, 2].
                for (entry in ((captured as MapSaverLambda).invoke(scope, p2) as Map<*, *>).entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                return list
            }

            17 -> {
                val scope = p1 as SaverScope
                val state: ScreenStateHolder = p2 as MutableStateHolder
                // Only snapshot-backed states can be saved this way; any other MutableStateHolder
                // throws IllegalArgumentException.
                if (state !is SnapshotMutableState) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = state.value
                val saved = (captured as StateSaver).save.invoke(scope, value)
                var restored: Any? = null
                // A null saved value returns null; otherwise a new mutable state is built around
                // it with the original state's mutation policy.
                if (saved != null) {
                    val policy = state.policy() as MutationPolicy<Any?>
                    restored = RuntimeUtils.mutableStateOf(saved, policy)
                }
                return restored
            }

            18 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val contents = captured as List<*>
                    val size = contents.size
                    // Each content function is wrapped in its own reusable node, started before
                    // and ended after its content runs.
                    for (index in 0 until size) {
                        val content = contents[index] as Function2<Any?, Any?, Any?>
                        val composerImpl = composer as ComposerImpl
                        val keyHash = composerImpl.compoundKeyHash
                        val factory = NodeDefaults.nodeFactory
                        composerImpl.startReusableNode()
                        // A node is created only while inserting; otherwise the existing node is
                        // reused.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        val setKeyHash = NodeDefaults.setKeyHash
                        // The key hash is written when inserting or when the remembered value
                        // differs from the current compound key hash.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                            ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        content.invoke(composer, 0)
                        composerImpl.end(true)
                    }
                }
                return Unit
            }

            19 -> {
                val clipEntry = p1 as ClipEntry
                val node = captured as TextFieldNode
                // The field state is reset and any active composition finished before the pasted
                // text is inserted.
                TextFieldNode.resetState(node)
                node.inputSession.finishComposition()
                val itemCount = clipEntry.clipData.itemCount
                var index = 0
                var hasText = false
                var clipData: ClipData
                // The first pass only checks whether any clip item carries text.
                while (true) {
                    clipData = clipEntry.clipData
                    if (index >= itemCount) {
                        break
                    }
                    hasText = hasText || clipData.getItemAt(index).text != null
                    index++
                }
                var text: String? = null
                if (hasText) {
                    // Text items are joined with newlines and null items skipped, e.g. "a", null,
                    // "b" gives "a\nb".
                    val builder = StringBuilder()
                    val count = clipData.itemCount
                    var appended = false
                    for (item in 0 until count) {
                        val itemText = clipData.getItemAt(item).text
                        if (itemText != null) {
                            if (appended) {
                                builder.append("\n")
                            }
                            builder.append(itemText)
                            appended = true
                        }
                    }
                    text = builder.toString()
                }
                // Preparation runs even when the clip has no text, and true is returned in both
                // cases.
                ClipboardHelper.prepare(node)
                if (text != null) {
                    TextInserts.insertText(node.editor, text, 6)
                }
                return true
            }

            20 -> {
                val changed = p1 as Set<*>
                while (true) {
                    val observer = captured as SnapshotObserver
                    val pending = observer.pendingChanges
                    val old = pending.get()
                    // Pending changes are combined: none becomes the new set, a single set becomes
                    // a two-element list, and an existing list gets the new set prepended.
                    val updated: Collection<*> = when {
                        old == null -> changed
                        old is Set<*> -> listOf(old, changed)
                        old is List<*> -> listOf(changed) + (old as Collection<*>)
                        else -> RuntimeErrors.fail("Unexpected notification")
                    }
                    // The compare-and-set is retried while pending still holds the same old value;
                    // if another thread changed it, the outer loop rebuilds the combined value.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // The executor is invoked with a new apply callback only when
                            // drainChanges returns true after a successful update.
                            if (SnapshotObserver.drainChanges(observer)) {
                                val callback = ApplyLambda(observer, 18)
                                (observer.onChangedExecutor as Function1<Any?, Any?>).invoke(callback)
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }

            21 -> {
                val flags = RuntimeUtils.updateChangedFlags(1)
                (captured as DialogContent).content(p1 as Composer, flags)
                return Unit
            }

            22 -> {
                val flags = RuntimeUtils.updateChangedFlags(1)
                (captured as PopupContent).content(p1 as Composer, flags)
                return Unit
            }

            23 -> {
                val canvas = p1 as DrawCanvas
                val layer = p2 as GraphicsLayer
                val coordinator = captured as NodeCoordinator
                // A detached node draws nothing and sets layerDrawingSkipped; an attached one
                // draws while its reads are observed, so onLayerCommit can react to later changes.
                if (coordinator.layoutNode.isAttached()) {
                    val owner = OwnerLookup.requireOwner(coordinator.layoutNode) as AndroidOwner
                    val layerScope = NodeCoordinator.layerScope
                    val onCommit = CoordinatorCallbacks.onLayerCommit
                    val draw = DrawLambda(coordinator, canvas, layer, 6)
                    owner.snapshotObserver.observeReads(coordinator, onCommit, draw)
                    coordinator.layerDrawingSkipped = false
                } else {
                    coordinator.layerDrawingSkipped = true
                }
                return Unit
            }

            24 -> {
                val accumulated = p1 as UiModifier
                var element: UiModifier = p2 as ModifierElement
                // Composed elements are replaced by their materialized result: the factory is
                // invoked with the companion, the captured composer and 0, and the result is
                // materialized.
                if (element is ComposedModifier) {
                    val factory = element.factory as Function3<Any?, Any?, Any?, Any?>
                    val composer = captured as Composer
                    element = ModifierMaterializer.materialize(
                        composer,
                        factory.invoke(ModifierCompanion.instance, composer, 0) as UiModifier
                    )
                }
                // Used as a fold step: each element, materialized if needed, is appended after the
                // accumulated modifier.
                return accumulated.then(element)
            }

            25 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as ContentHost).content(composer, 0)
                }
                return Unit
            }

            26 -> {
                val flags = RuntimeUtils.updateChangedFlags(1)
                (captured as ComposeView).a(p1 as Composer, flags)
                return Unit
            }

            27 -> {
                val current = p1 as EnterExitState
                val target = p2 as EnterExitState
                val postExit = EnterExitState.PostExit
                // True only when both current and target states are PostExit and the exit settings
                // do not ask to keep the content after exit.
                return current == postExit && target == postExit &&
                    !((captured as ExitSpec) as ExitSpecImpl).settings.keepAfterExit
            }

            28 -> {
                val position = p1 as Position
                val constraints = p2 as Constraints
                // Returns true as soon as one rule matches the position and constraints; an empty
                // rule list gives false.
                for (rule in (captured as ConstraintSetBuilder).rules() as List<PlacementRule>) {
                    if (rule.matches(position, constraints)) {
                        return true
                    }
                }
                return false
            }

            else -> {
                // Reached for every selector not handled above; p2 is not used.
                val flags = RuntimeUtils.updateChangedFlags(1)
                (captured as ContentHolder).content(p1 as Composer, flags)
                return Unit
            }
        }
    }
}
