/*
 * Shows a fixed deletion message in a snackbar from getMessages.
 */
package app.cover

internal suspend fun MangaScreenModel2.showDeletedComment() {
    getMessages().showSnackbar(message = "已删除评论")
}
