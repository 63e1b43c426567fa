/*
 * Models the stack of open markdown containers, such as blockquotes and list items, as parallel
 * arrays. It holds cumulative indentation offsets, a kind character per level ('>' for
 * blockquotes, otherwise a list marker character), and a flag per level. resolve matches this
 * stack against a new line, level by level, and rebuilds the part the line still continues.
 * parseBlockquote tries to open one more level, first as a list item and then as a blockquote. New
 * stacks are produced through withData; the instance arrays are only read.
 */
package markdown

import blocks.withData
import common.ResultStore
import app.errors.CallStateException
import lexer.SpanRange
import mdtext.contentStart
import textutil.isBlankFrom
import kotlin.math.min

open class ConstraintsBase(
    val offsets: IntArray,
    val kinds: CharArray,
    val marks: BooleanArray,
    val count: Int,
) : Constraints {

    /**
     * Compares only the kind characters of the first other.offsets.size levels; offsets and marks
     * are ignored, and other implementations of Constraints never match.
     */
    fun startsWith(
        other: Constraints,
    ) : Boolean {
        if (other !is ConstraintsBase) return false
        if (this.offsets.size < other.offsets.size) return false

        for (i in 0 until other.offsets.size) {
            if (this.kinds[i] != other.kinds[i]) {
                return false
            }
        }
        return true
    }

    /**
     * A null range resolves to the empty stack, and a range whose start is not -1 is rejected.
     * Otherwise step is repeated from the empty stack until it returns its input unchanged, with
     * each call consuming one '>' level and the indented levels that follow it.
     */
    fun resolve(
        c: SpanRange?,
    ): ConstraintsBase {
        if (c == null)
            return empty()

        if (c.start != -1) {
            throw CallStateException("given $c")
        }

        val length = offsets.size
        var position = 0
        val inputText = c.text

        val marker = ResultStore(inputText, 13)

        fun step(constraints: ConstraintsBase): ConstraintsBase {
            if (position >= length) {
                return constraints
            }

            var d = constraints
            var index = contentStart(d, inputText)
            val startRead = index
            var columns = 0
            var extraCols = 0

            // Consumes spaces and tabs until n columns are available, with a tab advancing to the
            // next multiple of 4 (at column 1 it adds 3). Reaching the end of the line counts as
            // unlimited columns, so blank lines satisfy any indentation. Surplus columns stay in
            // extraCols for the next level. On failure, index and extraCols are restored.
            fun match(n: Int): Boolean {
                val savedCols = extraCols
                val savedRead = index
                while (extraCols < n && index < inputText.length) {
                    val char = inputText[index]
                    val size = when (char) {
                        ' ' -> 1
                        '\t' -> 4 - columns % 4
                        else -> break
                    }

                    columns += size
                    extraCols += size
                    index += 1
                }
                if (index == inputText.length) {
                    extraCols = Int.MAX_VALUE
                }
                return if (n <= extraCols) {
                    extraCols -= n
                    true
                } else {
                    index = savedRead
                    extraCols = savedCols
                    false
                }
            }

            val prevCount = if (kinds[position] == '>') {
                // A '>' level continues only if marker reports a width at the line's content
                // start; a null width ends this step and returns the constraints built so far.
                val width = marker(startRead) as Int? ?: return d
                index += width
                position++
                width
            } else null

            val tempPos = position
            val offs = this.offsets
            val kind = this.kinds
            // Each following non-'>' level needs the difference between its offset and the
            // previous one. For example, offsets [2, 5] need 2 and then 3 columns; the first level
            // that does not fit stops the scan.
            while (position < length && kind[position] != '>') {
                val offset = offs[position] - (if (position == 0) 0 else offs[position - 1])
                if (!match(offset)) {
                    break
                }
                position += 1
            }

            if (prevCount != null) {
                // One optional space or tab after the '>' is folded into that level's width.
                val lv = if (match(1)) 1 else 0
                d = withData(d, prevCount + lv, '>', true, index)
            }

            // The matched indented levels are appended after the '>' level in their original
            // order, each with its own width and its mark flag cleared.
            for (j in tempPos until position) {
                val offset = offs[j] - (if (j == 0) 0 else offs[j - 1])
                d = withData(d, offset, kind[j], false, index)
            }

            return d
        }

        var d = empty()
        while (true) {
            val d2 = step(d)
            if (d2 == d) {
                return d
            }
            d = d2
        }
    }

    /**
     * Subclasses can override empty and create to supply their own stack type.
     */
    open fun empty(): ConstraintsBase {
        return EMPTY
    }

    open fun create(
        offsets: IntArray,
        kinds: CharArray,
        marks: BooleanArray,
        count: Int,
    ): ConstraintsBase {
        return ConstraintsBase(
            offsets, kinds, marks, count
        )
    }

    open fun parseListMarker(
        c: SpanRange,
    ): ListMarker? {
        // Bullets are read from the source at c.read, while numbered markers are scanned in c.text
        // from c.start.
        val char = (c.source.value as String)[c.read]

        return when (char) {
            '*', '-', '+' -> {
                ListMarker(1, 1, char)
            }

            else -> {
                val start = c.start
                val text = c.text
                var index = start
                while (index < text.length && text[index] in '0'..'9') {
                    index += 1
                }
                val num = index - start
                // Accepts 1 to 9 digits followed by '.' or ')'. For example, "12." gives num 2 and
                // a marker of length 3; ten digits, or "12:" fails.
                if (index > start && num <= 9 && index < text.length &&
                    (text[index] == '.' || text[index] == ')')
                ) {
                    val markerState = num + 1 // position after punctuation
                    ListMarker(
                        markerState,
                        markerState,
                        text[index],
                    )
                } else {
                    null
                }
            }
        }
    }

    fun lastOffset(): Int {
        // An empty stack reports offset 0.
        return offsets.lastOrNull() ?: 0
    }

    fun parseBlockquote(
        c: SpanRange?,
    ): ConstraintsBase? {
        // No range, an unset start, or a line that is blank from start cannot open a container.
        val c = c ?: return null
        var startPos = c.start
        val text = c.text
        if (startPos == -1 || isBlankFrom(startPos, text)) {
            return null
        }

        // When the line continues right after a tab, indentation starts at the columns left to the
        // next tab stop past lastOffset; for example, lastOffset 6 gives 2.
        var tabOffset = if (startPos > 0 && text[startPos - 1] == '\t') {
            (4 - lastOffset() % 4) % 4
        } else 0

        var index = startPos
        // At most three columns of indentation are allowed before a marker, and any carried tab
        // columns count toward them.
        while (index < text.length && text[index] == ' ' && tabOffset < 3) {
            tabOffset += 1
            index += 1
        }

        val listMarkerConstraints =
            if (index == text.length) null else {
                val marker = parseListMarker(c.subRange(index - startPos)!!)
                if (marker == null) null else {
                    val markerIndex = index + marker.length
                    val end = markerIndex

                    // Measure: spaces before content (tabs expand to 4)
                    // pos starts just after marker
                    var localCol = 0
                    var pos = index + marker.length
                    while (pos < text.length) {
                        when (text[pos]) {
                            ' ' -> {
                                localCol++
                            }

                            '\t' -> {
                                localCol += (4 - localCol % 4)
                            }

                            else -> {
                                break
                            }
                        }
                        pos++
                    }

                    val contentOff = marker.contentOffset
                    // With 1 to 4 spaces after the marker, all of them belong to the item's
                    // content width. With 5 or more, or an empty rest of line, only one column is
                    // counted and content starts just after the marker. No space before text, as
                    // in "-x", is not a list item.
                    when {
                        localCol in 1..4 && pos < text.length ->
                            withData(this, tabOffset + contentOff + localCol, marker.markerChar, true, pos)

                        localCol >= 5 && pos < text.length ->
                            withData(this, tabOffset + contentOff + 1, marker.markerChar, true, min(pos, end + 1))

                        // Empty item (content on next line, nothing after marker)
                        pos == text.length ->
                            withData(this, tabOffset + contentOff + 1, marker.markerChar, true, min(pos, end + 1))

                        else -> null
                    }
                }
            }

        if (listMarkerConstraints != null) {
            return listMarkerConstraints
        }

        // The blockquote attempt recounts indentation from plain spaces only, dropping the tab
        // columns used for lists.
        tabOffset = 0
        index = startPos
        while (index < text.length && text[index] == ' ' && tabOffset < 3) {
            index++
            tabOffset++
        }

        if (index == text.length || text[index] != '>') return null

        index += 1

        // A space or tab after '>', or the end of the line, adds one column to the width. For
        // example, "> a" with no indentation gives width 2 and content at index 2.
        val double = index >= text.length || text[index] == ' ' || text[index] == '\t'
        if (double && index < text.length) {
            index += 1 // consume space
        }

        return withData(this, tabOffset + 1 + if (double) 1 else 0, '>', true, index)
    }

    /**
     * Reports whether any non-'>' level among the first p has its mark set.
     */
    fun hasFlagBefore(p: Int): Boolean {
        var i = 0
        while (i < p) {
            if (kinds[i] != '>' && marks[i]) return true
            i++
        }
        return false
    }

    override fun toString(): String {
        return "MdConstraints: ${kinds.concatToString()}(${lastOffset()})"
    }

    companion object {
        /**
         * A single shared zero-level stack, returned by empty and by resolve for a null range.
         */
        @JvmField
        val EMPTY = ConstraintsBase(IntArray(0), CharArray(0), BooleanArray(0), 0)
    }
}
