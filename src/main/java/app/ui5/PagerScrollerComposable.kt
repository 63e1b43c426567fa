/*
 * Composes a vertical scroller thumb for a lazy list, and only when some items lie off screen. It
 * keeps four values in composition slots: an offset float state, an interaction source, a shared
 * flow with one slot and an alpha Animatable. Three launched effects are built from these values.
 * ThumbOffsetEffect is keyed on the current offset, ScrollIndexEffect on the first visible index,
 * and ScrollEventEffect on the flow and the animatable. The thumb is moved by the offset state,
 * can be dragged only while shown and while the list is idle, and fades with the animatable's
 * value.
 */
package app.ui5

import androidx.compose.foundation.layout.d_2
import animation.Animatable
import animation.Animatables
import box.Boxes
import foundation.InteractionSources
import gestures.Draggables
import gestures.Orientation
import graphics.AlphaModifiers
import interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import lazylist.LazyListState
import platform.CompositionLocals
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Effects
import runtime.ProgressHolder
import runtime.RuntimeFunctions
import states.InteractionStates
import ui.Modifier
import ui.ModifierCompanion
import unit.Density

class PagerScrollerComposable(
    val state: LazyListState,
    val pageCount: Int,
    val onScroll: () -> Unit,
    val spacing: Float,
    val contentPadding: Long,
    val density: Float
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        // When the two low bits equal 2, nothing changed and bit 0 is clear, so a skipping
        // composer jumps past the whole group.
        if ((changed and 0x3) == 2 && impl.skipping) {
            impl.skipToGroupEnd()
            return
        }

        // No scroller while every item is already visible
        val layoutInfo = state.layoutInfo
        if (layoutInfo.visibleItemsInfo.size >= layoutInfo.totalItemsCount) return
        val localDensity = CompositionLocals.localDensity

        // The density parameter is converted to pixels with the local Density. This pixel value
        // seeds the offset state and is the lower bound of the drag clamp.
        val dragSpacing = (impl.consume(localDensity) as Density).toPx(density)
        val spacingChanged = impl.changed(dragSpacing)
        var offsetValue = impl.rememberedValue()
        val empty = ComposerCompanion.EMPTY
        // A new offset state is created whenever the pixel value changes, so a density change puts
        // the thumb back at dragSpacing.
        if (spacingChanged || offsetValue === empty) {
            offsetValue = RuntimeFunctions.mutableFloatStateOf(dragSpacing)
            impl.updateRememberedValue(offsetValue)
        }
        val offset = offsetValue as ProgressHolder

        val rememberedSource = impl.rememberedValue()
        // An empty slot yields a fresh source from InteractionSources.create. Its collected state
        // later decides whether the fade-related modifier is added.
        val interactionSource =
            (if (rememberedSource === empty) InteractionSources.create(impl) else rememberedSource) as MutableInteractionSource
        val isInteracting = InteractionStates.collectInteractionState(interactionSource, impl)

        var flowValue = impl.rememberedValue()
        if (flowValue === empty) {
            // With one extra buffer slot and DROP_OLDEST, emit never suspends, and only the latest
            // unconsumed event is kept.
            flowValue = MutableSharedFlow<Any?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            impl.updateRememberedValue(flowValue)
        }
        val baselineDensity = flowValue as MutableSharedFlow<Any?>

        val maxOffset = (impl.consume(localDensity) as Density).toPx(0.0f)
        // boundary is the travel limit. pageCount here is the content height that
        // PagerSubcomposeMeasure passes in. For example, 1000 - 16 - 0 - 24 padding = 960.
        val boundary: Float =
            pageCount - dragSpacing - maxOffset - state.layoutInfo.afterContentPadding
        val thumbLength = ScrollerDefaults.thumbLength
        // The thumb length is subtracted so the thumb stays inside the track; a 48 px thumb leaves
        // 912 of the 960.
        val scrollRange = boundary - (impl.consume(localDensity) as Density).toPx(thumbLength)
        val currentOffset: Float = offset.floatValue

        // The effect lambda is rebuilt whenever any value it captures changes, so it never holds
        // old state. The key given to launchedEffect is currentOffset.
        val layoutChanged = impl.changedInstance(layoutInfo) or impl.changed(isInteracting) or
            impl.changed(offset) or impl.changed(dragSpacing) or impl.changed(scrollRange) or
            impl.changed(state) or impl.changedInstance(baselineDensity)
        var offsetEffect = impl.rememberedValue()
        if (layoutChanged || offsetEffect === empty) {
            offsetEffect = ThumbOffsetEffect(
                layoutInfo, dragSpacing, scrollRange, state, baselineDensity, isInteracting, offset, null
            )
            impl.updateRememberedValue(offsetEffect)
        }
        Effects.launchedEffect(impl, currentOffset, offsetEffect as suspend CoroutineScope.() -> Unit)

        // The first visible index is the key for the second effect.
        val firstIndex = state.scrollPosition.index.intValue
        val indexChanged = impl.changed(state) or impl.changed(isInteracting) or impl.changed(boundary) or
            impl.changed(offset) or impl.changed(scrollRange) or impl.changed(dragSpacing) or
            impl.changedInstance(baselineDensity)
        var indexEffect = impl.rememberedValue()
        if (indexChanged || indexEffect === empty) {
            indexEffect = ScrollIndexEffect(
                state, boundary, scrollRange, dragSpacing, baselineDensity, isInteracting, offset, null
            )
            impl.updateRememberedValue(indexEffect)
        }
        Effects.launchedEffect(impl, firstIndex, indexEffect as suspend CoroutineScope.() -> Unit)

        // The Animatable starts at 0, so the thumb starts hidden and cannot be dragged until its
        // value rises above 0.
        var animatableValue = impl.rememberedValue()
        if (animatableValue === empty) {
            animatableValue = Animatables.create(0.0f)
            impl.updateRememberedValue(animatableValue)
        }
        val snapIntoView = animatableValue as Animatable<*, *>
        val visible = (snapIntoView.value as Number).toFloat() > 0.0f

        val flowChanged = impl.changedInstance(baselineDensity) or impl.changed(onScroll) or
            impl.changedInstance(snapIntoView)
        var scrollEffect = impl.rememberedValue()
        if (flowChanged || scrollEffect === empty) {
            // This effect gets the flow, the onScroll callback and the animatable, and it is keyed
            // on both the flow and the animatable.
            scrollEffect = ScrollEventEffect(baselineDensity, onScroll, snapIntoView, null)
            impl.updateRememberedValue(scrollEffect)
        }
        Effects.launchedEffectForKeys(
            baselineDensity, snapIntoView, scrollEffect as suspend CoroutineScope.() -> Unit, impl
        )

        val modifierCompanion = ModifierCompanion.EMPTY
        val offsetChanged = impl.changed(offset)
        var offsetLambda = impl.rememberedValue()
        if (offsetChanged || offsetLambda === empty) {
            // The lambda is rebuilt only when the offset state object changes, and it reads the
            // current float each time it runs.
            offsetLambda = OffsetModifierLambda(offset, 1)
            impl.updateRememberedValue(offsetLambda)
        }
        val offsetModifier = androidx.compose.foundation.layout.a_2.j(
            modifierCompanion, offsetLambda as (Density) -> unit.PixelOffset
        )

        val scrollableState = state.scrollableState
        val dragModifier: Modifier
        // The thumb can only be dragged while it is shown and the list is not scrolling
        if (visible && !scrollableState.isScrollInProgress) {
            // Each branch has its own group key, so switching visibility does not mix the
            // draggable's remembered slots with the empty branch.
            impl.startReplaceGroup(2115167426)
            val dragChanged = impl.changed(offset) or impl.changed(dragSpacing) or impl.changed(scrollRange)
            var dragLambda = impl.rememberedValue()
            if (dragChanged || dragLambda === empty) {
                // Drag deltas go through PagerDrawLambda degree 1, which clamps the offset between
                // dragSpacing and scrollRange + dragSpacing.
                dragLambda = PagerDrawLambda(dragSpacing, scrollRange, offset, 1)
                impl.updateRememberedValue(dragLambda)
            }
            dragModifier = Draggables.draggable(
                modifierCompanion,
                Draggables.rememberDraggableState(dragLambda as (Float) -> Unit, impl),
                Orientation.Vertical,
                false,
                interactionSource,
                false,
                null,
                false,
                244
            )
            impl.end(false)
        } else {
            impl.startReplaceGroup(2115605518)
            impl.end(false)
            dragModifier = modifierCompanion
        }

        // The a_2.e() modifier is added only when the thumb is shown, not being interacted with
        // and the list is not scrolling. The outer alpha again follows the animatable.
        val thumbModifier = AlphaModifiers.alpha(
            d_2.t(
                androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.a_2.p(
                        d_2.f(
                            offsetModifier.then(dragModifier).then(
                                if (visible && !isInteracting.value && !scrollableState.isScrollInProgress) {
                                    androidx.compose.foundation.a_2.e()
                                } else {
                                    modifierCompanion
                                }
                            ),
                            thumbLength
                        ),
                        8.0f, 0.0f, 2
                    ),
                    0.0f, 0.0f, spacing, 0.0f, 11
                ),
                ScrollerDefaults.thumbThickness
            ),
            (snapIntoView.value as Number).toFloat()
        )
        val thumbShape = ScrollerDefaults.thumbShape
        // The thumb is emitted as a Box whose modifier also takes contentPadding and
        // ScrollerDefaults.thumbShape.
        Boxes.box(androidx.compose.foundation.a_2.b(thumbModifier, contentPadding, thumbShape), impl, 0)
    }
}
