/*
 * Fills a list of remote ids for the thread's linked manga, matching each against already resolved
 * entries.
 */
package community2

import i1.MutableState
import sources.ResolvedManga
import app.community2.CommunityThreadDetailState

private suspend fun collectPageIds(
    collectPageIds: MutableState<Boolean>,
    thread2: MutableState<CommunityThreadDetailState>,
    linkedMangasResolved: MutableState<List<ResolvedManga>>,
    linkedMangaIds: MutableState<List<Long>>,
) {
    // When the flag is false, linkedMangaIds keeps its previous value.
    if (collectPageIds.value) {
        linkedMangaIds.value =
            thread2.value.replyLinkedMangas.mapNotNull { linked ->
                val resolved = linkedMangasResolved.value.firstOrNull { it.isSameSource(linked) }
                resolved?.remote?.id
            }
    }
}
