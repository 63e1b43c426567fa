/*
 * Renders the shared ToggleContent with the captured shape, checked state, interaction stream,
 * colors and shape spec, passing null and two zero floats for the remaining parameters; kind 0 and
 * any other kind run identical code.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

/**
 * Content lambda that renders the toggle content unless the composition can be skipped.
 * Both kinds render the same content.
 */
class ContentSlotLambda(
    val shape: Boolean,
    val checked: Boolean,
    val enabled: input.InteractionStream,
    val colors: ToggleColors,
    val typography: drawing.ShapeSpec,
    val kind: Int,
) : Lambda<Unit>(2), Function2<composition.ComposeContext, Int, Unit> {

    override fun invoke(p1: composition.ComposeContext, p2: Int): Unit = when (kind) {
        0 -> {
            // Skips only when p2's low two bits equal 2 and the composer is skipping: p2 = 6 gives
            // 6 and 3 = 2, so it may skip, while p2 = 1 gives 1 and always renders.
            if ((p2 and 3) != 2 || !(p1 as composition.ComposeContextImpl).isSkipping()) {
                val ref = ToggleContent.shared
                ref.render(shape, checked, enabled, null, colors, typography, 0.0f, 0.0f, p1, 100663296, 200)
            } else {
                (p1 as composition.ComposeContextImpl).skipToGroupEnd()
            }
        }
        else -> {
            if ((p2 and 3) != 2 || !(p1 as composition.ComposeContextImpl).isSkipping()) {
                val ref = ToggleContent.shared
                ref.render(shape, checked, enabled, null, colors, typography, 0.0f, 0.0f, p1, 100663296, 200)
            } else {
                (p1 as composition.ComposeContextImpl).skipToGroupEnd()
            }
        }
    }
}
