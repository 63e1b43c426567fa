/*
 * Acts as a draw callback that fills the entire draw area with the given color only while visible
 * is true.
 */
package app.book.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class HighlightDrawer(
    private val color: Color,
    private val visible: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        if (visible) {
            drawScope.drawRect(color)
        }
    }
}
