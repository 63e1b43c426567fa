package text.entities

/**
 * Una subclase de [CharTranslator] para escapar entidades numéricas XML y HTML.
 * Por ejemplo, se puede configurar para convertir cualquier punto de código mayor a 0x7F.
 *
 * @param range El intervalo de puntos de código para escapar.
 */
internal class NumericEntityEscaper(private val range: IntRange) : CharTranslator() {
    override fun translateChar(codePoint: Int, output: StringBuilder): Boolean {
        // The range is inclusive, and chars outside it pass through unchanged.
        if (codePoint !in range) return false

        with(output) {
            append("&#")
            // Always written in decimal. For example, 'é' (233) becomes "&#233;".
            append(codePoint.toString(10))
            append(';')
        }
        return true
    }
}
