/*
 * Holds the edit form for one board. The state starts with loading set, and a load of the board is
 * launched when the model is constructed. Each onXChange call replaces one property through
 * updateState, and template fields change by position through updateItem. Both are overrides of
 * BoardTemplateForm. saveBoard passes the given values on to sendMessageCoroutine.
 */
package app.community2

import app.dto.CommunityApi
import app.dto.CommunityPostTemplateDto
import app.dto.PostTemplateField
import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class BoardModel(val boardId: String) : StateScreenModel<CommunityEditBoardState>(CommunityEditBoardState(loading = true)), BoardTemplateForm {
    internal val stateFlow get() = mutableState
    val repository: CommunityApi = ErrorMessages.apiService
    val settings: AccountUserPreferences = Injekt.get()

    companion object {
        /** A blank template field of type "text". */
        fun newEmptyItem(): PostTemplateField = PostTemplateField("", "", "text", false, null, emptyList(), null)
    }

    /**
     * MutableStateFlow.update may run the block more than once when writes race, so the block
     * should only build and return a new state.
     */
    override fun updateState(block: CommunityEditBoardState.() -> CommunityEditBoardState) = mutableState.update(block)

    /**
     * Only the field at index is transformed. An index outside the list changes nothing, so index
     * 3 on a three-field list leaves every field as it is.
     */
    override fun updateItem(index: Int, transform: (PostTemplateField) -> PostTemplateField) {
        mutableState.update { s ->
            s.copy(templateFields = s.templateFields.mapIndexed { i, item -> if (i == index) transform(item) else item })
        }
    }

    fun onNameChange(v: String) = updateState { copy(name = v) }
    fun onDescriptionChange(v: String) = updateState { copy(description = v) }
    fun onIconUrlChange(v: String) = updateState { copy(iconUrl = v) }
    fun onSortChange(v: String) = updateState { copy(sort = v) }
    fun onEnabledChange(v: Boolean) = updateState { copy(enabled = v) }
    fun onAllowLinkedMangaChange(v: Boolean) = updateState { copy(allowLinkedManga = v) }

    suspend fun saveBoard(name: String, description: String, state: CommunityEditBoardState, template: CommunityPostTemplateDto?, onSaved: () -> Unit) =
        sendMessageCoroutine(name, description, state, template, onSaved)

    /**
     * Launched in screenModelScope, so the load is cancelled when the screen model is disposed.
     */
    init {
        // Loads the board into the form.
        screenModelScope.launch { SearchLoadAction(this@BoardModel).run() }
    }
}
