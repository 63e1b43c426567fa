@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import androidx.compose.ui.graphics.GraphicsLayerScope as g0_2
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope as x0_2

/**
 * Callback form applied to a graphics-layer scope; the scope is assumed to be an x0_2, and the
 * cast throws otherwise.
 */
class GraphicsLayerSetter(@JvmField val value: Float) : (g0_2) -> Unit {
    override fun invoke(graphicsLayer: g0_2) {
        (graphicsLayer as x0_2).alpha = value
    }
}
