package repo

import android.app.Application
import android.content.Context
import cafe.adriel.voyager.core.model.StateScreenModel
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** One extension repository: its index address. */
data class RepoDescriptor(val url: String)

/** The add-a-repository dialog (RepoActionThunk kind 0 shows it). */
class ScreenModelStateHolder private constructor() {
    companion object {
        @JvmField val instance = ScreenModelStateHolder()
    }
}

/** Asks to delete [repo]. */
data class DeleteRepoDialog(val repo: RepoDescriptor)

/** The repositories, the dialog shown (null, [ScreenModelStateHolder] or [DeleteRepoDialog]) and the add dialog's error. */
data class RepoState(val repos: List<RepoDescriptor>, val dialog: Any? = null, val error: RepoError? = null)

/** The extension repositories, kept in the preferences "extension_repos". */
class RepoScreenModel : StateScreenModel<RepoState>(RepoState(emptyList())) {
    private val prefs = Injekt.get<Application>().getSharedPreferences("extension_repos", Context.MODE_PRIVATE)

    init {
        mutableState.value = RepoState(prefs.getStringSet("repos", emptySet())!!.sorted().map(::RepoDescriptor))
    }

    /** Shows [dialog] (null: none); returns the new state. */
    fun update(dialog: Any?): RepoState {
        mutableState.value = state.value.copy(dialog = dialog, error = null)
        return state.value
    }

    /** Adds [url] if it is an http(s) address not yet listed, else shows why not; returns the new state. */
    fun add(url: String): RepoState {
        val error = when {
            !url.matches(Regex("https?://\\S+")) -> InvalidUrlError.instance
            state.value.repos.any { it.url == url } -> RepoAlreadyExistsError.instance
            else -> null
        }
        if (error != null) {
            mutableState.value = state.value.copy(error = error)
            return state.value
        }
        return save(state.value.repos + RepoDescriptor(url))
    }

    fun remove(repo: RepoDescriptor) = save(state.value.repos - repo)

    private fun save(repos: List<RepoDescriptor>): RepoState {
        prefs.edit().putStringSet("repos", repos.map { it.url }.toSet()).apply()
        mutableState.value = RepoState(repos.sortedBy { it.url })
        return state.value
    }
}
