package app.extension

import extensionmanager.ExtensionManager
import preferences.Preferences

/**
 * Declares a class holding preferences and an extension manager, with no members.
 */
class ExtensionSourcesState(
    private val preferences: Preferences,
    private val extensionManager: ExtensionManager
)
