package app.cover

private suspend fun showErrorNotice(
    owner: MangaScreenModel,
    error: Throwable,
) {
    // Uses the error's message, or the fixed fallback text when there is none usable.
    val message = MangaScreenModel.errorMessage(error, "点赞操作失败")
    owner.appTheme.showSnackbar(message)
}
