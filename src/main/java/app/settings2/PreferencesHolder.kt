/*
 * Holds a PreferencesOwner as a public property, adding no behavior of its own.
 */
package app.settings2

import app.settings2.PreferencesOwner

class PreferencesHolder(
    val preferences: PreferencesOwner
)
