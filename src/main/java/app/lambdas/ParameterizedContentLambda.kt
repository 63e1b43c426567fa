/*
 * Restarts one of two composables from four untyped captured values, ignoring p2. Kind 0 casts
 * them to modifier, shape, colors and elevation for framedContent. Any other kind passes first
 * without a cast, plus a modifier root, a finite spec and a string, to ModelContent.display.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

/**
 * Content lambda that restarts one of two composables, selected by [kind], with the four captured
 * arguments, the content and updated change flags.
 */
class ParameterizedContentLambda(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val content: composable.ComposableBlock,
    val changed: Int,
    val defaultFlags: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<composition.ComposeContext, Int, Unit> {

    override fun invoke(p1: composition.ComposeContext, p2: Int): Unit = when (kind) {
        0 -> {
            val c = composition.ComposeHelpers.updateChangedFlags(changed or 1)
            // Each cast throws ClassCastException unless first through fourth have the types that
            // this kind expects.
            ContentComposables.framedContent(
                first as uicore.ModifierChain,
                second as drawing.ShapeSpec,
                third as FrameColors,
                fourth as FrameElevation,
                content,
                p1,
                c,
                defaultFlags
            )
        }
        else -> {
            val c = composition.ComposeHelpers.updateChangedFlags(changed or 1)
            media.ModelContent.display(
                first,
                second as uicore.ModifierRoot,
                third as animcore.FiniteSpec,
                fourth as String,
                content,
                p1,
                c,
                defaultFlags
            )
        }
    }
}
