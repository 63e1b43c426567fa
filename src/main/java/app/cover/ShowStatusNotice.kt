/*
 * Shows a different fixed snackbar notice; like showNotice, it takes no message input.
 */
package app.cover

internal suspend fun showStatusNotice(
    owner: MangaScreenModel2,
) {
    owner.getMessages().showSnackbar("发布成功")
}
