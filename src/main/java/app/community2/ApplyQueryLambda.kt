/*
 * Starts a fresh reply load for the composer state. A blank user token clears the replies and
 * stops; otherwise the state is reset to an empty loading view and the first page is requested.
 */
package app.community2

import app.notify.FileUtils
import app.prefs.AccountUserPreferencesImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ApplyQueryLambda(
    val owner: CommunityComposerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isBlank treats a token made only of whitespace as missing, so such a user never reaches
        // loadReplies.
        if ((owner.settings as AccountUserPreferencesImpl).getUserToken().isBlank()) {
            owner.clearReplies()
            return
        }

        // Replies and nextCursor are emptied before the load, because it runs with append = false
        // and starts from nothing.
        owner.mutableState.update { current ->
            current.copy(
                isLoading = true,
                error = null,
                replies = emptyList(),
                nextCursor = null,
                staffBoard = FileUtils.isStaff(owner.settings),
                isRestricted = false
            )
        }

        owner.loadReplies(cursor = null, append = false, isRefresh = false)
    }
}
