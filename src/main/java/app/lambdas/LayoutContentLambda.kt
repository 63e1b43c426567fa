/*
 * Wraps modifier with a PlacementLambda bound to the enabled flag and the holder's width and
 * height states, then calls ContainerContent.container with that modifier, the motion spec, state,
 * layout state, shape spec, content color, padding, spacing and content.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

/**
 * Content lambda that attaches a layout callback writing to the holder's two states, then renders
 * the container with the resulting modifier.
 */
class LayoutContentLambda(
    val layoutData: MeasuredStates,
    val modifier: uicore.ModifierChain,
    val enabled: Boolean,
    val colors: animcore.MotionSpec,
    val interaction: composition.StateRef,
    val shape: basics.LayoutState,
    val textStyle: drawing.ShapeSpec,
    val contentColor: Long,
    val padding: Float,
    val spacing: Float,
    val content: composable.ComposableBlock,
) : Lambda<Unit>(2), Function2<composition.ComposeContext, Int, Unit> {

    override fun invoke(p1: composition.ComposeContext, p2: Int): Unit {
        // Skips only when p2's low two bits equal 2 and the composer is skipping; otherwise the
        // callback and modifier are rebuilt.
        if ((p2 and 3) == 2 && (p1 as composition.ComposeContextImpl).isSkipping()) {
            p1.skipToGroupEnd()
            return
        }
        // A new PlacementLambda and modifier chain are created on every composed call, because
        // neither is remembered.
        val interceptor = helpers.PlacementLambda(enabled, layoutData.widthState, layoutData.heightState)
        val chainedModifier = androidx.compose.ui.layout.a_2.b(modifier, interceptor)
        val hullEnabled = colors
        val shapeTransform = content
        ContainerContent.container(
            chainedModifier,
            hullEnabled,
            interaction,
            shape,
            textStyle,
            contentColor,
            padding,
            spacing,
            shapeTransform,
            p1,
            384
        )
    }
}
