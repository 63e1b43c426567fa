/*
 * Shows a fixed snackbar message through the presenter's snackbar host when run.
 */
package app.cover

internal class CommentStatusUpdate(
  private val presenter: MangaScreenModel2,
) {
  suspend fun run() {
    presenter.snackbarHostState.showSnackbar("已更新评论状态")
  }
}
