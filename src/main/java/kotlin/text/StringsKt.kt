/*
 * Wraps Kotlin standard library string, CharSequence, StringBuilder and ByteArray extensions as
 * plain functions that take the receiver as an ordinary parameter, often with argument orders that
 * differ from the library's. Many fix an argument the library leaves open, such as
 * case-insensitive matching, a set delimiter or an empty fallback. The mask-taking functions
 * emulate default arguments: a set bit swaps the passed index or limit for the library default. No
 * state is shared, so calls are independent.
 */
@file:JvmName("StringsKt")

package kotlin.text

import content.ContentUpdater

/** Mask bit 2 selects the default start index. */
fun A(sequence: CharSequence, char: Char, startIndex: Int, mask: Int): Int =
    if (mask and 2 != 0) sequence.lastIndexOf(char, ignoreCase = false) else sequence.lastIndexOf(char, startIndex, false)

/** Mask bit 2 selects the default start index. */
fun B(text: String, string: String, startIndex: Int, mask: Int): Int =
    if (mask and 2 != 0) text.lastIndexOf(string, ignoreCase = false) else text.lastIndexOf(string, startIndex, false)

/**
 * Pads with spaces on the right, so C(5, "ab") gives "ab   "; text already at least length long
 * comes back unchanged, and a negative length throws.
 */
fun C(length: Int, text: String): String = text.padEnd(length)

/**
 * D(4, "7") gives "   7" by padding on the left.
 */
fun D(length: Int, text: String): String = text.padStart(length)

/**
 * Each non-blank line gains two leading spaces, so "a\nb" becomes "  a\n  b".
 */
fun E(text: String): String = text.prependIndent("  ")

/**
 * Compares length characters of text from thisOffset with other from index 0, ignoring case;
 * offsets outside either string yield false rather than an exception.
 */
fun F(text: String, other: String, thisOffset: Int, length: Int): Boolean =
    text.regionMatches(thisOffset, other, 0, length, ignoreCase = true)

/**
 * Same region check but case-sensitive, with both offsets supplied by the caller.
 */
fun G(thisOffset: Int, otherOffset: Int, length: Int, text: String, other: String): Boolean =
    text.regionMatches(thisOffset, other, otherOffset, length)

fun H(text: String, suffix: String): String = text.removeSuffix(suffix)

/**
 * Strips a backtick only when one is at each end, so "`id`" gives "id" while "`id" is returned
 * unchanged.
 */
fun I(sequence: CharSequence): CharSequence = sequence.removeSurrounding("`")

fun J(text: String): String = text.removeSurrounding("\"")

/**
 * Zero gives an empty string; a negative count throws.
 */
fun K(count: Int, text: String): String = text.repeat(count)

fun L(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)

