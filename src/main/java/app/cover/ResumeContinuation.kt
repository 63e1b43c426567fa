/*
 * Asks the owner MangaScreenModel2 to refresh its manga, and does nothing else.
 */
package app.cover

private suspend fun resumeContinuation(
    owner: MangaScreenModel2,
) {
    owner.refreshManga()
}
