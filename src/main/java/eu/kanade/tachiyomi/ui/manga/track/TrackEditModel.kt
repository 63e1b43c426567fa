/*
 * Backs the screens that edit one field of a tracker entry. The model looks up its tracker once
 * and keeps the choice in Compose state seeded from initial. save runs in the model's scope: it
 * applies change to the entry given at construction, sends the result to the tracker, stores what
 * the tracker returns, then calls then. restart calls a composable lambda directly with a given
 * composer and the changed flags with the lowest bit set.
 */
package eu.kanade.tachiyomi.ui.manga.track

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import app.track.usecase.TrackWriteUseCase
import app.tracker.Tracker
import app.tracker.TrackerManager
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch
import model.Event
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The model of a screen that edits one field of a manga's tracker entry: [selection] holds the choice, and [save]
 * writes the changed entry to the tracker, then to the library, then goes on with `then`.
 */
abstract class TrackEditModel(val track: Event, trackerId: Long, initial: Long) : ScreenModel {
    /**
     * Throws at construction when no tracker is registered under trackerId.
     */
    val tracker: Tracker = Injekt.get<TrackerManager>().get(trackerId)!!
    val selection = mutableStateOf(initial)

    fun save(change: (Event) -> Event, then: () -> Unit) {
        screenModelScope.launch {
            // change always works on the constructor's track, not on an earlier saved result; when
            // update throws or yields null, nothing is stored and then is not called, so the
            // screen stays open.
            val updated = runCatching { tracker.update(change(track)) }.getOrNull() ?: return@launch
            // Stores the entry the tracker returned, not the locally changed copy.
            Injekt.get<TrackWriteUseCase>().saveTrack(updated)
            then()
        }
    }
}

/** Runs a screen's content with an explicit composer, as the Compose compiler's restart entries do. */
@Suppress("UNCHECKED_CAST")
internal fun restart(composer: Composer, changed: Int, content: @Composable () -> Unit): Any {
    (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    return Unit
}
