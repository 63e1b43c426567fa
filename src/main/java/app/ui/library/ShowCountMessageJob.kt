/*
 * Runs a count request and turns its Result into one snackbar text, either the count or the error.
 */
package app.ui.library

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.notify.AutoIconProvider
import i18n.StringIds

/** Shows a snackbar with the count from [DetailViewModel.countItems]. */
class ShowCountMessageJob(
    private val viewModel: DetailViewModel,
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val sr = viewModel.countItems()
        // A null exception means the Result succeeded, so getOrThrow below cannot throw.
        val t = sr.exceptionOrNull()
        val msg = if (t == null) {
            AutoIconProvider.getFormatted(context, StringIds.COUNT_MESSAGE, sr.getOrThrow())
        } else {
            // Falls back to the localized unknown-error text when the exception has no message.
            AutoIconProvider.getFormatted(context, StringIds.ERROR_TITLE, t.message ?: AutoIconProvider.getText(context, StringIds.UNKNOWN_ERROR))
        }
        snackbarHost.showSnackbar(msg)
    }
}
