package libraryprefs

import filter.PreferenceStore

/** The library's settings, kept in the app's [PreferenceStore] under their own keys. */
class LibraryPreferences(val preferenceStore: PreferenceStore)
