@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope

/**
 * Callback form applied to a graphics-layer scope; the scope is assumed to be a ReusableGraphicsLayerScope, and the
 * cast throws otherwise.
 */
class GraphicsLayerSetter(@JvmField val value: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        (graphicsLayer as ReusableGraphicsLayerScope).alpha = value
    }
}
