/*
 * One function-object class carries up to three captured values and an integer kind, and its
 * invoke picks a behaviour from that kind: kinds 0 to 21 have their own branch, and every other
 * kind reaches the focus-search filter in the else branch. Each branch casts the captured slots
 * and the argument to the types it needs, so whoever builds an instance must put values of those
 * types in the slots that kind reads, or invoke fails with a ClassCastException. The slot order is
 * not the same for every branch; for example, the placeable sits in the second slot for kinds 6
 * and 8 but in the first for 9. The branches register effects and return disposal handles, place
 * measured children, dispatch scroll deltas, draw and style text, filter selections and choose
 * transition origins. The fields never change after construction, so an instance can be invoked
 * any number of times.
 */
package app.compose.lambdas

import android.graphics.Canvas
import androidx.lifecycle.LifecycleOwner
import animation.AnimatedState
import buffers.ItemBuffer
import conversions.SizeConversions
import drawing.DrawingScope
import editing.EditingHelper
import editing.EditingLayout
import editing.EditingTarget
import focus.FocusManager
import focus.FocusNode
import geometry.Bounds
import geometry.OffsetValue
import gestures.Orientation
import gestures.ScrollLogic
import gestures.ScrollNode
import gestures.ScrollScopeHolder
import graph.GraphInput
import graph.GraphKey
import graph.GraphNode
import graphics.CanvasBridge
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.LayerScope
import graphics.LayerScopeImpl
import graphics.OriginValue
import input.EditorValue
import input.PositionMapping
import interop.ViewHost
import ints.IntPacking
import items.ItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import layout.OffsetLambdaNode
import layout.OffsetNode
import layout.PaddingNode
import layout.PaddingSpec
import layout.PaddingValuesNode
import measure.MeasureContext
import measure.PlaceableItem
import measure.PlacementContext
import navigation.BackDispatcher
import nodes.UiNode
import paints.HighlightPaint
import positions.Positions
import rects.RectMath
import runtime.EffectScope
import runtime.IntStateValue
import runtime.MutableValue
import saveable.RegistryEntry
import saveable.SaveableRegistry
import selection.GridItem
import selection.SelectionController
import selectionstate.ClearAction
import selectionstate.LayoutHelper
import semantics.ActionEntry
import semantics.ActionKeys
import semantics.PropertyAccessors
import semantics.PropertyConfig
import semantics.PropertyKey
import semantics.PropertyReceiver
import sessions.SessionConfig
import sessions.SessionHandler
import sessions.SessionScope
import sessions.SessionScopeImpl
import sessions.SessionTask
import snapshot.ObserverHost
import tasks.PendingTask
import text.TapCallback
import textfield.InteractionFlags
import textfield.LinkDecorator
import textfield.StateUpdate
import textfield.TextFieldController
import textfield.TextLayoutHolder
import textlayout.LayoutResult
import textlayout.RangeValue
import textlayout.SpanStyleValue
import textlayout.StateStyles
import textlayout.StyledLink
import textlayout.StyledRange
import textlayout.StyledText
import textlayout.TextPainterHelper
import textselection.HandleState
import textselection.TextSelectionController
import transitions.EnterSpec
import transitions.EnterSpecImpl
import transitions.ExitSpec
import transitions.ExitSpecImpl
import transitions.ScaleSpec
import transitions.TransitionEntry
import transitions.VisibilityPhase
import ui.DisposeHandle
import ui.EventObserver
import ui.ScopedAction
import ui.ScrollLayoutNode
import kotlin.math.roundToInt

