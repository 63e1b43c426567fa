/*
 * Holds the editable state for a new community board and submits it. Field handlers each copy one
 * value into the state flow, and the name handler also recomputes the slug preview through
 * slugify. Template field edits go through updateItem, which replaces a single entry by its index.
 * createBoard hands the chosen values to CreateBoardLambda, which does the network work and writes
 * submitting and error back into this same state.
 */
package app.community2

import app.dto.CommunityApi
import app.dto.CommunityPostTemplateDto
import app.dto.PostTemplateField
import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.StateScreenModel
import java.util.Locale
import kotlinx.coroutines.flow.update
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class BoardScreenModel : StateScreenModel<CommunityEditBoardState>(CommunityEditBoardState()), BoardTemplateForm {
    /**
     * Lets code in this module reach the mutable state flow that the base class keeps protected.
     */
    internal val stateFlow get() = mutableState
    val api: CommunityApi = ErrorMessages.apiService
    val preferences: AccountUserPreferences = Injekt.get()

    override fun updateState(block: CommunityEditBoardState.() -> CommunityEditBoardState) = mutableState.update(block)

    // The slug preview follows the name; a blank name shows none.
    fun onNameChange(v: String) = updateState { copy(name = v, slug = if (v.isBlank()) "" else slugify(v)) }
    fun onDescriptionChange(v: String) = updateState { copy(description = v) }
    fun onIconUrlChange(v: String) = updateState { copy(iconUrl = v) }
    fun onSortChange(v: String) = updateState { copy(sort = v) }
    fun onAllowLinkedMangaChange(v: Boolean) = updateState { copy(allowLinkedManga = v) }

    /**
     * Name, description and slug are passed separately from state, so the caller chooses them;
     * state supplies only the icon, sort and linked-manga values.
     */
    suspend fun createBoard(slug: String, name: String, description: String, state: CommunityEditBoardState, template: CommunityPostTemplateDto?, onCreated: () -> Unit) =
        CreateBoardLambda(this, name, description, slug, state, template, onCreated).invoke()

    /**
     * An index outside the list leaves every field unchanged, because no element matches it.
     */
    override fun updateItem(
        index: Int,
        transform: (PostTemplateField) -> PostTemplateField,
    ) {
        mutableState.update { s ->
            s.copy(
                templateFields = s.templateFields.mapIndexed { i, f ->
                    if (i == index) transform(f) else f
                },
            )
        }
    }

    companion object {
        /**
         * After lowercasing, only ASCII letters and digits are kept. Each run of other characters
         * becomes one dash, and leading runs are dropped because lastDash starts true. For
         * example, "  Hello, World! " gives "hello-world".
         */
        fun slugify(name: String): String {
            val normalized = name.trim().lowercase(Locale.ROOT)
            val sb = StringBuilder()
            var lastDash = true
            for (ch in normalized) {
                when {
                    // Non-ASCII letters such as accented ones fall outside these ranges and are
                    // treated like separators.
                    ch.code in 97..122 || ch.code in 48..57 -> {
                        sb.append(ch)
                        lastDash = false
                    }
                    !lastDash && sb.isNotEmpty() -> {
                        sb.append('-')
                        lastDash = true
                    }
                    else -> {
                    }
                }
            }
            while (sb.isNotEmpty() && sb.last() == '-') sb.setLength(sb.length - 1)
            var out = sb.toString()
            // Too little left of the name: fall back to a time-based slug
            if (out.length < 2) {
                // Takes the last nine base-36 digits of nanoTime, so repeated calls give different
                // fallbacks.
                out = "board-" + System.nanoTime().toString(36).takeLast(9)
            }
            // Cutting at 40 characters can leave a trailing dash, which the next loop strips.
            out = out.take(40)
            while (out.endsWith('-') && out.length > 2) out = out.dropLast(1)
            // This is a last guard for a result that is still shorter than two characters.
            if (out.length < 2) out = ("b-" + System.nanoTime().toString(36)).take(40)
            return out
        }
    }
}
