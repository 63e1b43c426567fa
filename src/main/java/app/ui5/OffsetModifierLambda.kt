/*
 * Produces a pixel offset with x 0 and y equal to the holder's float rounded to an int, for any
 * degree; for example 12.6 gives y 13.
 */
package app.ui5

import geometry.Offsets
import runtime.ProgressHolder
import unit.Density
import unit.PixelOffset
import kotlin.math.roundToInt

class OffsetModifierLambda(val density: ProgressHolder, val degree: Int) : Function1<Density, PixelOffset> {
    override fun invoke(scope: Density): PixelOffset {
        return when (degree) {
            0 -> { PixelOffset(Offsets.pack(0, density.floatValue.roundToInt())) }
            else -> { PixelOffset(Offsets.pack(0, density.floatValue.roundToInt())) }
        }
    }
}
