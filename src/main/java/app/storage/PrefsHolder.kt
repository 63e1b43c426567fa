package app.storage

import android.content.SharedPreferences

/**
 * Holds the app's shared preferences, so values such as the last pop-up announcement seen can be
 * written outside the typed preference stores.
 */
class PrefsHolder(val prefs: SharedPreferences)
