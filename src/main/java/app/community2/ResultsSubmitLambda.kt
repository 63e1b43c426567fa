/*
 * Starts a new message query for the search state. A blank user token clears the results and ends
 * the call. Otherwise the results and cursor are emptied and loading is flagged, and the first
 * batch is fetched with no cursor and without appending.
 */
package app.community2

import app.prefs.AccountUserPreferencesImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ResultsSubmitLambda(
    val owner: SearchRequestState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((owner.settings as AccountUserPreferencesImpl).getUserToken().isBlank()) {
            owner.clearResults()
            return
        }

        owner.mutableState.update { current ->
            current.copy(
                isLoading = true,
                error = null,
                results = emptyList(),
                nextCursor = null
            )
        }

        owner.fetchMessages(cursor = null, append = false, isSearch = false)
    }
}
