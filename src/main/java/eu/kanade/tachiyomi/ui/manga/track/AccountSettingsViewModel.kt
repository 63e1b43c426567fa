/*
 * Lets the user pick a start or finish date for a tracked entry, then save it or open its removal.
 * Content builds a CommunityRepositoryToken from the track and opens a Material date picker on the
 * current date or today. Its buttons go through TrackScreenLambda and TrackResultLambda. The
 * companion's static handlers take the model and navigator as arguments and return Unit as Any.
 * onSelect copies only the chosen field into the track; createAccount pushes DatePickerDialog with
 * the same start flag.
 */
package eu.kanade.tachiyomi.ui.manga.track

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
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

/** The dates that an entry's start or finish date may take: from [lowerBound] to [upperBound] (0: no bound). */
class TrackDateRange(@JvmField val lowerBound: Long, @JvmField val upperBound: Long)

/**
 * The choice of the entry's start date ([start]) or finish date: no later than today, a start no later than the
 * finish, a finish no earlier than the start ([TrackSelectableDates]); 移除 opens the date's removal.
 */
class AccountSettingsViewModel(val track: Event, val trackerId: Long, val start: Boolean) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model for the screen's lifetime, so recomposition doesn't
        // rebuild it.
        val model = rememberScreenModel { CommunityRepositoryToken(track, trackerId, start) }
        // Only a value above 0 counts as a set date; 0 means none.
        val current = if (start) track.startDate else track.finishDate
        // Opens on the stored date, or on now when none is set; a track with startDate 0 opens on
        // today.
        val picker = rememberDatePickerState(
            initialSelectedDateMillis = current.takeIf { it > 0 } ?: System.currentTimeMillis(),
            selectableDates = TrackSelectableDates(this),
        )
        AppScaffold(topBar = { AppBar(if (start) "开始日期" else "完成日期", navigateUp = navigator::pop, scrollBehavior = it) }) { padding ->
            Column(Modifier.padding(padding)) {
                DatePicker(state = picker, showModeToggle = false)
                Row(Modifier.fillMaxWidth().padding(16.dp)) {
                    // 移除 appears only when the field holds a date, since otherwise there is
                    // nothing to remove.
                    if (current > 0) OutlinedButton(onClick = { TrackScreenLambda(model, navigator, 2).invoke() }) { Text("移除") }
                    // Does nothing while the picker has no selection, because selectedDateMillis
                    // is then null.
                    Button(onClick = { picker.selectedDateMillis?.let { TrackResultLambda(0, model, navigator).invoke(it) } }) { Text("确定") }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun Content(screen: AccountSettingsViewModel, changed: Int, composer: Composer, flags: Int): Any = restart(composer, changed) { screen.Content() }

        /** Whether the chosen date is bounded above (a start date, by the finish date) rather than below. */
        @JvmStatic
        fun useUpperBound(screen: AccountSettingsViewModel): Boolean = screen.start

        /**
         * Both ends are the dates of the Event the screen was opened with, whichever field is
         * being chosen.
         */
        @JvmStatic
        fun getDateRange(screen: AccountSettingsViewModel): TrackDateRange = TrackDateRange(screen.track.startDate, screen.track.finishDate)

        /** Writes the chosen date and goes back. */
        @JvmStatic
        fun onSelect(model: CommunityRepositoryToken, navigator: Navigator, millis: Long): Any {
            // copy changes only the field this screen edits; navigator.pop is handed to save as
            // its callback instead of being called here.
            model.save({ if (model.start) it.copy(startDate = millis) else it.copy(finishDate = millis) }) { navigator.pop() }
            return Unit
        }

        /** Opens the date's removal. */
        @JvmStatic
        fun createAccount(model: CommunityRepositoryToken, navigator: Navigator): Any {
            // Pushed on top of this screen; DatePickerDialog.show later pops back to BoardState,
            // which closes this chooser as well.
            navigator.push(DatePickerDialog(model.track, model.tracker.id, model.start))
            return Unit
        }
    }
}

/** The date choice's model. */
class CommunityRepositoryToken(track: Event, trackerId: Long, val start: Boolean) :
    TrackEditModel(track, trackerId, if (start) track.startDate else track.finishDate)
