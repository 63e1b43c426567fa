/*
 * When the current state does not allow linked manga, loadingFlag is set to false through
 * setSheetOpen; otherwise nothing changes.
 */
package community2

import app.community2.CommunityNewThreadState
import i1.MutableState

class LibraryData(
    private val stateFlow: MutableState<CommunityNewThreadState>,
    private val loadingFlag: MutableState<Boolean>,
) {
    suspend fun run() {
        if (!(stateFlow.value).allowLinkedManga) {
            CommunityThreadFeedScreen.setSheetOpen(loadingFlag, false)
        }
    }
}
