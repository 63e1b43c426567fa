/*
 * Declares a class holding preferences and an extension manager, with no members.
 */
package app.extension

import extensionmanager.ExtensionManager
import preferences.Preferences

class ExtensionInstallState(
    private val preferences: Preferences,
    private val extensionManager: ExtensionManager
)
