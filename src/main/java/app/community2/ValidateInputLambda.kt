/*
 * Either clears the thread list's replies or resets paging and reloads them, depending on the
 * stored access token.
 */
package app.community2

import app.common.BrightnessSettings
import app.prefs.AccountUserPreferencesImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Clears the replies when there is no access token; otherwise resets the list and reloads it.
 */
class ValidateInputLambda(
    private val viewModel: ThreadListModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // isBlank means a token made only of whitespace also counts as missing.
        if ((viewModel.preferences as AccountUserPreferencesImpl).accessToken().isBlank()) {
            viewModel.clearReplies()
        } else {
            // Setting nextCursor to null and endReached to false makes paging start over.
            // isLoading is set before the load begins.
            viewModel.mutableState.update {
                it.copy(
                    replies = emptyList(),
                    error = null,
                    nextCursor = null,
                    isStaff = BrightnessSettings.isStaff(viewModel.preferences),
                    isLoading = true,
                    endReached = false,
                )
            }
            viewModel.loadReplies(null, false, true)
        }
    }
}
