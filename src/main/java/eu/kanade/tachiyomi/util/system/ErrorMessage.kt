package eu.kanade.tachiyomi.util.system

/** The text of an error for the user: its message, or the fallback when it has none. */
fun errorMessage(error: Throwable, fallback: String): String = error.formatUserMessageOrDefault(fallback)
