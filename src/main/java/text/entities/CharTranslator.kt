/*
 * Offers the char at index to translateChar as its code and reports one char consumed when that
 * returns true, else zero.
 */
package text.entities

import app.xml.sanitize.TextReplacer

internal abstract class CharTranslator : TextReplacer() {
    override fun match(index: Int, input: String, builder: StringBuilder): Int {
        val c = input[index]
        return if (translateChar(c.code, builder)) {
            1
        } else {
            0
        }
    }

    abstract fun translateChar(codePoint: Int, output: StringBuilder): Boolean
}
