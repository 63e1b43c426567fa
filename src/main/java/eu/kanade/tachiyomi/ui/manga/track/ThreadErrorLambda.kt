/*
 * Lets the user pick how many chapters of a manga are read and save it. Content keeps a
 * ChangeCoverAction model seeded with the read count cut to a whole number. It offers every count
 * from 0 to an upper bound and passes a TrackScreenLambda built from the model and navigator as
 * the confirm action. The companion's handle writes the selection back as a Float through the
 * model's save and goes back once it is stored.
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

/** The choice of the chapters read: up to the title's chapter count, or, while that is unknown, some past the read ones. */
class ThreadErrorLambda(val track: Event, val trackerId: Long) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { ChangeCoverAction(track, trackerId) }
        // A known count ends the list there, e.g. 50 gives 0..50; with a count of 0, 12.5 chapters
        // read gives 12 + 100 = 112, so 0..112.
        val last = if (track.totalChapters > 0) track.totalChapters else track.lastChapterRead.toLong() + 100
        // Each value is shown as its own number, and a range has no repeats, so the list keys stay
        // distinct.
        TrackSelector("章节", (0..last).map { it to it.toString() }, model.selection, TrackScreenLambda(model, navigator, 4))
    }

    companion object {
        @JvmStatic
        fun Content(screen: ThreadErrorLambda, changed: Int, composer: Composer, flags: Int): Any = restart(composer, changed) { screen.Content() }

        /** Writes the chosen chapter count and goes back. */
        @JvmStatic
        fun handle(model: ChangeCoverAction, navigator: Navigator): Any {
            // A choice of 12 is written as 12.0f.
            model.save({ it.copy(lastChapterRead = model.selection.value.toFloat()) }) { navigator.pop() }
            return Unit
        }
    }
}

/** The chapter choice's model. */
class ChangeCoverAction(track: Event, trackerId: Long) : TrackEditModel(track, trackerId, track.lastChapterRead.toLong())
