/*
 * Fetches a sync summary and shows its added, updated and removed counts, or the error, in a
 * snackbar.
 */
package app.ui.library

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.notify.AutoIconProvider
import i18n.StringIds

/** Shows a snackbar with the outcome of [DetailViewModel.fetchSyncSummary]. */
class ShowResultMessageJob(
    private val viewModel: DetailViewModel,
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val sr = viewModel.fetchSyncSummary()
        val t = sr.exceptionOrNull()
        val msg = if (t == null) {
            val s = sr.getOrThrow()
            // The three counts fill the sync-success format arguments in the order added, updated,
            // removed.
            AutoIconProvider.getFormatted(context, StringIds.SYNC_SUCCESS, s.added, s.updated, s.removed)
        } else {
            AutoIconProvider.getFormatted(context, StringIds.ERROR_TITLE, t.message ?: AutoIconProvider.getText(context, StringIds.UNKNOWN_ERROR))
        }
        // showSnackbar suspends until the snackbar is dismissed.
        snackbarHost.showSnackbar(msg)
    }
}
