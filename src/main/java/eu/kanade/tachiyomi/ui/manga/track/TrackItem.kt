package eu.kanade.tachiyomi.ui.manga.track

import app.tracker.Tracker
import model.Event

/** A signed-in tracker and the manga's entry there (null while the manga isn't bound to it). */
data class TrackItem(val track: Event?, val tracker: Tracker)
