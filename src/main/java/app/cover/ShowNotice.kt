package app.cover

/**
 * Shows a fixed snackbar message that asks the user to log in.
 */
private suspend fun showNotice(
    owner: MangaScreenModel,
) {
    owner.getMessages().showSnackbar("请先登录")
}
