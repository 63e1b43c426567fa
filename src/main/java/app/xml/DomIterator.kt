package app.xml

import app.compose3.wrapAttr
import app.compose3.wrapNode
import dom.XmlNodeList
import model.ElementCollection
import model.IndexedElement
import model.KeyValuePair
import org.w3c.dom.Attr
import org.w3c.dom.NamedNodeMap
import org.w3c.dom.Node
import parser.StringTable
import tree.ChildList

/**
 * Read-only iterator over several kinds of sources; [kind] selects how [source] is read.
 */
internal class DomIterator(
    private val source: Any,
    private val kind: Int
) : Iterator<Any?> {

    private var index = 0

    override fun hasNext(): Boolean = when (kind) {
        0    -> index < (source as XmlNodeList).nodes.length
        1    -> index < (source as ChildList).childCount()
        2    -> index < (source as ElementCollection).size()
        3    -> index < (source as String).length
        // Only entries at the table's current depth are counted.
        4    -> { val t = source as StringTable; index < t.counts[t.depth] }
        else -> index < (source as NamedNodeMap).length
    }

    override fun next(): Any? = when (kind) {
        0    -> { val i = index++; (source as XmlNodeList).nodes.item(i).wrapNode() }
        1    -> (source as ChildList).childAt(index++)
        2    -> { val i = index++; IndexedElement(source as ElementCollection, i) }
        3    -> {
            // Next Unicode code point, joining a surrogate pair into one value
            val s = source as String
            // A high surrogate is joined only when a low one follows it; otherwise the single
            // char is returned as its own value.
            val cp = if (s[index].isHighSurrogate() && index + 1 < s.length && s[index + 1].isLowSurrogate()) {
                val hi = (s[index].code - 0xD800) shl 10
                val lo = (s[index + 1].code - 0xDC00)
                index += 2
                0x10000 + hi + lo
            } else s[index++].code
            cp.toUInt()
        }
        // Index advances after both key and value are read, so both use the same slot.
        4    -> { val t = source as StringTable; KeyValuePair(t.keyAt(index), t.valueAt(index)).also { ++index } }
        else -> {
            val i = index++
            val node: Node = (source as NamedNodeMap).item(i)
            (node as Attr).wrapAttr()
        }
    }
}
