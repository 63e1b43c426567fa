/*
 * Lets the user pick a score for a manga's tracker entry and save it. Content keeps an AboutScreen
 * model, seeded with the entry's score cut to a whole number (7.5 becomes 7). It hands that model,
 * the screen, the navigator and the model's selection to a remembered TrackSheetLambdaA, run with
 * the current composer. The companion's Content lists the tracker's scores in TrackSelector over
 * that same selection; confirming sends a copy of the entry with the chosen score to the model's
 * save, which pops the screen once stored. Header re-runs the screen's Content through restart.
 */
package eu.kanade.tachiyomi.ui.manga.track

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.navigation.BaseScreen
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import model.Event

/** The choice of the entry's score, drawn through [TrackSheetLambdaA]. */
class MangaDetailState(val track: Event, val trackerId: Long) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model while the screen is on the stack, so recomposition
        // does not reset the selection.
        val model = rememberScreenModel { AboutScreen(track, trackerId) }
        // remember reuses one TrackSheetLambdaA across recompositions; it is invoked with the
        // composer in use and no changed flags.
        remember { TrackSheetLambdaA(model, this, navigator, model.selection) }.invoke(currentComposer, 0)
    }

    companion object {
        @JvmStatic
        fun Header(screen: MangaDetailState, changed: Int, composer: Composer, flags: Int): Any = restart(composer, changed) { screen.Content() }

        /** The scores from 0 to 10; 确定 writes the chosen one and goes back. */
        @JvmStatic
        @Composable
        fun Content(navigator: Navigator, model: AboutScreen, screen: MangaDetailState, selection: MutableState<Long>): Any {
            // Each score string becomes both the option's key and its shown text, so it must parse
            // as a whole number, e.g. "7" gives 7L to "7"; a non-number string throws.
            TrackSelector("评分", model.tracker.scores.map { it.toLong() to it }, selection) {
                // The selection is a Long and the entry's score a Double, so 7 is written as 7.0;
                // the pop waits until save has stored the change.
                model.save({ it.copy(score = selection.value.toDouble()) }) { navigator.pop() }
            }
            return Unit
        }
    }
}

/** The score choice's model. */
class AboutScreen(track: Event, trackerId: Long) : TrackEditModel(track, trackerId, track.score.toLong())
