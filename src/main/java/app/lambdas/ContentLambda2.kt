/*
 * Restarts a rule composable from captured values, ignoring p2: kind 0 calls horizontalRule and
 * any other kind calls verticalRule, each getting the same size, mask, color and modifier.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

/**
 * Content lambda that restarts one of two rule composables, selected by [kind], with updated
 * change flags.
 */
class ContentLambda2(
    val modifier: uicore.ModifierChain,
    val size: Float,
    val color: Long,
    val flags: Int,
    val mask: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<composition.ComposeContext, Int, Unit> {

    override fun invoke(p1: composition.ComposeContext, p2: Int): Unit = when (kind) {
        0 -> {
            // Bit 1 is ORed into the captured flags before updateChangedFlags, so flags 4 becomes
            // 5 before conversion.
            val combined = composition.ComposeHelpers.updateChangedFlags(flags or 1)
            ContentComposables.horizontalRule(size, combined, mask, color, p1, modifier)
        }
        else -> {
            val combined = composition.ComposeHelpers.updateChangedFlags(flags or 1)
            ContentComposables.verticalRule(size, combined, mask, color, p1, modifier)
        }
    }
}
