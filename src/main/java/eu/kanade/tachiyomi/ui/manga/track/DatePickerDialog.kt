/*
 * Confirms removing a tracked entry's start or finish date; AccountSettingsViewModel.createAccount
 * pushes it above the date chooser. Its model starts with 0 as the selection. show saves a copy of
 * the track with the chosen date set to 0, then pops back to BoardState.
 */
package eu.kanade.tachiyomi.ui.manga.track

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.navigation.BaseScreen
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import model.Event

/** The removal of the entry's start or finish date. */
class DatePickerDialog(val track: Event, val trackerId: Long, val start: Boolean) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { DateSelectionState(track, trackerId, start) }
        // The same text serves the title and the question, so both name the date being removed.
        val what = if (start) "开始日期" else "完成日期"
        AppScaffold(topBar = { AppBar("移除$what", navigateUp = navigator::pop, scrollBehavior = it) }) { padding ->
            Column(Modifier.padding(padding).padding(16.dp)) {
                Text("从 ${model.tracker.name} 移除$what？")
                Button(onClick = { TrackScreenLambda(model, navigator, 3).invoke() }) { Text("移除") }
            }
        }
    }

    companion object {
        @JvmStatic
        fun Content(screen: DatePickerDialog, changed: Int, composer: Composer, flags: Int): Any = restart(composer, changed) { screen.Content() }

        /** Removes the date and goes back to the tracking home. */
        @JvmStatic
        fun show(model: DateSelectionState, navigator: Navigator): Any {
            // 0 is the value the other track screens read as no date; popUntil stops at
            // BoardState, so the date chooser beneath this screen closes too.
            model.save({ if (model.start) it.copy(startDate = 0) else it.copy(finishDate = 0) }) { navigator.popUntil { it is BoardState } }
            return Unit
        }
    }
}

/** The date removal's model. */
class DateSelectionState(track: Event, trackerId: Long, val start: Boolean) : TrackEditModel(track, trackerId, 0)
