/*
 * Turns an error message into text for the user; formatUserMessage does the work, and the
 * Throwable extension calls it with no prefix or suffix.
 */
package eu.kanade.tachiyomi.util.system

/**
 * Text for showing an error to the user: the message between the optional prefix and suffix, or
 * the fallback when there is no message.
 */
fun formatUserMessage(message: String?, fallback: String, prefix: String?, suffix: String?): String {
    val text = message?.trim()
    // A null or blank message gives the fallback, e.g. "  " trims to empty.
    if (text.isNullOrEmpty()) return fallback
    // A null prefix or suffix counts as empty; prefix "Error: " with message " timeout " gives
    // "Error: timeout".
    return prefix.orEmpty() + text + suffix.orEmpty()
}

fun Throwable.formatUserMessageOrDefault(fallback: String): String = formatUserMessage(message, fallback, null, null)
