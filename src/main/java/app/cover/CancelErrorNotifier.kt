/*
 * Passes an error to reportError together with the screen model's account preferences.
 */
package app.cover

import app.notify.FileUtils.reportError as notifyError

suspend fun CancelErrorNotifier(error: Throwable, screenModel: MangaScreenModel2) {
    val prefs = screenModel.accountPreferences
    notifyError(error, prefs)
}
