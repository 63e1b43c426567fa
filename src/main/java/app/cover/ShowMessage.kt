/*
 * Shows the given message text in a snackbar through the owner's messages.
 */
package app.cover

internal suspend fun showMessage(
    owner: MangaScreenModel2,
    message: String,
) {
    owner.getMessages().showSnackbar(message)
}
