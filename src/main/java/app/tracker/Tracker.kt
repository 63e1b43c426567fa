/*
 * The base class for tracker services. Sign-in data for every tracker is kept in the shared
 * preferences file "trackers", under keys that carry the tracker's id. Subclasses implement login,
 * search, bind, update and delete, build requests with auth and jsonBody, send them through call,
 * and read replies with long and str. The five status codes and their names are the same for every
 * tracker.
 */
package app.tracker

import android.app.Application
import android.content.Context
import eu.kanade.tachiyomi.network.awaitSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import model.Event
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** A title found on a tracker. */
data class TrackSearch(val remoteId: Long, val title: String, val totalChapters: Long, val remoteUrl: String, val summary: String)

/**
 * A reading-list service that a manga can be bound to: the user signs in, finds the manga's title there, and the
 * title's entry on the user's list then keeps the reading status, the chapters read, a score and the dates.
 */
abstract class Tracker(val id: Long, val name: String, private val key: String, private val defaultUrl: String) {

    /**
     * This is read when a tracker is constructed, so Application must be registered in Injekt
     * before any tracker is created.
     */
    protected val prefs = Injekt.get<Application>().getSharedPreferences("trackers", Context.MODE_PRIVATE)
    /**
     * Each tracker creates its own client.
     */
    protected val client = OkHttpClient()
    /**
     * ignoreUnknownKeys lets a reply carry fields that decoding does not map.
     */
    protected val json = Json { ignoreUnknownKeys = true }

    /** The service's address; the setting tracker.baseUrl (system property, else preference) points every tracker at one host. */
    val baseUrl: String
        get() = (System.getProperty("tracker.baseUrl") ?: prefs.getString("tracker.baseUrl", null))
            ?.let { it.trimEnd('/') + "/" + key } ?: defaultUrl

    /** The token the service handed out at sign-in. */
    var token: String?
        get() = prefs.getString("token_$id", null)
        /**
         * In SharedPreferences, putString with null removes the key, so setting the token to null
         * makes isLoggedIn false.
         */
        protected set(value) = prefs.edit().putString("token_$id", value).apply()

    /** The signed-in user's id on the service. */
    var userId: String?
        get() = prefs.getString("user_$id", null)
        protected set(value) = prefs.edit().putString("user_$id", value).apply()

    val isLoggedIn: Boolean get() = token != null

    abstract suspend fun login(username: String, password: String)

    /**
     * Removes both keys in one edit. apply writes to disk in the background, but later reads in
     * this process see the removal at once.
     */
    fun logout() = prefs.edit().remove("token_$id").remove("user_$id").apply()

    abstract suspend fun search(query: String): List<TrackSearch>

    /** Binds the manga to a found title: takes the title's entry on the user's list, or adds one from [track]. */
    abstract suspend fun bind(track: Event): Event

    /** Writes the entry's status, progress, score and dates to the service. */
    abstract suspend fun update(track: Event): Event

    /** Takes the title off the user's list. */
    abstract suspend fun delete(track: Event)

    /**
     * Statuses are offered in this order. The names come from STATUS_NAMES.
     */
    val statuses: List<Long> = listOf(READING, COMPLETED, ON_HOLD, DROPPED, PLAN_TO_READ)

    /**
     * An unknown status gives an empty string, not null.
     */
    fun statusName(status: Long): String = STATUS_NAMES[status] ?: ""

    /** Scores from 0 to 10; each service stores them on its own scale. */
    val scores: List<String> = (0..10).map { it.toString() }

    /**
     * The Bearer header is added only while a token is stored. Without a token the request is sent
     * with no Authorization header.
     */
    protected fun Request.Builder.auth(): Request.Builder = apply { token?.let { header("Authorization", "Bearer $it") } }

    protected suspend fun call(request: Request): JsonElement {
        // use closes the response once its body has been read as a string.
        val body = client.newCall(request).awaitSuccess().use { it.body!!.string() }
        // A blank body becomes an empty JSON object, so field lookups on it give null instead of
        // failing.
        return if (body.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(body)
    }

    /**
     * Sends the element's JSON text with the application/json content type.
     */
    protected fun jsonBody(element: JsonElement): RequestBody = element.toString().toRequestBody("application/json".toMediaType())

    /**
     * A missing key gives null. A quoted number such as "12" also reads as 12. It throws if the
     * receiver is not an object, or if the value is an object or an array.
     */
    protected fun JsonElement.long(name: String): Long? = jsonObject[name]?.jsonPrimitive?.longOrNull

    /**
     * Unlike long, an object or array value gives null here instead of throwing. content gives a
     * string's text without quotes, and a JSON null reads as the text null.
     */
    protected fun JsonElement.str(name: String): String? = (jsonObject[name] as? kotlinx.serialization.json.JsonPrimitive)?.content

    companion object {
        /**
         * These codes are shared by every tracker, so a new code has to be added to both statuses
         * and STATUS_NAMES.
         */
        const val READING = 1L
        const val COMPLETED = 2L
        const val ON_HOLD = 3L
        const val DROPPED = 4L
        const val PLAN_TO_READ = 5L

        private val STATUS_NAMES = mapOf(READING to "在读", COMPLETED to "读完", ON_HOLD to "搁置", DROPPED to "弃读", PLAN_TO_READ to "想读")
    }
}
