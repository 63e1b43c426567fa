/*
 * Holds a PreferencesOwner as a public property and adds no behavior.
 */
package app.settings2

import app.settings2.PreferencesOwner

class AppPreferencesHolder(
    val preferences: PreferencesOwner
)
