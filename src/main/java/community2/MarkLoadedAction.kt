/*
 * Starts the inbox model's first refresh only once, because loaded is set before the refresh is
 * requested.
 */
package community2

import app.community2.CommunityReplyInboxScreenModel

class MarkLoadedAction(val store: CommunityReplyInboxScreenModel) {
    suspend fun invoke() {
        if (!store.loaded) {
            store.loaded = true
            store.requestRefresh()
        }
    }
}
