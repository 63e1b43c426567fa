package app.cover

/**
 * Shows a fixed snackbar message after a successful post.
 */
private suspend fun showStatusNotice(
    owner: MangaScreenModel,
) {
    owner.getMessages().showSnackbar("发布成功")
}
