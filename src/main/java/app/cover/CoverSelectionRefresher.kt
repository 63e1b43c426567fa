/*
 * Rebuilds the detail state's checked category list for a manga. Categories whose id is among the
 * manga's category ids become ItemChecked, and the rest become ItemUnchecked.
 */
package app.cover

import checkbox.ItemChecked
import checkbox.ItemUnchecked
import itemlist.ItemList
import kotlinx.coroutines.flow.update
import manga.Manga

suspend fun CoverSelectionRefresher(screenModel: MangaScreenModel, item: Manga) {
    val chapters = screenModel.getCategories()
    val selection = screenModel.getMangaCategoryIds(item)

    val readField = screenModel.mutableState
    readField.update {
        when (it) {
            // While the screen is still loading there is nothing to update, so the state is
            // returned unchanged.
            LoadingState -> it
            is MangaDetailSuccess -> {
                val rawChecked = chapters.map {
                    if (it.id in selection) ItemChecked(it) else ItemUnchecked(it)
                }
                val checked = ItemList(rawChecked)
                val commentsState = ItemComposables(item, checked)
                it.copy(
                    commentsState = commentsState,
                )
            }
        }
    }
}
