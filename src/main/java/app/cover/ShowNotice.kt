/*
 * Shows one fixed snackbar notice through the owner's messages; it takes no message input.
 */
package app.cover

internal suspend fun showNotice(
    owner: MangaScreenModel2,
) {
    owner.getMessages().showSnackbar("请先登录")
}
