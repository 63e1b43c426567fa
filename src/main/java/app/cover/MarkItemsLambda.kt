/*
 * Sets the favorite flag to the given value only on items that differ, and writes those copies
 * through the progress store in one updateAll call.
 */
package app.cover

import local.ChapterItem
import local.ChapterItemCopy

class MarkItemsLambda(
    val items: List<ChapterItem>,
    val screenModel: MangaDetailScreenModel,
    val favorite: Boolean,
) {
    suspend operator fun invoke() {
        val updated = items.filter { it.favorite != favorite }.map {
            ChapterItemCopy(id = it.id, favorite = favorite)
        }
        screenModel.progressStore.updateAll(updated)
    }
}
