/*
 * Hands the given comment items to the comment loader under this screen's manga id.
 */
package app.cover

internal suspend fun MangaScreenModel.loadComments(items: List<MangaCommentItem>) {
    commentLoader.load(mangaId, items)
}
