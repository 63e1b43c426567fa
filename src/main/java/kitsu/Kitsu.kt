/*
 * Links a tracked manga to a Kitsu library entry. login gets a token by password grant and then
 * the user's id, which bind needs. bind finds or creates the entry that links the user and the
 * manga. It returns the track with the entry id and, for an existing entry, that entry's status,
 * progress and score. update and delete then address the entry by that id. STATUSES maps status
 * codes in both directions: code n is list position n minus one.
 */
package kitsu

import app.tracker.TrackSearch
import app.tracker.Tracker
import kitsu.user.KitsuUser
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import model.Event
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/** Kitsu (its JSON:API edge API): the user's list is made of library entries that link a user and a manga. */
class Kitsu(id: Long) : Tracker(id, "Kitsu", "kitsu", "https://kitsu.io") {

    override suspend fun login(username: String, password: String) {
        val form = FormBody.Builder().add("grant_type", "password").add("username", username).add("password", password).build()
        // The token is stored before the user lookup because that lookup request is built with
        // auth().
        token = call(Request.Builder().url("$baseUrl/api/oauth/token").post(form).build()).str("access_token")
        val users = call(Request.Builder().url("$baseUrl/api/edge/users?filter[self]=true").auth().build()).jsonObject["data"]!!.jsonArray
        // filter[self]=true asks for the logged-in user, and an empty answer makes first throw.
        userId = json.decodeFromJsonElement<KitsuUser>(users.first()).id
    }

    override suspend fun search(query: String): List<TrackSearch> {
        // Building the URL through HttpUrl encodes the search text.
        val url = "$baseUrl/api/edge/manga".toHttpUrl().newBuilder().addQueryParameter("filter[text]", query).build()
        return data(call(Request.Builder().url(url).auth().build())).map {
            val a = it.jsonObject["attributes"]!!
            val id = it.str("id")!!.toLong()
            // A missing title or synopsis gives "", and a missing chapter count gives 0.
            TrackSearch(id, a.str("canonicalTitle").orEmpty(), a.long("chapterCount") ?: 0, "https://kitsu.io/manga/$id", a.str("synopsis").orEmpty())
        }
    }

    override suspend fun bind(track: Event): Event {
        val url = "$baseUrl/api/edge/library-entries?filter[manga_id]=${track.remoteId}&filter[user_id]=$userId"
        val entry = data(call(Request.Builder().url(url).auth().build())).firstOrNull()
        if (entry == null) {
            // A new entry is built from the track's own values, with relationships that name the
            // user and the manga.
            val body = entryBody(track, null) { putJsonObject("relationships") {
                putJsonObject("user") { putJsonObject("data") { put("id", userId); put("type", "users") } }
                putJsonObject("media") { putJsonObject("data") { put("id", track.remoteId.toString()); put("type", "manga") } }
            } }
            val created = call(Request.Builder().url("$baseUrl/api/edge/library-entries").post(jsonBody(body)).auth().build())
            return track.copy(libraryId = created.jsonObject["data"]!!.str("id")!!.toLong())
        }
        val a = entry.jsonObject["attributes"]!!
        return track.copy(
            libraryId = entry.str("id")!!.toLong(),
            status = STATUSES.indexOf(a.str("status")).toLong().coerceAtLeast(0) + 1,
            lastChapterRead = (a.long("progress") ?: 0).toFloat(),
            score = (a.long("ratingTwenty") ?: 0) / 2.0,
        )
    }

    override suspend fun update(track: Event): Event {
        val body = entryBody(track, track.libraryId) {}
        call(Request.Builder().url("$baseUrl/api/edge/library-entries/${track.libraryId}").patch(jsonBody(body)).auth().build())
        // The response is not read; the track comes back exactly as passed.
        return track
    }

    override suspend fun delete(track: Event) {
        call(Request.Builder().url("$baseUrl/api/edge/library-entries/${track.libraryId}").delete().auth().build())
    }

    private fun data(answer: JsonElement): JsonArray = answer.jsonObject["data"]!!.jsonArray

    private fun entryBody(track: Event, id: Long?, more: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) = buildJsonObject {
        putJsonObject("data") {
            put("type", "libraryEntries")
            // The entry id is written only for an update, as a JSON:API PATCH requires; creation
            // leaves it out.
            id?.let { put("id", it.toString()) }
            putJsonObject("attributes") {
                // Code 3 gives "on_hold". Codes outside 1 to 5 are clamped, so 0 gives "current"
                // and 9 gives "planned".
                put("status", STATUSES[(track.status - 1).toInt().coerceIn(STATUSES.indices)])
                put("progress", track.lastChapterRead.toInt())
                // A score of 8.5 sends 17, and a score that doubles to 0 or less sends JSON null.
                // Dates of 0 or less also send null; any other date goes as a UTC ISO-8601
                // instant.
                put("ratingTwenty", (track.score * 2).toInt().takeIf { it > 0 })
                put("startedAt", track.startDate.takeIf { it > 0 }?.let { java.time.Instant.ofEpochMilli(it).toString() })
                put("finishedAt", track.finishDate.takeIf { it > 0 }?.let { java.time.Instant.ofEpochMilli(it).toString() })
            }
            more()
        }
    }

    private companion object {
        val STATUSES = listOf("current", "completed", "on_hold", "dropped", "planned")
    }
}
