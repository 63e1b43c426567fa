package app.ui3

import kotlin.math.roundToInt
import m4.TextComposer
import app.ui.compose.AppThemeApplier
import app.ui5.PlacementBlock

/**
 * Measures four content groups. The heights of the first two bound a range, the third is
 * measured with the incoming constraints and the fourth at full width with a fixed 24dp height.
 * The layout height grows from the first height by [fraction] of that range plus the 24dp.
 */
class FractionMeasurePolicy(val fraction: i1.f3_2<*>) : r2.m0_2 {
    override fun measure_3p2s80s(
        measureScope: r2.l0_2,
        list: List<List<r2.i0_2>>,
        constraints: Long,
    ): r2.k0_2 {
        val layers = list as ArrayList<List<r2.i0_2>>
        val startLayer = layers[0]
        val endLayer = layers[1]
        val contentLayer = layers[2]
        val barLayer = layers[3]
        // Measured heights: the first group sets the minimum and the second sets the top of the
        // range.
        val minHeight = startLayer.single().F(constraints).i
        val heightRange = endLayer.single().F(constraints).i - minHeight
        val barHeight = measureScope.a0(24)
        val contentPlaceable = contentLayer.single().F(constraints)
        val barMeasurable = barLayer.single()
        val widthPx = o3.a_2.i(constraints)
        // A negative width or bar height is rejected before fixed constraints are built from it.
        if (widthPx < 0 || barHeight < 0) {
            TextComposer.throwIllegalArgument("width($widthPx) and height($barHeight) must be >= 0")
        }
        val barPlaceable = barMeasurable.F(AppThemeApplier.fixed(widthPx, widthPx, barHeight, barHeight))
        // The layout height scales both the range and the bar by fraction, then adds the minimum.
        // For example, min 100, end 300, bar 24 and fraction 0.5 give 0.5 × 224 + 100 = 212.
        val height = ((fraction.value as Number).toFloat() * (heightRange + barHeight)).roundToInt() + minHeight
        return r2.l0_2.q0(
            measureScope,
            o3.a_2.i(constraints),
            height,
            PlacementBlock(contentPlaceable, height, barHeight, barPlaceable)
        )
    }
}
