package app.extension

import preferences.Preferences

/**
 * Declares a class holding preferences, with no members of its own.
 */
class ExtensionPreferences(
    private val preferences: Preferences
)
