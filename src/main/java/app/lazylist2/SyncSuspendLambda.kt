/*
 * Shows a snackbar for a paging load failure and retries the paged load if the user taps its
 * action. The suspend invoke returns without showing anything when the list has no items or when
 * there is no failure. The message comes from feedKeys and the action label from string resources.
 */
package app.lazylist2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.loading.LoadFailure
import app.notify.ResourceStrings
import app.paging.PagedItems
import app.stringres.StringIds
import kotlinx.coroutines.CoroutineScope

class SyncSuspendLambda(
    val items: PagedItems,
    val failure: LoadFailure?,
    val feedAdapter: SnackbarHostState,
    val feedKeys: (LoadFailure) -> String,
    val contextMap: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (items.itemCount() <= 0) return

        val epNum = failure ?: return

        val segment = feedKeys(epNum)
        val thumbs = ResourceStrings.resolve(contextMap, StringIds.snackbarAction)

        // showSnackbar suspends until the snackbar is dismissed or its action is tapped.
        val action = feedAdapter.showSnackbar(
            message = segment,
            actionLabel = thumbs
        )

        when (action) {
            SnackbarResult.Dismissed -> {
                feedAdapter.currentSnackbarData?.dismiss()
            }

            SnackbarResult.ActionPerformed -> {
                items.retry()
            }
        }
    }
}
