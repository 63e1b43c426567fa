package app.cover

/**
 * Shows a fixed snackbar message that asks the user to log in.
 */
private suspend fun showNotice(
    owner: MangaScreenModel,
) {
    owner.appTheme.showSnackbar("请先登录")
}
