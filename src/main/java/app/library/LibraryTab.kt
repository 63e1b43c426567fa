/*
 * Declares the app's first tab, whose content builds one DetailViewModel, starts its reload, event
 * and loading-flag effects, and draws the shelf with DetailScreenKt.LibraryContent and the current
 * navigator. The model outlives recompositions, and each effect is keyed so that it restarts only
 * when its key changes.
 */
package app.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import app.navigation.AppTab
import app.ui.library.CollectSettingValueJob
import app.ui.library.DetailScreenKt
import app.ui.library.DetailViewModel
import app.ui.library.LaunchEventsJob
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.tiegoo.xyy1.R

/** The bookshelf tab: the library through [DetailViewModel] and [DetailScreenKt]. */
data object LibraryTab : AppTab {

    /**
     * A composable getter, since painterResource can only be called inside composition.
     */
    override val options: TabOptions
        @Composable
        get() = TabOptions(index = 0u, title = "\u4e66\u67b6", icon = painterResource(R.drawable.ic_book_24dp))

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps this one DetailViewModel across recompositions for as long as
        // the screen lives.
        val model = rememberScreenModel { DetailViewModel() }
        // A manga's page adds and removes favourites: the shelf is read again each time it is shown, and on each change;
        // a sync's loading flags show while it runs.
        LaunchedEffect(Unit) { model.reload() }
        // Keyed on the model, so the event job starts once per model instance.
        LaunchedEffect(model) { LaunchEventsJob(model)(this) }
        // The home screen's tab bar is hidden while the shelf loads or syncs.
        val loading = model.state.collectAsState().value.isLoading
        // Keyed on the loading flag, so each flip cancels the running job and starts a fresh
        // CollectSettingValueJob on the model's state.
        LaunchedEffect(loading) { CollectSettingValueJob(model.state)() }
        DetailScreenKt.LibraryContent(model, navigator)
    }
}
