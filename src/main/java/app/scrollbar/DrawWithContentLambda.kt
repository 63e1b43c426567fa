package app.scrollbar

import androidx.compose.animation.core.Animatable as e_2
import androidx.compose.ui.graphics.Color as w_2
import androidx.compose.ui.graphics.drawscope.DrawScope as c_2

internal class DrawWithContentLambda(
    private val content: (c_2, Boolean, Boolean, Float, w_2, () -> Float) -> Unit,
    private val showScrollbar: Boolean,
    private val alwaysShow: Boolean,
    private val thickness: Float,
    private val color: w_2,
    private val scrollbarState: e_2<Float, *>
) : (c_2) -> Unit {
    override fun invoke(drawScope: c_2) {
        // Alpha is passed as a lambda so the animated value is read at draw time, not captured
        // once here.
        content(drawScope, showScrollbar, alwaysShow, thickness, color, { scrollbarState.value })
    }
}
