/*
 * Restarts the indicator composable with the captured radius, count, flags, colors and modifier,
 * ignoring p2.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

/**
 * Content lambda that restarts the indicator composable with the captured arguments.
 */
class RowContentLambda(
    val radius: Float,
    val count: Int,
    defaultFlags: Int,
    val flags: Int,
    val color: Long,
    val borderColor: Long,
    val modifier: uicore.ModifierChain,
) : Lambda<Unit>(2), Function2<composition.ComposeContext, Int, Unit> {
    override fun invoke(p1: composition.ComposeContext, p2: Int) {
        // The mask comes from the constant 1 alone, not from any captured value.
        val mask = composition.ComposeHelpers.updateChangedFlags(1)
        IndicatorComposables.indicator(radius, count, mask, flags, color, borderColor, p1, modifier)
    }
}
