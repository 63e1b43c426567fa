/*
 * Tries its replacers in constructor order at each position and returns the first nonzero match
 * length, or 0 if none match.
 */
package app.xml.sanitize

class CompositeReplacer(
    vararg processors: TextReplacer,
) : TextReplacer() {
    private val replacers = arrayListOf<TextReplacer>(*processors)

    override fun match(
        position: Int,
        subsequence: String,
        output: StringBuilder,
    ): Int {
        replacers.forEach {
            val matched = it.match(position, subsequence, output)
            if (matched != 0) return matched
        }
        return 0
    }
}
