/*
 * Adapts a six-argument draw function into a single-argument DrawScope block by binding fixed
 * flags, thickness and color, and passing a reader of the animatable so alpha is read at draw
 * time.
 */
package app.scrollbar

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DrawWithContentLambda(
    private val content: (DrawScope, Boolean, Boolean, Float, Color, () -> Float) -> Unit,
    private val showScrollbar: Boolean,
    private val alwaysShow: Boolean,
    private val thickness: Float,
    private val color: Color,
    private val scrollbarState: Animatable<Float, *>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The two booleans go positionally into content's second and third parameters; with
        // ScrollbarDrawer those are canScrollForward and canScrollBackward.
        content(drawScope, showScrollbar, alwaysShow, thickness, color, { scrollbarState.value })
    }
}
