/*
 * Passes the error to the reportCommentsError extension, together with the owner's preferences.
 */
package app.cover

import app.notify.reportCommentsError

private suspend fun reportCommentsError(
    error: Throwable,
    owner: MangaScreenModel,
) {
    error.reportCommentsError(owner.preferences)
}
