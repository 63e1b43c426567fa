/*
 * Connects the tracker base to AniList's GraphQL endpoint. login trades a username and password
 * for a token and then looks up the viewer's id. The other calls send a query document with
 * variables through post, and query unwraps its data field. bind reads the user's list entry and
 * falls back to update when there is none. update saves status, progress, score and dates and
 * returns the entry id.
 */
package app.anilist

import app.tracker.TrackSearch
import app.tracker.Tracker
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import model.Event
import okhttp3.FormBody
import okhttp3.Request

/** AniList (its GraphQL API): a title's entry on the user's list is a MediaList; scores are kept out of 100. */
class Anilist(id: Long) : Tracker(id, "AniList", "anilist", "https://graphql.anilist.co") {

    override suspend fun login(username: String, password: String) {
        val form = FormBody.Builder().add("grant_type", "password").add("username", username).add("password", password).build()
        // The token is stored before the Viewer query is sent.
        token = call(Request.Builder().url("$baseUrl/api/v2/oauth/token").post(form).build()).str("access_token")
        // userId is kept as a string, and bind turns it back into a number.
        userId = query("query Viewer { Viewer { id } }", buildJsonObject {})["Viewer"]!!.long("id").toString()
    }

    override suspend fun search(query: String): List<TrackSearch> {
        val result = json.decodeFromJsonElement<SearchResult>(post(
            "query Search(\$query: String) { Page { media(search: \$query, type: MANGA) { id title { userPreferred } chapters description siteUrl } } }",
            buildJsonObject { put("query", query) },
        ))
        return result.data.page.media.map {
            // Missing titles, URLs and descriptions become empty strings, and a missing chapter
            // count becomes 0.
            TrackSearch(it.id, it.title.userPreferred.orEmpty(), it.chapters ?: 0, it.siteUrl.orEmpty(), it.description.orEmpty())
        }
    }

    override suspend fun bind(track: Event): Event {
        // userId!! requires a completed login. A title with no list entry is not a JSON object,
        // and update then creates the entry.
        val list = query(
            "query MediaList(\$userId: Int, \$mediaId: Int) { MediaList(userId: \$userId, mediaId: \$mediaId) { id status progress score(format: POINT_100) } }",
            buildJsonObject { put("userId", userId!!.toLong()); put("mediaId", track.remoteId) },
        )["MediaList"] as? JsonObject ?: return update(track)
        return track.copy(
            libraryId = list.long("id"),
            status = STATUSES.indexOf(list.str("status")).toLong().coerceAtLeast(0) + 1,
            lastChapterRead = (list.long("progress") ?: 0).toFloat(),
            score = (list.long("score") ?: 0) / 10.0,
        )
    }

    override suspend fun update(track: Event): Event {
        val saved = query(
            "mutation SaveMediaListEntry(\$mediaId: Int, \$status: MediaListStatus, \$progress: Int, \$scoreRaw: Int, \$startedAt: FuzzyDateInput, \$completedAt: FuzzyDateInput) " +
                "{ SaveMediaListEntry(mediaId: \$mediaId, status: \$status, progress: \$progress, scoreRaw: \$scoreRaw, startedAt: \$startedAt, completedAt: \$completedAt) { id } }",
            buildJsonObject {
                put("mediaId", track.remoteId)
                // Status 1 sends CURRENT. Values outside 1 to 5 are clamped, so 0 sends CURRENT
                // and 9 sends PLANNING.
                put("status", STATUSES[(track.status - 1).toInt().coerceIn(STATUSES.indices)])
                put("progress", track.lastChapterRead.toInt())
                // The reverse of bind, so 8.5 is sent as 85; fractions below a tenth are
                // truncated.
                put("scoreRaw", (track.score * 10).toInt())
                // A date of zero or less leaves the object empty.
                putJsonObject("startedAt") { date(track.startDate) }
                putJsonObject("completedAt") { date(track.finishDate) }
            },
        )
        return track.copy(libraryId = saved["SaveMediaListEntry"]!!.long("id"))
    }

    override suspend fun delete(track: Event) {
        query("mutation DeleteMediaListEntry(\$id: Int) { DeleteMediaListEntry(id: \$id) { deleted } }", buildJsonObject { put("id", track.libraryId) })
    }

    private fun kotlinx.serialization.json.JsonObjectBuilder.date(millis: Long) {
        if (millis <= 0) return
        // Dates are taken in UTC, so the stored day does not shift with the device's time zone.
        val d = java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneOffset.UTC).toLocalDate()
        put("year", d.year); put("month", d.monthValue); put("day", d.dayOfMonth)
    }

    /** Runs a GraphQL operation and gives its data. */
    private suspend fun query(query: String, variables: JsonObject): JsonObject =
        (post(query, variables) as JsonObject)["data"]!!.jsonObject

    /** Sends a GraphQL operation and gives the whole answer. */
    private suspend fun post(query: String, variables: JsonObject): JsonElement {
        val body = buildJsonObject { put("query", query); put("variables", variables) }
        // Every operation goes to the endpoint root with auth applied, while the token request in
        // login uses call directly.
        return call(Request.Builder().url("$baseUrl/").post(jsonBody(body)).auth().build())
    }

    private companion object {
        val STATUSES = listOf("CURRENT", "COMPLETED", "PAUSED", "DROPPED", "PLANNING")
    }
}
