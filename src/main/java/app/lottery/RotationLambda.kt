/*
 * Sets a graphics layer's rotation about its centre, usable as a graphicsLayer block. A fixed
 * angle wins outright; otherwise an enabled segment picks a preset angle, and all other cases
 * leave no rotation.
 */
package app.lottery

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class RotationLambda(
    private val fixedAngle: Boolean,
    private val angle: Float,
    private val segmentIndex: Int,
    private val disabled: Boolean
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Indices 0 to 5 step 60 degrees from -30, so segment 3 gives -30 + 3×60 = 150; other
        // indices give 0.
        val calculatedAngle = if (fixedAngle) {
            angle
        } else if (segmentIndex >= 0 && !disabled) {
            // Rotation that brings the given segment to the pointer
            when (segmentIndex) {
                0 -> -30f
                1 -> 30f
                2 -> 90f
                3 -> 150f
                4 -> 210f
                5 -> 270f
                else -> 0f
            }
        } else {
            0f
        }

        graphicsLayer.rotationZ = calculatedAngle
        graphicsLayer.transformOrigin = TransformOrigin(0.5f, 0.5f)
    }
}
