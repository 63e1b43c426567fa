package app.screens

import b2.g0_2
import b2.x0_2

/**
 * Callback form applied to a graphics-layer scope; the scope is assumed to be an x0_2, and the
 * cast throws otherwise.
 */
class GraphicsLayerSetter(@JvmField val value: Float) : (g0_2) -> Unit {
    override fun invoke(graphicsLayer: g0_2) {
        (graphicsLayer as x0_2).b(value)
    }
}
