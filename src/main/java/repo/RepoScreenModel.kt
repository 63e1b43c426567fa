/*
 * Keeps the screen's RepoState in a state flow and changes it from coroutines in screenModelScope:
 * one load on creation, then the add and remove flows. Adding checks the text, looks up the stored
 * rows, fetches repo.json over HTTP and inserts a row. Removing deletes the row by its address.
 * Each full reload rebuilds RepoState from the table, which also resets the dialog and the error,
 * so a finished add or delete closes its dialog.
 */
package repo

import app.cash.sqldelight.db.SqlCursor
import app.data.query.DatabaseHandler
import app.data.query.ExtensionRepoQueries
import app.data.query.ExtensionRepoRowMapper
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import eu.kanade.tachiyomi.network.GET
import eu.kanade.tachiyomi.network.awaitSuccess
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** One extension repository: its index address. */
data class RepoDescriptor(val url: String)

/** The add-a-repository dialog (RepoActionThunk kind 0 shows it). */
class ScreenModelStateHolder private constructor() {
    /**
     * A single instance stands for the add dialog, so the screen can match it by identity.
     */
    companion object {
        @JvmField val instance = ScreenModelStateHolder()
    }
}

/** Asks to delete [repo]. */
data class DeleteRepoDialog(val repo: RepoDescriptor)

/** The repositories, the dialog shown (null, [ScreenModelStateHolder] or [DeleteRepoDialog]) and the add dialog's error. */
data class RepoState(val repos: List<RepoDescriptor>, val dialog: Any? = null, val error: RepoError? = null)

/**
 * The extension repositories, rows of the library's extension_repos table (read and written through the
 * [DatabaseHandler]). A repository is added with the name, website and signing key its repo.json gives.
 */
class RepoScreenModel : StateScreenModel<RepoState>(RepoState(emptyList())) {
    /**
     * Resolved from Injekt when the model is built, so a DatabaseHandler must be registered before
     * the screen opens.
     */
    private val handler = Injekt.get<DatabaseHandler>()
    /**
     * A client of its own, used only to fetch repo.json.
     */
    private val client = OkHttpClient()

    init {
        // Replaces the whole state, so a dialog opened before this load finishes is closed by it.
        screenModelScope.launch { mutableState.value = RepoState(repos(handler)) }
    }

    /** Shows [dialog] (null: none); returns the new state. */
    fun update(dialog: Any?): RepoState {
        // Each change of dialog clears the error, so a reopened add dialog shows no stale message.
        mutableState.value = state.value.copy(dialog = dialog, error = null)
        return state.value
    }

    /**
     * Adds [url] if it is an http(s) address of a repository not yet listed (by address or by signing key) whose
     * repo.json answers, else shows why not; returns the state before the answer.
     */
    fun add(url: String): RepoState {
        val baseUrl = url.trimEnd('/')
        // The pattern is checked on the trimmed text the caller passes; a space inside the address
        // fails \S+.
        if (!url.matches(Regex("https?://\\S+"))) {
            mutableState.value = state.value.copy(error = InvalidUrlError.instance)
            return state.value
        }
        screenModelScope.launch {
            // The lookup is given baseUrl; finding any row means the address is already stored.
            val listed = handler.awaitOneOrNull { ExtensionRepoQueries(this, baseUrl, ExtensionRepoRowMapper { b, _, _, _, _ -> b }) }
            // The fetch is skipped for a listed address. Any failure while fetching or parsing
            // turns into a null meta, which becomes InvalidUrlError below.
            val meta = if (listed != null) null else runCatching { meta(baseUrl) }.getOrNull()
            val sameKey = meta?.let { m ->
                handler.awaitOneOrNull { ExtensionRepoQueries(this, m.getString("signingKeyFingerprint"), { c: SqlCursor -> c.getString(0)!! }) }
            }
            // Finding an existing row wins over a failed fetch; with no row and no meta the
            // address counts as invalid.
            val error = when {
                listed != null || sameKey != null -> RepoAlreadyExistsError.instance
                meta == null -> InvalidUrlError.instance
                else -> null
            }
            if (error != null) {
                // Copies the current state, so the add dialog stays open with the error under the
                // field.
                mutableState.value = state.value.copy(error = error)
                return@launch
            }
            // The table refuses a second row of the same address or signing key (one added meanwhile).
            val added = runCatching {
                // meta is non-null here, because a null meta always sets an error above. A missing
                // or empty shortName is stored as null.
                handler.await {
                    extensionCategoryQueries.insertExtensionRepo(baseUrl, meta!!.getString("name"), meta.optString("shortName").ifEmpty { null },
                        meta.getString("website"), meta.getString("signingKeyFingerprint"))
                }
            }
            // On success the full reload closes the dialog; if the insert throws, the dialog stays
            // open and shows RepoAlreadyExistsError.
            mutableState.value = if (added.isSuccess) RepoState(repos(handler)) else state.value.copy(error = RepoAlreadyExistsError.instance)
        }
        return state.value
    }

    fun remove(repo: RepoDescriptor): RepoState {
        screenModelScope.launch {
            // One bound parameter, at index 0, holds the address that the row was listed under.
            handler.await { driver.execute(null, "DELETE FROM extension_repos WHERE base_url = ?", 1) { bindString(0, repo.url) } }
            // Reloading also clears the delete dialog.
            mutableState.value = RepoState(repos(handler))
        }
        return state.value
    }

    /** The "meta" object of the repository's repo.json. */
    private suspend fun meta(baseUrl: String): JSONObject =
        JSONObject(client.newCall(GET("$baseUrl/repo.json")).awaitSuccess().use { it.body!!.string() }).getJSONObject("meta")

    /**
     * repos is shared by init, add and remove so that all three list the repositories in the same
     * address order.
     */
    companion object {
        /** The stored repositories, by address. */
        suspend fun repos(handler: DatabaseHandler): List<RepoDescriptor> =
            handler.awaitList { extensionCategoryQueries.findAllExtensionRepos { baseUrl, _, _, _, _ -> RepoDescriptor(baseUrl) } }
                .sortedBy { it.url }
    }
}
