/*
 * Runs a fresh message query on the search state with the same steps as ResultsSubmitLambda. A
 * blank token clears the results. Any other token empties the results and cursor, sets isLoading
 * and fetches from the start with append off.
 */
package app.community2

import app.prefs.AccountUserPreferencesImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SubmitQueryLambda(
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
