/*
 * Gives each key request the next label in labels, chosen by a shared counter; the resource type
 * and size are ignored.
 */
package app.ui3

import app.errors.ResourceType
import s9.CounterSource
import app.links.ui.CounterUtils
import placeholder.state.ImageSizeMapper

class CyclicStringFormatter(
    val labels: List<String>,
    val sequenceSource: CounterSource,
) : ImageSizeMapper {

    override fun resolveKey(resourceType: ResourceType, widthPx: Int, heightPx: Int): String {
        val index = CounterUtils.nextCount(sequenceSource)
        // With three labels, count 4 picks labels[1]; an empty labels list throws
        // ArithmeticException.
        return labels[index % labels.size] + " "
    }
}
