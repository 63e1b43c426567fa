/*
 * Asks whether to stop tracking a manga and carries out the answer. Content holds a remembered
 * flag for also deleting on the tracker's side. It shows the question with the tracker's name and
 * the title, a checkbox row bound to that flag, and cancel and remove buttons that hand the model,
 * the navigator and the flag to helper objects. The companion's createRequest only goes back,
 * while onToggle asks the PendingRequest model to remove and goes back once that is done.
 * PendingRequest's Boolean state turns true when a removal starts, which keeps a second tap from
 * starting another.
 */
package eu.kanade.tachiyomi.ui.manga.track

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.navigation.BaseScreen
import app.track.usecase.TrackSyncUseCase
import app.tracker.Tracker
import app.tracker.TrackerManager
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import model.Event
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The removal of the manga's entry: always from the app, and from the tracker's list too when that box is ticked. */
class PendingRequestActions(val mangaId: Long, val track: Event, val trackerId: Long) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { PendingRequest(mangaId, track, trackerId) }
        // Starts unticked, so by default the tracker's own list is left alone; plain remember
        // keeps it only while this composition lives.
        val removeRemote = remember { mutableStateOf(false) }
        AppScaffold(topBar = { AppBar("移除追踪", navigateUp = navigator::pop, scrollBehavior = it) }) { padding ->
            Column(Modifier.padding(padding).padding(16.dp)) {
                Text("不再在 ${model.tracker.name} 追踪《${track.title}》？")
                // The whole row toggles by passing the opposite of the current value, so tapping
                // the label flips the box just as tapping the box does.
                Row(Modifier.clickable { TrackToggleLambda(removeRemote, 5).invoke(!removeRemote.value) }, verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox reports its new value, which is passed on unchanged.
                    Checkbox(checked = removeRemote.value, onCheckedChange = { TrackToggleLambda(removeRemote, 5).invoke(it) })
                    Text("同时从 ${model.tracker.name} 的列表删除")
                }
                Row {
                    TextButton(onClick = { TrackScreenLambda(model, navigator, 5).invoke() }) { Text("取消") }
                    // The flag is read at click time, so the box as it stands when the button is
                    // pressed decides the remote delete.
                    Button(onClick = { TrackStateLambda(model, navigator, removeRemote, 1).invoke(removeRemote.value) }) { Text("移除") }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun Content(screen: PendingRequestActions, changed: Int, composer: Composer, flags: Int): Any = restart(composer, changed) { screen.Content() }

        /** Leaves the entry as it is. */
        @JvmStatic
        fun createRequest(model: PendingRequest, navigator: Navigator): Any {
            // The model is not touched, so nothing is removed.
            navigator.pop()
            return Unit
        }

        /** Removes the entry from the app, and from the tracker's list when [removeRemote], then goes back. */
        @JvmStatic
        fun onToggle(model: PendingRequest, navigator: Navigator, state: MutableState<Boolean>, removeRemote: Boolean): Any {
            // The pop runs inside the model's coroutine after the removal finishes, not at once.
            model.remove(removeRemote) { navigator.pop() }
            return Unit
        }
    }
}

/** The removal's model; its state tells whether the removal runs. */
class PendingRequest(private val mangaId: Long, private val track: Event, trackerId: Long) : StateScreenModel<Boolean>(false) {
    /**
     * Throws at construction when the tracker manager has no tracker for trackerId, so the id must
     * name a registered tracker.
     */
    val tracker: Tracker = Injekt.get<TrackerManager>().get(trackerId)!!

    fun remove(removeRemote: Boolean, then: () -> Unit) {
        // A call while a removal has started returns at once, so two quick taps on the remove
        // button start one removal.
        if (state.value) return
        // Set before the launch so the guard holds even before the coroutine gets to run.
        mutableState.value = true
        screenModelScope.launch {
            // A failing remote delete is swallowed, so the local step below still runs.
            if (removeRemote) runCatching { tracker.delete(track) }
            // Runs whether the remote delete was skipped, succeeded or failed.
            Injekt.get<TrackSyncUseCase>().syncTracks(mangaId, tracker.id)
            // The flag is never set back to false here, so one model removes at most once.
            then()
        }
    }
}
