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

class BoardModel(val boardId: String) : StateScreenModel<CommunityEditBoardState>(CommunityEditBoardState(loading = true)) {
    val repository: CommunityApi = ErrorMessages.apiService
    val settings: AccountUserPreferences = Injekt.get()

    companion object {
        /** A blank template field of type "text". */
        fun newEmptyItem(): PostTemplateField = PostTemplateField("", "", "text", false, null, emptyList(), null)
    }

    fun updateState(block: CommunityEditBoardState.() -> CommunityEditBoardState) = mutableState.update(block)

    /**
     * An index outside the list changes nothing, because no element matches it.
     */
    fun updateItem(index: Int, transform: (PostTemplateField) -> PostTemplateField) {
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
    fun onTemplateEnabledChange(v: Boolean) = updateState {
        // Switching the template on with no field gives the editor one empty row.
        copy(templateEnabled = v, templateFields = if (v && templateFields.isEmpty()) listOf(newEmptyItem()) else templateFields)
    }
    fun onTemplateNameChange(v: String) = updateState { copy(templateName = v) }
    fun onTemplateFieldKeyChange(i: Int, v: String) = updateItem(i) { it.copy(key = v) }
    fun onTemplateFieldLabelChange(i: Int, v: String) = updateItem(i) { it.copy(label = v) }
    fun onTemplateFieldTypeChange(i: Int, v: String) = updateItem(i) { it.copy(type = v) }
    fun onTemplateFieldRequiredChange(i: Int, v: Boolean) = updateItem(i) { it.copy(required = v) }
    fun onTemplateFieldPlaceholderChange(i: Int, v: String) = updateItem(i) { it.copy(placeholder = v) }
    fun onTemplateFieldOptionsChange(i: Int, v: String) = updateItem(i) { it.copy(options = v.split(',')) }
    fun onTemplateFieldMaxLengthChange(i: Int, v: String) = updateItem(i) { it.copy(maxLength = v.filter(Char::isDigit).toIntOrNull()) }
    fun addTemplateField() = updateState { copy(templateFields = templateFields + newEmptyItem()) }
    fun removeTemplateField(i: Int) = updateState { copy(templateFields = templateFields.filterIndexed { j, _ -> j != i }) }

    suspend fun saveBoard(name: String, description: String, state: CommunityEditBoardState, template: CommunityPostTemplateDto?, onSaved: () -> Unit) =
        sendMessageCoroutine(name, description, state, template, onSaved)

    init {
        // Loads the board into the form.
        screenModelScope.launch { SearchLoadAction(this@BoardModel).run() }
    }
}
