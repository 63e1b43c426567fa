package app.community2

import app.dto.PostTemplateField

/** The post-template part of the board form, the same for a new board and an edited one. */
interface BoardTemplateForm {
    fun updateState(block: CommunityEditBoardState.() -> CommunityEditBoardState)
    fun updateItem(index: Int, transform: (PostTemplateField) -> PostTemplateField)

    fun onTemplateEnabledChange(v: Boolean) = updateState {
        // Switching the template on with no field gives the editor one empty row.
        copy(templateEnabled = v, templateFields = if (v && templateFields.isEmpty()) listOf(BoardModel.newEmptyItem()) else templateFields)
    }
    fun onTemplateNameChange(v: String) = updateState { copy(templateName = v) }
    fun onTemplateFieldKeyChange(i: Int, v: String) = updateItem(i) { it.copy(key = v) }
    fun onTemplateFieldLabelChange(i: Int, v: String) = updateItem(i) { it.copy(label = v) }
    fun onTemplateFieldTypeChange(i: Int, v: String) = updateItem(i) { it.copy(type = v) }
    fun onTemplateFieldRequiredChange(i: Int, v: Boolean) = updateItem(i) { it.copy(required = v) }
    fun onTemplateFieldPlaceholderChange(i: Int, v: String) = updateItem(i) { it.copy(placeholder = v) }
    fun onTemplateFieldOptionsChange(i: Int, v: String) = updateItem(i) { it.copy(options = v.split(',')) }
    fun onTemplateFieldMaxLengthChange(i: Int, v: String) = updateItem(i) { it.copy(maxLength = v.filter(Char::isDigit).toIntOrNull()) }
    fun addTemplateField() = updateState { copy(templateFields = templateFields + BoardModel.newEmptyItem()) }
    fun removeTemplateField(i: Int) = updateState { copy(templateFields = templateFields.filterIndexed { j, _ -> j != i }) }
}
