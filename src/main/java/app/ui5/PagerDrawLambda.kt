/*
 * One function object whose behaviour degree selects. Degrees 0 and 1 treat the argument as a drag
 * delta and add it to the shared ProgressHolder, clamped to the range minOffset to maxOffset +
 * minOffset. Any other degree treats the argument as a DrawScope. It merges the controller's cache
 * nodes into touching runs of the same item class, then asks each run's item to draw itself, but
 * only while the stored layout result still matches the current text length.
 */
package app.ui5

import drawscope.DrawScope
import highlight.CacheItem
import highlight.CacheNode
import highlight.ContentController
import runtime.ProgressHolder
import text.MessageMeasurements
import text.StyleDefaults
import text.StyledText
import text.TextRanges

class PagerDrawLambda private constructor(
    val degree: Int,
    val minOffset: Float,
    val maxOffset: Float,
    val source: Any
) : Function1<Any?, Unit> {

    /**
     * Holder variant: the given degree chooses one of the clamping branches.
     */
    constructor(minOffset: Float, maxOffset: Float, holder: ProgressHolder, degree: Int) :
        this(degree, minOffset, maxOffset, holder)

    /**
     * Controller variant: degree is always 2, which selects the drawing branch.
     */
    constructor(controller: ContentController, minOffset: Float, maxOffset: Float) :
        this(2, minOffset, maxOffset, controller)

    override fun invoke(p1: Any?) {
        when (degree) {
            0 -> {
                val progressHolder = source as ProgressHolder
                // Example: minOffset 10, maxOffset 100, value 105 and delta 20 give the sum 125,
                // which is clamped to 110.
                progressHolder.floatValue =
                    (progressHolder.floatValue + (p1 as Float)).coerceIn(
                        minOffset,
                        maxOffset + minOffset
                    )
            }
            1 -> {
                val progressHolder = source as ProgressHolder
                progressHolder.floatValue =
                    (progressHolder.floatValue + (p1 as Float)).coerceIn(
                        minOffset,
                        maxOffset + minOffset
                    )
            }
            else -> {
                val drawScope = p1 as DrawScope
                val mergedRuns = ArrayList<Pair<Any, StyleDefaults>>()

                val controller = source as ContentController
                val nodes = controller.nodes
                val size = nodes.size

                // Adjacent runs of the same item type whose ranges touch are merged into one range
                for (index in 0 until size) {
                    val run = nodes[index] as CacheNode
                    val lastRun: Pair<Any, StyleDefaults>? = mergedRuns.lastOrNull()
                    val tail = run.tail()
                    // Each range packs its start in the high 32 bits and its end in the low 32
                    // bits. The run's end comes from the tail node's range when there is one,
                    // otherwise from the node's own range.
                    val end = ((tail?.range ?: run.range) and 0xffffffffL).toInt()
                    // Example: a previous run of 0 to 5 and this node starting at 5, with the same
                    // item class, become 0 to 9 if this node ends at 9. A node starting at 6 opens
                    // a new run instead.
                    if (lastRun != null && lastRun.first.javaClass == run.item.javaClass &&
                        (lastRun.second.packedValue and 0xffffffffL).toInt() == (run.range shr 32).toInt()
                    ) {
                        mergedRuns[mergedRuns.lastIndex] =
                            Pair(lastRun.first, StyleDefaults(TextRanges.pack((lastRun.second.packedValue shr 32).toInt(), end)))
                    } else {
                        mergedRuns.add(Pair(run.item, StyleDefaults(TextRanges.pack((run.range shr 32).toInt(), end))))
                    }
                }

                for (mergedRun in mergedRuns) {
                    val item = mergedRun.first as CacheItem
                    val defaults = mergedRun.second.packedValue
                    // The layout result is read again for each run, and a null result skips
                    // drawing that run.
                    val measurements = controller.layoutResultState.value as MessageMeasurements?
                    // Only draw while the layout still matches the current text
                    if (measurements != null &&
                        controller.currentText().text.length ==
                        (measurements.paragraph.intrinsics.annotatedString as StyledText).text.length
                    ) {
                        item.draw(
                            drawScope,
                            measurements,
                            defaults,
                            controller.highlightStyle,
                            minOffset,
                            maxOffset
                        )
                    }
                }
            }
        }
    }
}
