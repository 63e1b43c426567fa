package app.settings.theme

/**
 * The singleton that ThemeConstants exposes as its Companion; no file reads a member of it.
 */
object NodeSetter