public class DispatchLambda(
    @JvmField public val capturedFirst: Any?,
    @JvmField public val capturedSecond: Any?,
    @JvmField public val capturedThird: Any?,
    @JvmField public val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Fixes the kind at 3 and swaps the first two arguments, so onEvent lands in the first slot
     * and owner in the second, which is what branch 3 casts them to.
     */
    public constructor(owner: LifecycleOwner, onEvent: Function1<*, *>, onDispose: Function0<*>) : this(
        onEvent, owner, onDispose, 3
    )

    /**
     * Kind 22 has no branch of its own, so invoke sends it to the else branch, which reads target,
     * focusManager and onFound from the three slots in this order.
     */
    public constructor(target: FocusNode?, focusManager: FocusManager?, onFound: Function1<*, *>) : this(
        target, focusManager, onFound, 22
    )

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as EffectScope
                // Registers the callback with the dispatcher for the owner's lifetime and returns
                // a result wrapping the same callback; the argument is only checked to be an
                // EffectScope.
                val dispatcher = capturedFirst as BackDispatcher
                val owner = capturedSecond as LifecycleOwner
                val callback = capturedThird as BackCallback
                dispatcher.addCallback(owner, callback)
                return DisposeResult(callback, 1)
            }
            1 -> {
                val input = p1 as GraphInput
                val secondKey = capturedThird as GraphKey
                // The combined node is returned as the lambda's result, built from the captured
                // node, the input and both captured keys.
                return GraphNode.combine(capturedFirst as GraphNode, input, capturedSecond as GraphKey, secondKey)
            }
            2 -> {
                val delta = (p1 as Number).toFloat()
                val node = capturedFirst as ScrollNode
                // The sign flips the delta into the scroll logic's direction and later flips the
                // consumed amount back; because it is always 1 or -1, it never changes magnitudes,
                // so the comparison below sees true sizes.
                var sign = 1.0f
                if (!node.reverseDirection) {
                    sign = -1.0f
                }
                val scaled = sign * delta
                val logic = node.logic
                val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
                val target = (capturedThird as ScrollScopeHolder).logic
                // The consumed amount goes through the same reverseIfNeeded and sign steps as the
                // request, so it is expressed in the caller's delta units.
                val consumed = logic.toFloat(
                    logic.reverseIfNeeded(ScrollLogic.performScroll(target, target.scrollScope, offset, 1))
                ) * sign
                // A partial scroll cancels the captured Job: with delta 10 and only 4 consumed,
                // |4| < |10| and the job is cancelled with that message; a fully consumed delta
                // leaves it running.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
                        delta + ")"
                    (capturedSecond as Job).cancel(message)
                }
                return Unit
            }
            3 -> {
                p1 as EffectScope
                // Wraps the event callback in an observer, which is handed to the owner's
                // lifecycle; the returned handle receives the dispose callback, the owner and that
                // observer together.
                val observer = EventObserver(capturedFirst as Function1<*, *>, 0)
                val owner = capturedSecond as LifecycleOwner
                owner.lifecycle.a(observer)
                return DisposeHandle(capturedThird as Function0<*>, owner, observer, 0)
            }
            4 -> {
                val receiver = p1 as PropertyReceiver
                // The action pairs the captured coroutine scope with the pending task, and the
                // entry labels it with the captured string, which may be null.
                val action = ScopedAction(capturedSecond as CoroutineScope, capturedThird as PendingTask)
                val propertyRefs = PropertyAccessors.propertyRefs
                val key: PropertyKey = ActionKeys.actionKey
                val entry = ActionEntry(capturedFirst as String?, action)
                (receiver as PropertyConfig).put(key, entry)
                return Unit
            }
            5 -> {
                val placement = p1 as PlacementContext
                val lookingAhead = (capturedFirst as MeasureContext).isLookingAhead()
                val layoutNode = capturedSecond as ScrollLayoutNode
                val offset: Float
                if (lookingAhead) {
                    // During lookahead the offset is taken from a snapshot at the state's target
                    // value, so placement reflects where the scroll is heading rather than where
                    // it currently is.
                    offset = layoutNode.state.snapshot().offsetOf(layoutNode.state.target.value)
                } else {
                    offset = layoutNode.state.currentOffset()
                }
                val orientation = layoutNode.orientation
                // Only the axis matching the orientation gets the offset: a horizontal offset of
                // 12.6 gives x 13 and y 0 after rounding, and a vertical one gives x 0 and y 13.
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset
                val roundedX = x.roundToInt()
                val roundedY = y.roundToInt()
                PlacementContext.place(placement, capturedThird as PlaceableItem?, roundedX, roundedY)
                return Unit
            }
            6 -> {
                val placement = p1 as PlacementContext
                val offsetNode = capturedFirst as OffsetNode
                val rtlAware = offsetNode.rtlAware
                // The measure context doubles as the density that converts the node's x and y into
                // whole pixels before placement.
                val density: PixelDensity = capturedThird as MeasureContext
                val placeable = capturedSecond as PlaceableItem?
                if (rtlAware) {
                    PlacementContext.placeRelative(
                        placement, placeable, density.toPixels(offsetNode.x), density.toPixels(offsetNode.y)
                    )
                } else {
                    PlacementContext.place(
                        placement, placeable, density.toPixels(offsetNode.x), density.toPixels(offsetNode.y)
                    )
                }
                return Unit
            }
            7 -> {
                val placement = p1 as PlacementContext
                val node = capturedFirst as OffsetLambdaNode
                // x in the high 32 bits, y in the low 32 bits
                val packed = (node.offset.invoke(capturedSecond as MeasureContext) as IntPairValue).packed
                val rtlAware = node.rtlAware
                val placeable = capturedThird as PlaceableItem?
                if (rtlAware) {
                    // Worked split: x 3 and y -1 pack to 0x00000003FFFFFFFF; shifting right by 32
                    // gives 3, and masking the low 32 bits gives 0xFFFFFFFF, which toInt turns
                    // into -1.
                    PlacementContext.placeRelativeWithLayer(
                        placement, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt()
                    )
                } else {
                    PlacementContext.placeWithLayer(
                        placement, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12
                    )
                }
                return Unit
            }
            8 -> {
                val placement = p1 as PlacementContext
                val paddingNode = capturedFirst as PaddingNode
                val rtlAware = paddingNode.rtlAware
                val density: PixelDensity = capturedThird as MeasureContext
                val placeable = capturedSecond as PlaceableItem?
                if (rtlAware) {
                    // Only start and top padding shift the child here; end and bottom padding do
                    // not affect this placement.
                    PlacementContext.placeRelative(
                        placement, placeable, density.toPixels(paddingNode.start), density.toPixels(paddingNode.top)
                    )
                } else {
                    PlacementContext.place(
                        placement, placeable, density.toPixels(paddingNode.start), density.toPixels(paddingNode.top)
                    )
                }
                return Unit
            }
            9 -> {
                val placement = p1 as PlacementContext
                val node = capturedThird as PaddingValuesNode
                val padding: PaddingSpec = node.padding
                val measure = capturedSecond as MeasureContext
                // leftPadding receives the layout direction, so the horizontal offset depends on
                // direction through the padding spec rather than through a flag as in branch 8,
                // and plain place is always used.
                val left = measure.toPixels(padding.leftPadding(measure.layoutDirection))
                val top = measure.toPixels(node.padding.topPadding())
                PlacementContext.place(placement, capturedFirst as PlaceableItem?, left, top)
                return Unit
            }
            10 -> {
                val item = p1 as GridItem
                val position = item.position()
                // The packed position is split into x from the high 32 bits and y from the low 32
                // bits, then repacked with IntPacking and paired with the item's size to form its
                // bounds.
                val itemBounds: Bounds = RectMath.rectOf(
                    IntPacking.pack((position shr 32).toInt(), (0xffffffffL and position).toInt()),
                    SizeConversions.toSize(item.size())
                )
                val controller = capturedFirst as SelectionController
                // An item passes only if all three checks hold; && stops at the first false, so
                // the captured predicate is called only for items that intersect and whose id is
                // selectable.
                return (controller.intersects.invoke(capturedSecond as Bounds?, itemBounds) as Boolean) &&
                    controller.selectableIds.contains((item.content as ItemData).id) &&
                    ((capturedThird as Function1<Any?, Any?>).invoke(item) as Boolean)
            }
            11 -> {
                val value = p1 as EditorValue
                (capturedSecond as MutableValue<Any?>).value = value
                val textState = capturedThird as MutableValue<Any?>
                // The comparison runs before textState is overwritten; otherwise it would always
                // find the texts equal. A change of selection alone, from "ab" to "ab", leaves
                // unchanged true and skips the callback.
                val unchanged = (textState.value as String?) == value.annotated.text
                val annotated: StyledText = value.annotated
                textState.value = annotated.text
                if (!unchanged) {
                    (capturedFirst as Function1<Any?, Any?>).invoke(annotated.text)
                }
                return Unit
            }
            12 -> {
                val drawScope = p1 as DrawingScope
                val controller = capturedFirst as TextFieldController
                val holder: TextLayoutHolder? = controller.layoutResult()
                // Without a layout result nothing is drawn, not even the text.
                if (holder != null) {
                    val canvas: DrawCanvas = drawScope.context().canvas()
                    val selection = (controller.selectionRange.value as RangeValue).packed
                    val composition = (controller.compositionRange.value as RangeValue).packed
                    val highlightColor = controller.highlightColor
                    val collapsed = RangeValue.isCollapsed(selection)
                    val textLayout: LayoutResult = holder.layout
                    val paint: HighlightPaint = controller.highlightPaint
                    val mapping = capturedThird as PositionMapping
                    // Highlight priority: a non-empty selection uses the highlight colour, a
                    // non-empty composition draws second, and only when both are collapsed does
                    // the captured editor value's selection get drawn.
                    if (!collapsed) {
                        paint.applyColor(highlightColor)
                        val start = mapping.toTransformed(RangeValue.start(selection))
                        val end = mapping.toTransformed(RangeValue.end(selection))
                        // Ranges are mapped to transformed-text offsets first; a range whose ends
                        // map to the same offset draws nothing.
                        if (start != end) {
                            canvas.drawPath(textLayout.pathForRange(start, end), paint)
                        }
                    } else if (!RangeValue.isCollapsed(composition)) {
                        // 16L marks an unspecified color; fall back to the default color then
                        val styleColor = textLayout.input.style.color()
                        val boxed = ColorValue(styleColor)
                        var color: ColorValue? = null
                        if (styleColor != 16L) {
                            color = boxed
                        }
                        val base: Long = if (color != null) color.packed else ColorValue.defaultColor
                        // The composition tint keeps the colour but scales its alpha by 0.2, so
                        // alpha 1.0 becomes 0.2 and alpha 0.5 becomes 0.1.
                        paint.applyColor(ColorValue.withAlpha(base, ColorValue.alphaOf(base) * 0.2f))
                        val start = mapping.toTransformed(RangeValue.start(composition))
                        val end = mapping.toTransformed(RangeValue.end(composition))
                        if (start != end) {
                            canvas.drawPath(textLayout.pathForRange(start, end), paint)
                        }
                    } else {
                        val current = capturedSecond as EditorValue
                        if (!RangeValue.isCollapsed(current.selection)) {
                            paint.applyColor(highlightColor)
                            val range = current.selection
                            val start = mapping.toTransformed(RangeValue.start(range))
                            val end = mapping.toTransformed(RangeValue.end(range))
                            if (start != end) {
                                canvas.drawPath(textLayout.pathForRange(start, end), paint)
                            }
                        }
                    }
                    // The text is painted after the highlight path, so the glyphs sit on top of
                    // the highlight.
                    TextPainterHelper.paint(canvas, textLayout)
                }
                return Unit
            }
            13 -> {
                val decorator = p1 as LinkDecorator
                val range = capturedSecond as StyledRange
                val source = range.item
                val styles: StateStyles? = (source as StyledLink).styles()
                val normal: SpanStyleValue? = if (styles != null) styles.normal else null
                val flags: IntStateValue = (capturedThird as InteractionFlags).state
                // each flag bit adds the matching style on top of the previous ones
                var focusedStyle: SpanStyleValue? = null
                // Worked case: flags 5 sets bits 1 and 4, so the focused style is merged over the
                // normal style, that result is merged with null for hover, and the pressed style
                // is merged on top.
                if ((flags.intValue() and 1) != 0) {
                    val current = source.styles()
                    if (current != null) {
                        focusedStyle = current.focused
                    }
                }
                if (normal != null) {
                    focusedStyle = normal.merge(focusedStyle)
                }
                var hoveredStyle: SpanStyleValue? = null
                if ((flags.intValue() and 2) != 0) {
                    val current = source.styles()
                    if (current != null) {
                        hoveredStyle = current.hovered
                    }
                }
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                var pressedStyle: SpanStyleValue? = null
                if ((flags.intValue() and 4) != 0) {
                    val current = source.styles()
                    if (current != null) {
                        pressedStyle = current.pressed
                    }
                }
                if (hoveredStyle != null) {
                    pressedStyle = hoveredStyle.merge(pressedStyle)
                }
                // The final merged style covers the span from range.start to range.end; if every
                // level is null, no style is added.
                if (pressedStyle != null) {
                    val builder = decorator.builder
                    val end = range.end
                    builder.addStyle(pressedStyle, range.start, end)
                }
                return Unit
            }
            14 -> {
                p1 as EffectScope
                val registry = capturedFirst as SaveableRegistry
                // A key that is already registered throws before the registry is touched, so a
                // duplicate leaves both maps as they were; for key "list" the message reads "Key
                // list was used multiple times ".
                if (registry.holders.containsKey(capturedSecond)) {
                    val message = "Key " + capturedSecond + " was used multiple times "
                    throw IllegalArgumentException(message.toString())
                }
                // Once the key is registered live, it is dropped from the restored values.
                registry.restored.remove(capturedSecond)
                val holders = registry.holders
                val entry = capturedThird as RegistryEntry?
                holders.put(capturedSecond, entry)
                return DisposeHandle(entry, registry, capturedSecond, 1)
            }
            15 -> {
                val canvas: DrawCanvas = (p1 as DrawingScope).context().canvas()
                val host = capturedFirst as ViewHost
                // 8 == View.GONE
                if (host.view.visibility != 8) {
                    // isDrawing is true only while this draw runs; it is set even when the owner
                    // is null and nothing is drawn.
                    host.isDrawing = true
                    val owner = (capturedSecond as UiNode).owner
                    if (owner != null) {
                        val nativeCanvas: Canvas = CanvasBridge.nativeCanvas(canvas)
                        // prepareDraw is called on the owner before the view draws into the native
                        // canvas that bridges the drawing scope's canvas.
                        owner.prepareDraw()
                        (capturedThird as ViewHost).draw(nativeCanvas)
                    }
                    host.isDrawing = false
                }
                return Unit
            }
            16 -> {
                val session = capturedFirst as SessionScopeImpl
                val remaining = session.remainingTime()
                val config = capturedSecond as SessionConfig
                // The state is updated only when the remaining time is below the configured
                // timeout; the task below is launched in either case.
                if (remaining.compareTo(config.timeout) < 0) {
                    val ref = session.stateRef
                    val update = StateUpdate(config.timeout, 2)
                    // compare-and-set retry loop
                    outer@ while (true) {
                        val current = ref.get()
                        val next = update.invoke(current)
                        do {
                            // On a failed compareAndSet, the inner loop retries with the same next
                            // value while ref still holds current; if another writer changed it,
                            // the outer loop recomputes next from the new value.
                            if (ref.compareAndSet(current, next)) {
                                break@outer
                            }
                        } while (ref.get() === current)
                    }
                }
                val task = SessionTask(capturedThird as SessionHandler?, null)
                (capturedFirst as SessionScope).launch(block = task as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            17 -> {
                val position = (p1 as OffsetValue).packed
                (capturedFirst as TapCallback).invoke()
                val controller = capturedSecond as TextSelectionController
                if (controller.enabled && controller.editable) {
                    (capturedThird as ClearAction).invoke()
                    // The toolbar is shown only when the text is non-empty; the handles are hidden
                    // and the cursor moves to the text offset under the tapped position.
                    if (controller.textState.currentValue().text.length > 0) {
                        controller.updateToolbar(true)
                    }
                    controller.updateHandleState(HandleState.None)
                    val helper: LayoutHelper = controller.layoutHelper
                    TextSelectionController.applyCursor(controller, Positions.cursorFor(helper, helper.offsetAt(position)))
                }
                return Unit
            }
            18 -> {
                p1 as EffectScope
                // Performs no work on the effect scope; it only bundles the observer host, the key
                // and the transition entry into a handle.
                return DisposeHandle(capturedFirst as ObserverHost?, capturedSecond, capturedThird as TransitionEntry?, 2)
            }
            19 -> {
                val layer = p1 as LayerScope
                val alphaState = capturedFirst as AnimatedState<*>?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
                val layerImpl = layer as LayerScopeImpl
                layerImpl.applyAlpha(alpha)
                val scaleState = capturedSecond as AnimatedState<*>?
                layerImpl.applyScaleX(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                // A single scale state drives both axes, so scaling is always uniform.
                layerImpl.applyScaleY(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = capturedThird as AnimatedState<*>?
                layerImpl.applyTransformOrigin(
                    if (originState != null) (originState.value as OriginValue).packed else OriginValue.center
                )
                return Unit
            }
            20 -> {
                val ordinal = (p1 as VisibilityPhase).ordinal
                val enter = capturedSecond as EnterSpec
                val exit = capturedThird as ExitSpec
                var origin: OriginValue? = null
                // Ordinal 0 prefers the enter scale's origin, then the exit scale's; ordinal 1
                // uses the captured origin; ordinal 2 prefers exit, then enter; any other ordinal
                // throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val exitScale: ScaleSpec? = (exit as ExitSpecImpl).data.scale
                        if (exitScale != null) {
                            origin = OriginValue(exitScale.transformOrigin)
                        } else {
                            val enterScale: ScaleSpec? = (enter as EnterSpecImpl).data.scale
                            if (enterScale != null) {
                                origin = OriginValue(enterScale.transformOrigin)
                            }
                        }
                    } else {
                        origin = capturedFirst as OriginValue?
                    }
                } else {
                    val enterScale: ScaleSpec? = (enter as EnterSpecImpl).data.scale
                    if (enterScale != null) {
                        origin = OriginValue(enterScale.transformOrigin)
                    } else {
                        val exitScale: ScaleSpec? = (exit as ExitSpecImpl).data.scale
                        if (exitScale != null) {
                            origin = OriginValue(exitScale.transformOrigin)
                        }
                    }
                }
                // The result is never null: when no source supplies an origin, the centre origin
                // is returned.
                val packed = if (origin != null) origin.packed else OriginValue.center
                return OriginValue(packed)
            }
            21 -> {
                val layoutState = p1 as EditingLayout
                val length = layoutState.layout.input.content.text.length
                val buffer = capturedSecond as ItemBuffer?
                EditingHelper.applyRange(buffer, capturedThird as EditingTarget?, layoutState, 0, length)
                return Unit
            }
            else -> {
                val node = p1 as FocusNode?
                var found = false
                // The starting node itself is skipped and returns false; every other node except
                // the root is passed to onFound, whose Boolean becomes the result.
                if (node != capturedFirst as FocusNode?) {
                    if (node == (capturedSecond as FocusManager).root) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    found = (capturedThird as Function1<Any?, Any?>).invoke(node) as Boolean
                }
                return found
            }
        }
    }
}
