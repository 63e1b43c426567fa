/*
 * Marks the entry's id as a favorite in the repository; it always sets true and never clears the
 * flag.
 */
package app.cover

import remote.Manga

class ToggleItemLambda(
    val screenModel: MangaDetailScreenModel,
    val entry: Manga,
) {
    suspend operator fun invoke() {
        val accepted = entry.id
        screenModel.favoriteRepository.setFavorite(accepted, true)
    }
}
