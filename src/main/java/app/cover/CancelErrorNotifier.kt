package app.cover

import errorreport.notifyError

/**
 * Reports a failed cancel through the user's preferences for error reporting.
 */
suspend fun CancelErrorNotifier(error: Throwable, screenModel: MangaScreenModel) {
    val prefs = screenModel.userPreferences
    notifyError(error, prefs)
}
