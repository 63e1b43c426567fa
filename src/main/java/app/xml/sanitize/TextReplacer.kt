package app.xml.sanitize

/**
 * Handles replacing text using some rules they define.
 */
abstract class TextReplacer {
    /**
     * Appends replaced text from [subsequence] to [output].
     *
     * @param position Current position (inclusive) in [subsequence] from which
     * to start matching.
     * @param subsequence Text that is being processed; includes text starting at [position].
     * @param output Target for replacement text.
     * @return Length of progress in [subsequence] that was matched to a replacement rule.
     * Return `0` if no matching rules were found.
     */
    abstract fun match(
        position: Int,
        subsequence: String,
        output: StringBuilder,
    ): Int

    /**
     * Process [text] for replacements.
     * Does nothing and returns [text] if the processor won't find any replacements.
     *
     * @return [text] processed for replacements.
     */
    fun replace(text: String): String {
        // Capacity is twice the input length because replacements may be longer than the text they
        // replace.
        val output = StringBuilder(text.length * 2)
        val maxIndex = text.length
        var i = 0
        while (i < maxIndex) {
            // A replacer appends to output only when it returns a non-zero length; otherwise the
            // character is copied unchanged here.
            val matched = match(i, text, output)
            if (matched == 0) {
                val nextChar = text[i]
                output.append(nextChar)
                i++
                // Some text encodes characters with 2 `char`s.
                i += output.addLowSurrogate(i - 1, nextChar, text)
            } else {
                // Skip the characters the rule consumed.
                repeat(matched) { i++ }
            }
        }
        return output.toString()
    }

    /**
     * Keeps a surrogate pair together so no rule runs on its second half. Returns the extra chars
     * consumed, 0 or 1. For a two-char emoji at index 0, both chars are appended and i moves from
     * 0 to 2.
     */
    private fun StringBuilder.addLowSurrogate(
        index: Int,
        loadedChar: Char,
        text: String,
    ): Int {
        val lowSurrogateIndex = index + 1
        // A high surrogate at the end of text, or one not followed by a low surrogate, is copied
        // alone.
        if (!loadedChar.isHighSurrogate() || lowSurrogateIndex >= text.length) return 0
        val nextChar = text[lowSurrogateIndex]
        if (nextChar.isLowSurrogate()) {
            append(nextChar)
            return 1
        } else {
            return 0
        }
    }
}
