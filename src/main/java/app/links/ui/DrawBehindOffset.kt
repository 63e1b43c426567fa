/*
 * Acts as a DrawScope callback that paints one vertical line in borderBottomEnd, placed by the
 * padding in borderTopStart; every Dp value turns into pixels at draw time using the scope's
 * density.
 */
package app.links.ui

import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class DrawBehindOffset(
    private val borderWidthPx: Dp,
    private val borderTopStart: ContentPadding,
    private val borderBottomEnd: Color
) : Function1<DrawScope, Unit> {

    // Draws a vertical line at the start padding, from the top padding down to the bottom padding.
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val strokeWidth = borderWidthPx.toPx()
            // Direction is fixed to left-to-right, so the start padding is always taken from the
            // left edge.
            val direction = LayoutDirection.Ltr
            val x = borderTopStart.calculateStartPadding(direction).toPx()
            val topLeftY = borderTopStart.top.toPx()
            val topLeft = Offset(x, topLeftY)
            // Measured up from the bottom: with height 100px and bottom padding 8px, the line ends
            // at y 92.
            val bottomLeftY = size.height - borderTopStart.bottom.toPx()
            val bottomLeft = Offset(x, bottomLeftY)
            drawLine(
                color = borderBottomEnd,
                start = topLeft,
                end = bottomLeft,
                strokeWidth = strokeWidth
            )
        }
    }
}
