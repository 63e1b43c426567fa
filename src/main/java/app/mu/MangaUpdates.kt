/*
 * Implements the Tracker calls against the MangaUpdates API with JSON bodies. login stores the
 * session token and uid. bind reads the title's list entry and rating; when that read fails, it
 * instead adds the title to the list its status maps to and rates it. update moves the entry and
 * sets progress with send, then writes the rating with rate, so each change takes two requests.
 * Status numbers and list ids are converted through LISTS in both directions.
 */
package app.mu

import app.mu.model.MuRating
import app.tracker.TrackSearch
import app.tracker.Tracker
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import model.Event
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** MangaUpdates (its v1 API): the user's lists are numbered (reading, wish, complete, unfinished, on hold); ratings are kept apart. */
class MangaUpdates(id: Long) : Tracker(id, "MangaUpdates", "mangaupdates", "https://api.mangaupdates.com") {

    override suspend fun login(username: String, password: String) {
        val body = buildJsonObject { put("username", username); put("password", password) }
        // A response without context throws a NullPointerException here, so login fails without
        // setting token or userId.
        val context = call(Request.Builder().url("$baseUrl/v1/account/login").put(jsonBody(body)).build()).jsonObject["context"]!!
        token = context.str("session_token")
        userId = context.str("uid")
    }

    override suspend fun search(query: String): List<TrackSearch> {
        val body = buildJsonObject { put("search", query) }
        // A reply without results, or a record without series_id, throws. A missing chapter count
        // becomes 0, and missing text becomes empty.
        return call(Request.Builder().url("$baseUrl/v1/series/search").post(jsonBody(body)).auth().build()).jsonObject["results"]!!.jsonArray.map {
            val r = it.jsonObject["record"]!!
            TrackSearch(r.long("series_id")!!, r.str("title").orEmpty(), r.long("latest_chapter") ?: 0, r.str("url").orEmpty(), r.str("description").orEmpty())
        }
    }

    override suspend fun bind(track: Event): Event {
        // runCatching turns any failure of this read, not only a missing entry, into null, and
        // null takes the add path.
        val item = runCatching { call(Request.Builder().url("$baseUrl/v1/lists/series/${track.remoteId}").auth().build()) }.getOrNull()
        if (item == null) {
            val added = track.copy(libraryId = listFor(track))
            send("add", added)
            rate(added)
            return added
        }
        // A failed rating read leaves the score at 0.0 below.
        val rating = runCatching { call(Request.Builder().url("$baseUrl/v1/series/${track.remoteId}/rating").auth().build()) }.getOrNull()
        // A missing list_id falls back to LISTS[0]. List 4 is index 2, so status 3, and an unknown
        // id is clamped to status 1.
        val listId = item.long("list_id") ?: LISTS[0]
        return track.copy(
            libraryId = listId,
            status = LISTS.indexOf(listId).toLong().coerceAtLeast(0) + 1,
            lastChapterRead = (item.jsonObject["status"]?.long("chapter") ?: 0).toFloat(),
            score = rating?.let { json.decodeFromJsonElement(MuRating.serializer(), it).rating } ?: 0.0,
        )
    }

    override suspend fun update(track: Event): Event {
        val updated = track.copy(libraryId = listFor(track))
        send("update", updated)
        rate(updated)
        return updated
    }

    /**
     * Status 2 gives index 1, which is list 2. Statuses below 1 or above 5 are clamped to the
     * first or last list.
     */
    private fun listFor(track: Event) = LISTS[(track.status - 1).toInt().coerceIn(LISTS.indices)]

    private suspend fun rate(track: Event) {
        // A score of 0 or less is sent as a null rating.
        val rating = json.encodeToString(MuRating(track.score.takeIf { it > 0 }))
        call(Request.Builder().url("$baseUrl/v1/series/${track.remoteId}/rating").put(rating.toRequestBody("application/json".toMediaType())).auth().build())
    }

    override suspend fun delete(track: Event) {
        // The body is a JSON array that holds only the remote id.
        call(Request.Builder().url("$baseUrl/v1/lists/series/delete").post(jsonBody(buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive(track.remoteId)) })).auth().build())
    }

    /** Adds the title to a list, or moves it and sets its progress. */
    private suspend fun send(action: String, track: Event) {
        // A one-element array carrying the series id, the target list, and the read chapter
        // truncated to a whole number, so 12.5 becomes 12.
        val item = buildJsonArray {
            add(buildJsonObject {
                putJsonObject("series") { put("id", track.remoteId) }
                put("list_id", track.libraryId)
                putJsonObject("status") { put("chapter", track.lastChapterRead.toInt()) }
            })
        }
        // action is either add or update, and it picks the endpoint.
        call(Request.Builder().url("$baseUrl/v1/lists/series/$action").post(jsonBody(item)).auth().build())
    }

    private companion object {
        /** The list of each of the app's statuses: reading, complete, on hold, unfinished (dropped), wish (plan to read). */
        val LISTS = listOf(0L, 2L, 4L, 3L, 1L)
    }
}
