/*
 * Applies one step of a pinch-and-pan gesture to the shared zoom, offset and zoomed states that
 * the calling composable reads. The zoom is multiplied and clamped first. The offset limits are
 * then worked out from the new zoom and the size of the pointer area, so the allowed pan range
 * grows as the zoom grows.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.ranges.coerceIn

/**
 * Transform-gesture callback. The third argument scales the current zoom, and the second is a pan
 * delta added to the stored offset. The first argument is never read, and the fourth is only
 * checked to be a Float.
 */
class ZoomOffsetHandler(
    @JvmField val layoutInfo: PointerInputScope,
    @JvmField val zoomState: MutableFloatState,
    @JvmField val offsetState: MutableState<Offset>,
    @JvmField val zoomedState: MutableState<Boolean>,
) : (Offset, Offset, Float, Float) -> Unit {

    /**
     * Every call writes all three states and returns nothing.
     */
    override fun invoke(firstArg: Offset, pan: Offset, zoomChange: Float, unusedArg: Float) {
        val zoom = this.zoomState
        // The new zoom is clamped to 0.5..3.0; for example, 2.5 × 1.5 = 3.75 is stored as 3.0.
        // Every later read sees the clamped value.
        zoom.floatValue = (zoom.floatValue * zoomChange).coerceIn(0.5F, 3.0F)
        // This is read after the write, so the test below sees the clamped zoom.
        val zoomValue = zoom.floatValue
        val offset = this.offsetState
        val zoomed = this.zoomedState
        // At a zoom of exactly 1.0 or below, the pan is discarded and the offset returns to zero.
        if (zoomValue > 1.0F) {
            // Keep the panned offset inside the bounds of the zoomed content.
            val newX = pan.x + offset.value.x
            val layout = this.layoutInfo
            // Width is the high 32 bits of layout.p and height the low 32. With a width of 1000
            // and a zoom of 2.0, x is held to -500..500.
            val width = layout.size.width.toFloat()
            // The limit is half the extra width. At zoom 1.5 and width 800 it is 0.5 × 800 / 2 =
            // 200, so x is kept within -200..200.
            val minX = -((zoom.floatValue - 1.0F) * width / 2.0F)
            val clampedX = newX.coerceIn(minX, (zoom.floatValue - 1.0F) * width / 2.0F)
            // Y follows the same rule with the height and is clamped separately from x.
            val newY = pan.y + offset.value.y
            val height = layout.size.height.toFloat()
            val minY = -((zoom.floatValue - 1.0F) * height / 2.0F)
            offset.value = Offset(clampedX, newY.coerceIn(minY, (zoom.floatValue - 1.0F) * height / 2.0F))
            // zoomed is true exactly when the zoom is above 1.
            zoomed.value = true
        } else {
            // This also recentres the content when a pinch brings the zoom back to 1.0 or below.
            offset.value = Offset(0f, 0f)
            zoomed.value = false
        }
    }
}
