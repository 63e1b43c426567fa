package text.entities

import app.xml.sanitize.TextReplacer

/**
 * Una clase para unescapar entidades numéricas XML y HTML.
 * Por ejemplo, `&#10;` se reemplazaría por una nueva línea.
 *
 * @param options Opciones adicionales a aplicar al realizar el unescape.
 */
internal class NumericEntityUnescaper(vararg options: UnescapeOption) : TextReplacer() {
    /**
     * With no options given, a missing semicolon leaves the entity as plain text.
     */
    private val options: Set<UnescapeOption> = if (options.isEmpty()) DEFAULT_OPTIONS else setOf(*options)

    override fun match(index: Int, input: String, builder: StringBuilder): Int {
        var consumed = 0
        val len = input.length
        var c = input[index]
        // The bounds check guarantees that input[index + 2] exists before it is read.
        if (c == '&' && index < len - 2 && input[index + 1] == '#') {
            var i = index + 2
            var isHex = false
            c = input[i]
            if (c == 'x' || c == 'X') {
                ++i
                isHex = true

                // Se requiere al menos un dígito en la cadena #x, `&#x` se mantiene como es.
                if (i == len) {
                    return 0
                }
            }
            // Start of the digits, after "&#" or "&#x"; if no digits follow, the substring is
            // empty and parsing returns 0.
            var start = i
            while (i < len) {
                c = input[i]
                // Se aceptan dígitos decimales y hexadecimales en ambos casos;
                // la conversión posterior rechaza los que no valen.
                if (c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F') {
                    ++i
                    continue
                }
                break
            }
            var semi = false
            // A missing semicolon is accepted unless SemiColonRequired is set, in which case the
            // text stays as is; ErrorIfNoSemiColon throws instead.
            if (i != len && input[i] == ';') {
                semi = true
            } else if (!options.contains(UnescapeOption.SemiColonRequired)) {
                if (options.contains(UnescapeOption.ErrorIfNoSemiColon)) {
                    throw IllegalArgumentException("Semi-colon required at end of numeric entity")
                }
            } else {
                return 0
            }

            // Para convertir, usamos un esquema simplista
            // +2 es por la longitud del prefijo '&#'
            val entityValue: Int
            try {
                val entity = input.substring(start, i)

                entityValue = if (isHex) entity.toInt(16)
                else entity.toInt()
            } catch (err: NumberFormatException) {
                // Values that do not parse leave the text unchanged, including hex letters in
                // decimal mode and numbers that overflow Int.
                return 0
            }
            // Code points above the BMP are written as a surrogate pair, and values above 0x10FFFF
            // throw.
            if (entityValue > 0xFFFF) {
                val chrs = when (entityValue ushr 16) {
                    0 -> {
                        charArrayOf(entityValue.toChar())
                    }

                    in 1..16 -> {
                        CharArray(2).also {
                            // For example, 0x1F600 ushr 10 is 0x7D; adding 0xD7C0 gives the high
                            // surrogate 0xD83D.
                            it[0] = ((entityValue ushr 10) + 0xD7C0).toChar()
                            // For example, 0x1F600 and 0x3FF is 0x200; adding 0xDC00 gives the low
                            // surrogate 0xDE00.
                            it[1] = ((entityValue and 0x3FF) + 0xDC00).toChar()
                        }
                    }

                    else -> {
                        throw IllegalArgumentException()
                    }
                }
                for (ch in chrs) {
                    builder.append(ch)
                }
            } else if (entityValue < 0 || entityValue > 0xFFFF) {
                throw IllegalArgumentException("Invalid Char code: $entityValue")
            } else {
                builder.append(entityValue.toChar())
            }
            // The prefix, "x", digits and ";" are all counted. For example, "&#x41;" gives start 3
            // and i 5, so 5 + 2 - 3 + 1 + 1 = 6 chars.
            consumed = i + 2 - start + (if (isHex) 1 else 0) + if (semi) 1 else 0
        }
        return consumed
    }

    companion object {
        private val DEFAULT_OPTIONS = setOf(UnescapeOption.SemiColonRequired)
    }
}
