/*
 * Builds one instance of each tracker with a fixed id and finds them by id.
 */
package app.tracker

import app.anilist.Anilist
import app.mal.MyAnimeList
import app.mu.MangaUpdates
import kitsu.Kitsu

/** The trackers the app knows. */
class TrackerManager {
    /**
     * Ids must stay unique, because get returns the first match and the ids key each tracker's
     * stored token.
     */
    val myAnimeList = MyAnimeList(1L)
    val aniList = Anilist(2L)
    val kitsu = Kitsu(3L)
    val mangaUpdates = MangaUpdates(7L)

    val trackers: List<Tracker> = listOf(myAnimeList, aniList, kitsu, mangaUpdates)

    /**
     * Gives null for an unknown id.
     */
    fun get(id: Long): Tracker? = trackers.find { it.id == id }

    /**
     * Reads each stored token on every call, so a login or logout shows up without a rebuild.
     */
    fun loggedInTrackers(): List<Tracker> = trackers.filter { it.isLoggedIn }
}
