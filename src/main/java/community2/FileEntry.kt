/*
 * Refreshes targetFlow with a sorted list from loader. run does nothing unless loadingFlag is
 * true. It then sets busyFlag false through setSheetOpen, and it loads only when the current
 * CommunityNewThreadState has allowLinkedManga set.
 */
package community2

import app.community2.CommunityNewThreadState
import app.flow.SortComparator
import i1.MutableState
import model.DataLoader

class FileEntry(
    private val loadingFlag: MutableState<Boolean>,
    private val busyFlag: MutableState<Boolean>,
    private val stateFlow: MutableState<Any?>,
    private val loader: DataLoader,
    private val targetFlow: MutableState<List<Any?>>,
) {
    suspend fun run() {
        if (!CommunityThreadFeedScreen.isBooleanStateTrue(loadingFlag)) return
        CommunityThreadFeedScreen.setSheetOpen(busyFlag, false)
        val linkkingEnabled = (stateFlow.value as CommunityNewThreadState).allowLinkedManga
        if (linkkingEnabled) {
            val loaded = try {
                loader.load() as List<Any?>
            } catch (_: Throwable) {
                emptyList()
            }
            targetFlow.value = loaded.sortedWith(SortComparator(7))
        }
    }
}
