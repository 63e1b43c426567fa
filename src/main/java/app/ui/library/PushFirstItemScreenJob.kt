package app.ui.library

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.cover.MangaDetailScreen
import app.notify.AutoIconProvider
import cafe.adriel.voyager.navigator.Navigator
import i18n.StringIds
import concurrency.withIOContext

/** Opens the detail screen for the entry found by [AppScaffold], or shows a snackbar
 * when the state has no items or no entry is found. */
class PushFirstItemScreenJob(
    private val viewModel: DetailViewModel,
    private val navigator: Navigator,
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // An empty item list skips the lookup entirely and goes straight to the missing-title
        // snackbar.
        val entry: LibraryEntry? = if (viewModel.state.value.items.isEmpty()) {
            null
        } else {
            // The lookup runs inside withIOContext; a null result, like an empty list, leads to the
            // snackbar.
            withIOContext { AppScaffold(viewModel)() }
        }
        if (entry != null) {
            // Navigation uses only the manga id; the detail screen loads the rest itself.
            navigator.push(MangaDetailScreen(entry.item.manga.id))
        } else {
            snackbarHost.showSnackbar(AutoIconProvider.getText(context, StringIds.TITLE_MISSING))
        }
    }
}
