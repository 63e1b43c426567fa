/*
 * Implements the Tracker calls against MyAnimeList's REST endpoints with OkHttp requests and
 * kotlinx JSON. login fills token and userId, and the other calls build their requests with
 * auth(). The app's 1-based status numbers map to MyAnimeList's status words through STATUSES:
 * bind reads them and update writes them. When the title has no list status, bind falls back to
 * update.
 */
package app.mal

import app.mal.model.MalSearchResult
import app.mal.model.MalUser
import app.tracker.TrackSearch
import app.tracker.Tracker
import eu.kanade.tachiyomi.network.GET
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import model.Event
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/** MyAnimeList (its v2 REST API): the list status of a title is read and written under the title. */
class MyAnimeList(id: Long) : Tracker(id, "MyAnimeList", "mal", "https://api.myanimelist.net") {

    /**
     * A password grant: the form is posted to the token endpoint, and only after token is set is
     * the profile request built; the profile's name becomes userId.
     */
    override suspend fun login(username: String, password: String) {
        val form = FormBody.Builder().add("grant_type", "password").add("username", username).add("password", password).build()
        token = call(Request.Builder().url("$baseUrl/v1/oauth2/token").post(form).build()).str("access_token")
        userId = json.decodeFromJsonElement<MalUser>(call(Request.Builder().url("$baseUrl/v2/users/@me").auth().build())).name
    }

    override suspend fun search(query: String): List<TrackSearch> {
        val url = "$baseUrl/v2/manga".toHttpUrl().newBuilder().addQueryParameter("q", query).addQueryParameter("limit", "20").build()
        // One search request returns up to 20 ids, and then one detail request is made per id, one
        // after another. No hits gives an empty list, a missing title or synopsis becomes empty
        // text, and a missing chapter count becomes 0.
        val ids = json.decodeFromJsonElement<MalSearchResult>(call(Request.Builder().url(url).auth().build())).data.map { it.node.id }
        return ids.map { id ->
            val m = call(Request.Builder().url("$baseUrl/v2/manga/$id?fields=id,title,synopsis,num_chapters").auth().build())
            TrackSearch(id.toLong(), m.str("title").orEmpty(), m.long("num_chapters") ?: 0, "https://myanimelist.net/manga/$id", m.str("synopsis").orEmpty())
        }
    }

    override suspend fun bind(track: Event): Event {
        val m = call(Request.Builder().url("$baseUrl/v2/manga/${track.remoteId}?fields=my_list_status").auth().build())
        // Without a my_list_status object, the local track is pushed with update and returned
        // unchanged.
        val status = m.jsonObject["my_list_status"] as? JsonObject ?: return update(track)
        // Status word to number: "completed" is index 1, so status 2. An unknown word gives -1,
        // which is clamped to 0, so status 1.
        return track.copy(
            status = STATUSES.indexOf(status.str("status")).toLong().coerceAtLeast(0) + 1,
            lastChapterRead = (status.long("num_chapters_read") ?: 0).toFloat(),
            score = (status.long("score") ?: 0).toDouble(),
        )
    }

    override suspend fun update(track: Event): Event {
        // Status number back to a word: status 2 gives index 1, "completed", and 0 or anything
        // above 5 is clamped to the ends of the list. Chapters and score are truncated, so 12.5
        // chapters is sent as 12.
        val form = FormBody.Builder()
            .add("status", STATUSES[(track.status - 1).toInt().coerceIn(STATUSES.indices)])
            .add("num_chapters_read", track.lastChapterRead.toInt().toString())
            .add("score", track.score.toInt().toString())
            .add("start_date", date(track.startDate))
            .add("finish_date", date(track.finishDate))
            .build()
        call(Request.Builder().url("$baseUrl/v2/manga/${track.remoteId}/my_list_status").put(form).auth().build())
        return track
    }

    override suspend fun delete(track: Event) {
        call(Request.Builder().url("$baseUrl/v2/manga/${track.remoteId}/my_list_status").delete().auth().build())
    }

    /**
     * Zero or negative millis sends an empty date; any other value sends the UTC calendar day in
     * ISO form.
     */
    private fun date(millis: Long) = if (millis <= 0) "" else java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString()

    private companion object {
        // Order matters here: a status number is its index in this list plus 1.
        val STATUSES = listOf("reading", "completed", "on_hold", "dropped", "plan_to_read")
    }
}
