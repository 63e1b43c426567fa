/*
 * Passes the manga and comment id to the comment filter helper for removal.
 */
package app.cover

import uo.Manga

internal suspend fun MangaScreenModel.removeComment(manga: Manga, commentId: Long) {
    commentFilterHelper.removeComment(manga = manga, commentId = commentId)
}