fun M(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

fun N(text: String): String = text.replaceIndent()

/**
 * An endIndex below startIndex throws IndexOutOfBoundsException.
 */
fun O(sequence: CharSequence, startIndex: Int, endIndex: Int, replacement: ContentUpdater): StringBuilder =
    sequence.replaceRange(startIndex, endIndex, replacement) as StringBuilder

/**
 * Throws unless text has exactly one character.
 */
fun P(text: String): Char = text.single()

/**
 * Splits on any of the listed characters; adjacent delimiters give empty parts, so "a,,b" on ','
 * gives ["a", "", "b"].
 */
fun Q(sequence: CharSequence, delimiters: CharArray): List<String> = sequence.split(*delimiters)

/** Mask bit 4 selects the default limit. */
fun R(sequence: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
    if (mask and 4 != 0) sequence.split(*delimiters, ignoreCase = false) else sequence.split(*delimiters, ignoreCase = false, limit = limit)

fun S(startIndex: Int, text: String, prefix: String): Boolean = text.startsWith(prefix, startIndex, ignoreCase = true)

fun T(text: String, prefix: String): Boolean = text.startsWith(prefix, ignoreCase = true)

fun U(startIndex: Int, text: String, prefix: String): Boolean = text.startsWith(prefix, startIndex)

fun V(text: String, char: Char): Boolean = text.startsWith(char)

fun W(text: String, prefix: String): Boolean = text.startsWith(prefix)

/**
 * "k=v" on '=' gives "v"; with no delimiter the result is empty rather than the whole text.
 */
fun X(text: String, delimiter: Char): String = text.substringAfter(delimiter, "")

/**
 * Without a '$' the whole text is returned.
 */
fun Y(text: String): String = text.substringAfter('$')

fun Z(text: String, delimiter: String): String = text.substringAfter(delimiter)

/**
 * "a.b.c" gives "c"; with no dot the caller's fallback is returned.
 */
fun a0(text: String, missingDelimiterValue: String): String = text.substringAfterLast('.', missingDelimiterValue)

fun b0(text: String, delimiter: Char): String = text.substringAfterLast(delimiter)

fun c0(text: String, delimiter: String): String = text.substringAfterLast(delimiter)

/**
 * "host:80" gives "host"; with no colon the result is empty.
 */
fun d0(text: String): String = text.substringBefore(':', "")

fun e0(text: String, delimiter: Char): String = text.substringBefore(delimiter)

fun f0(text: String, delimiter: String): String = text.substringBefore(delimiter)

/**
 * "file.tar.gz" gives "file.tar"; with no dot the result is empty.
 */
fun g0(text: String): String = text.substringBeforeLast(".", "")

fun h(builder: StringBuilder, vararg values: String) {
    builder.append(*values)
}

fun h0(text: String, delimiter: Char): String = text.substringBeforeLast(delimiter, "")

/**
 * Cuts text into 16384-character pieces with a shorter final piece, so 20000 characters give
 * pieces of 16384 and 3616.
 */
fun i(text: String): ArrayList<String> = text.chunked(16384) as ArrayList<String>

fun i0(text: String): String = text.substringBeforeLast(".")

fun j(builder: StringBuilder) {
    builder.clear()
}

fun j0(text: String, delimiter: Char): String = text.substringBeforeLast(delimiter)

fun k(sequence: CharSequence, other: CharSequence): Boolean = sequence.contains(other, ignoreCase = true)

fun k0(text: String): String = text.trimMargin()

fun l(sequence: CharSequence, char: Char): Boolean = sequence.contains(char)

fun m(sequence: CharSequence, other: String): Boolean = sequence.contains(other)

/** Mask bit 1 selects the default start index, bit 2 the default end index. */
fun n(bytes: ByteArray, startIndex: Int, endIndex: Int, mask: Int): String =
    bytes.decodeToString(
        if (mask and 1 != 0) 0 else startIndex,
        if (mask and 2 != 0) bytes.size else endIndex,
        false,
    )

/**
 * An empty sequence stays empty instead of throwing.
 */
fun o(sequence: CharSequence): CharSequence = sequence.drop(1)

fun p(sequence: CharSequence): CharSequence = sequence.dropLast(1)

fun q(text: String, suffix: String): Boolean = text.endsWith(suffix, ignoreCase = true)

/**
 * Case-sensitive, so "a.XML" does not match.
 */
fun r(sequence: CharSequence): Boolean = sequence.endsWith(".xml")

fun s(text: String, char: Char): Boolean = text.endsWith(char)

fun t(text: String, suffix: String): Boolean = text.endsWith(suffix)

fun u(text: String, other: String): Boolean = text.equals(other, ignoreCase = true)

fun v(text: String): Char? = text.firstOrNull()

fun w(companion: String.Companion) {
    companion.CASE_INSENSITIVE_ORDER
}

/**
 * Runs from 0 to length minus 1; empty text gives an empty range.
 */
fun x(text: String): IntRange = text.indices

/** Mask bit 2 selects the default start index. */
fun y(sequence: CharSequence, char: Char, startIndex: Int, mask: Int): Int =
    if (mask and 2 != 0) sequence.indexOf(char, ignoreCase = false) else sequence.indexOf(char, startIndex, false)

/** Mask bit 2 selects the default start index. */
fun z(sequence: CharSequence, string: String, startIndex: Int, mask: Int): Int =
    if (mask and 2 != 0) sequence.indexOf(string, ignoreCase = false) else sequence.indexOf(string, startIndex, false)
