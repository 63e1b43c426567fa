/*
 * Flips one language's membership in the stored language set, removing it if present and adding it
 * if absent.
 */
package app.settings2

import app.settings2.PreferencesOwner

class LanguageToggler(
    val preferences: PreferencesOwner
) {
    fun toggleLanguage(language: String) {
        // Membership is read before the write, so two calls in a row restore the original set.
        val isEnabled = language in preferences.languages().get()
        val setting = preferences.languages()
        val current = setting.get()
        setting.set(if (isEnabled) current.minus(language) else current.plus(language))
    }
}
