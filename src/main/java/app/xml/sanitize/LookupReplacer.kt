/*
 * Replaces text by exact lookup in key/value pairs, taking the longest key that matches at a
 * position. init records each key's first character and the shortest and longest key lengths,
 * which narrow each search.
 */
package app.xml.sanitize

class LookupReplacer(
    lookupMap: List<Pair<String, String>>,
) : TextReplacer() {
    private val replacements = mutableMapOf<String, String>()
    private val firstChars = mutableSetOf<UShort>()
    private val minKeyLength: Int
    private val maxKeyLength: Int

    init {
        var minimum = Int.MAX_VALUE
        var maximum = 0
        lookupMap.forEach { (key, value) ->
            replacements[key] = value
            // key[0] requires every key to be nonempty; a duplicate key keeps its last value.
            firstChars += key[0].code.toUShort()
            val length = key.length
            if (length < minimum) minimum = length
            if (length > maximum) maximum = length
        }
        minKeyLength = minimum
        maxKeyLength = maximum
    }

    override fun match(
        position: Int,
        subsequence: String,
        output: StringBuilder,
    ): Int {
        // This check eliminates most calls to the lookup
        // by determining if any key starts with `first`.
        val first = subsequence[position].code.toUShort()
        if (first !in firstChars) return 0
        // Tries lengths from the longest down. For example, with keys of length 2 and 5 at
        // position 8 of a 10-char text, it tries only length 2.
        var foundLength = maxKeyLength
        if (position + foundLength > subsequence.length) {
            foundLength = subsequence.length - position
        }
        if (minKeyLength > foundLength) return 0
        while (true) {
            val match = subsequence.subSequence(position, position + foundLength).toString()
            val replacement = replacements[match]
            if (replacement != null) {
                output.append(replacement)
                return match.length
            }
            if (foundLength == minKeyLength) break
            foundLength--
        }
        return 0
    }
}
