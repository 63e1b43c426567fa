/*
 * Lets the user pick a tracked entry's reading status. AccountSettingsState starts its selection
 * from the track's status, and TrackSelector lists the tracker's statuses with their names.
 * createModel saves the chosen status and goes back.
 */
package eu.kanade.tachiyomi.ui.manga.track

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation.BaseScreen
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import model.Event

/** The choice of the entry's reading status. */
class ContentUpdater(val track: Event, val trackerId: Long) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { AccountSettingsState(track, trackerId) }
        // Options keep the order of tracker.statuses; each pairs a status code with the tracker's
        // name for it.
        TrackSelector("状态", model.tracker.statuses.map { it to model.tracker.statusName(it) }, model.selection, TrackScreenLambda(model, navigator, 0))
    }

    companion object {
        @JvmStatic
        fun Content(screen: ContentUpdater, changed: Int, composer: Composer, flags: Int): Any = restart(composer, changed) { screen.Content() }

        /** Writes the chosen status and goes back. */
        @JvmStatic
        fun createModel(model: AccountSettingsState, navigator: Navigator): Any {
            // Only status changes, since copy keeps every other field; pop is passed to save as
            // its callback.
            model.save({ it.copy(status = model.selection.value) }) { navigator.pop() }
            return Unit
        }
    }
}

/** The status choice's model. */
class AccountSettingsState(track: Event, trackerId: Long) : TrackEditModel(track, trackerId, track.status)
