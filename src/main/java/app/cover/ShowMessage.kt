package app.cover

/**
 * Shows the given text as a snackbar through the app theme.
 */
private suspend fun showMessage(
    owner: MangaScreenModel,
    message: String,
) {
    owner.getMessages().showSnackbar(message)
}
