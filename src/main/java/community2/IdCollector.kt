/*
 * Collects into resultState the ids of entries matching each linked manga in itemsState, but only
 * when the sheet check on enabledState passes.
 */
package community2

import app.community2.CommunityNewThreadState
import i1.MutableState
import qo.Event

class IdCollector(private val enabledState: MutableState<Boolean>, private val itemsState: MutableState<CommunityNewThreadState>, private val entriesState: MutableState<List<Event>>, private val resultState: MutableState<List<Long>>) {
    suspend fun collectIds() {
        if (CommunityThreadFeedScreen.isSheetVisible(enabledState)) {
            val linkedMangas = itemsState.value.linkedMangas
            // Mangas with no matching entry or no item are dropped, so the result may be shorter
            // than linkedMangas.
            resultState.value = linkedMangas.mapNotNull { linkedMangaDto ->
                entriesState.value.firstOrNull { event -> MangaComposables.matchesSource(event, linkedMangaDto) }?.item?.id
            }
        }
    }
}
