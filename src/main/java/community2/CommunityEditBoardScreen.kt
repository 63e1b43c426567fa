/*
 * Edits one board in a Voyager screen. The screen gets a BoardModel keyed by boardId and collects
 * its state flow. It shows either a loading indicator or a scrolling form, and each form control
 * sends its edit back through the matching model handler. The save button checks trimmed values
 * read straight from model.state.value and builds an optional CommunityPostTemplateDto from the
 * template rows. It then launches saveBoard in the model's screenModelScope, with a callback that
 * pops the navigator. When a check fails, the click writes a message into state through
 * updateState and stops, and the message then appears at the top of the form.
 */
package community2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import app.navigation.BaseScreen

import app.community2.BoardModel

import app.dto.CommunityPostTemplateDto
import app.dto.PostTemplateField

import app.community.ui.FeedbackStates.LoadingState
import app.community.ui.FeedbackStates.PageScaffold

import kotlinx.coroutines.launch

/**
 * As a data class, two screens with the same boardId are equal, and boardId is the only
 * constructor value the screen carries.
 */
data class CommunityEditBoardScreen(val boardId: String) : BaseScreen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The tag includes boardId, so each board keeps its own model instance; the factory lambda
        // runs only when no model is cached for that tag.
        val model = rememberScreenModel(tag = "community_edit_board_$boardId") { BoardModel(boardId) }
        // Each new state the model emits recomposes the form, so the fields always show the
        // model's values rather than local copies.
        val state by model.state.collectAsState()
        // Back pops the screen without saving, and no unsaved-changes check happens here.
        PageScaffold("编辑版块", onBack = { navigator.pop() }) { padding ->
            if (state.loading) {
                LoadingState(modifier = Modifier.padding(padding).fillMaxSize())
            } else {
                // The scaffold padding comes first so content clears the bars, then imePadding
                // keeps fields above the keyboard, and the inner 12dp padding sits inside the
                // scrolled area.
                Column(modifier = Modifier.padding(padding).fillMaxSize().imePadding().verticalScroll(rememberScrollState()).padding(12.dp)) {
                    // The message stays visible until the model's state replaces it, because this
                    // screen only ever sets error and never clears it.
                    if (state.error != null) {
                        Text(state.error.orEmpty(), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                        Spacer(Modifier.height(8.dp))
                    }
                    CenteredContainer {
                        OutlinedTextField(state.name, { model.onNameChange(it) }, modifier = Modifier.fillMaxWidth(), label = { Text("名称") }, singleLine = true, shape = fieldShape())
                        OutlinedTextField(state.description, { model.onDescriptionChange(it) }, modifier = Modifier.fillMaxWidth(), label = { Text("描述") }, maxLines = 4, minLines = 2, shape = fieldShape())
                        OutlinedTextField(state.iconUrl, { model.onIconUrlChange(it) }, modifier = Modifier.fillMaxWidth(), label = { Text("图标 URL") }, singleLine = true, shape = fieldShape())
                        // Sort is edited as a raw string from state, and this screen applies no
                        // numeric check to it before saving.
                        OutlinedTextField(state.sort, { model.onSortChange(it) }, modifier = Modifier.fillMaxWidth(), label = { Text("排序") }, singleLine = true, shape = fieldShape())
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text("启用版块", modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
                            Switch(state.enabled, { model.onEnabledChange(it) })
                        }
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text("允许发帖携带漫画", modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
                            Switch(state.allowLinkedManga, { model.onAllowLinkedMangaChange(it) })
                        }
                        // The arguments are positional, so their order decides which model handler
                        // each editor event reaches; the index-taking handlers get positions in
                        // state.templateFields.
                        TemplateFieldsEditor(state.templateEnabled, state.templateName, state.templateFields, { model.onTemplateEnabledChange(it) }, { model.onTemplateNameChange(it) }, { i, v -> model.onTemplateFieldKeyChange(i, v) }, { i, v -> model.onTemplateFieldLabelChange(i, v) }, { i, v -> model.onTemplateFieldTypeChange(i, v) }, { i, v -> model.onTemplateFieldRequiredChange(i, v) }, { i, v -> model.onTemplateFieldPlaceholderChange(i, v) }, { i, v -> model.onTemplateFieldOptionsChange(i, v) }, { i, v -> model.onTemplateFieldMaxLengthChange(i, v) }, { model.addTemplateField() }, { model.removeTemplateField(it) })
                    }
                    Spacer(Modifier.height(16.dp))
                    Button(onClick = {
                        // Validation reads the model's current state, not the composed snapshot
                        val value = model.state.value
                        val name = value.name.trim()
                        val desc = value.description.trim()
                        if (name.length < 2 || desc.length < 2) {
                            // Both values are trimmed before the length check, so "  A " has
                            // length 1 and is rejected.
                            model.updateState { copy(error = "名称、描述至少 2 个字符") }
                            return@Button
                        }
                        val payloadTemplate: CommunityPostTemplateDto? = if (value.templateEnabled) {
                            val templateName = value.templateName.trim()
                            if (templateName.length < 2) {
                                model.updateState { copy(error = "模板名称至少 2 个字符") }
                                return@Button
                            }
                            // An enabled template with no rows is rejected before any row is
                            // mapped.
                            if (value.templateFields.isEmpty()) {
                                model.updateState { copy(error = "请至少配置 1 个模板字段") }
                                return@Button
                            }
                            // mapIndexed is inline, so return@Button inside it ends the whole
                            // click at the first invalid row and skips the remaining rows.
                            val mappedFields = value.templateFields.mapIndexed { index, field ->
                                val key = field.key?.trim().orEmpty()
                                val label = field.label?.trim().orEmpty()
                                // The type is lowercased, so "Select" is accepted and saved as
                                // "select".
                                val type = field.type?.trim()?.lowercase().orEmpty()
                                val required = field.required == true
                                // Messages number the rows from 1, so the first row is reported as
                                // field 1.
                                val order = index + 1
                                // A key must be 1 to 30 ASCII letters, digits or underscores, so
                                // "my_key1" passes while "my-key" or a 31-character key fails.
                                if (!Regex("^[a-zA-Z0-9_]{1,30}$").matches(key)) {
                                    model.updateState { copy(error = "字段 $order 的 key 仅支持字母/数字/下划线（1-30）") }
                                    return@Button
                                }
                                if (label.isEmpty()) {
                                    model.updateState { copy(error = "字段 $order 的名称不能为空") }
                                    return@Button
                                }
                                if (type !in setOf("text", "textarea", "select")) {
                                    model.updateState { copy(error = "字段 $order 的类型不合法") }
                                    return@Button
                                }
                                // Select options are trimmed, blanks are dropped and duplicates
                                // removed, so [" a", "a", ""] becomes ["a"]; other types discard
                                // any options.
                                val options = if (type == "select") field.options.orEmpty().map { it.trim() }.filter { it.isNotEmpty() }.distinct() else emptyList()
                                if (type == "select" && options.isEmpty()) {
                                    model.updateState { copy(error = "字段 $order 为下拉框时，选项不能为空") }
                                    return@Button
                                }
                                // A blank placeholder is saved as null, and a maxLength of zero or
                                // below is also saved as null.
                                PostTemplateField(
                                    key = key,
                                    label = label,
                                    type = type,
                                    required = required,
                                    placeholder = field.placeholder?.trim().orEmpty().ifEmpty { null },
                                    options = if (type == "select") options else emptyList(),
                                    maxLength = field.maxLength?.takeIf { it > 0 }
                                )
                            }
                            // Duplicate keys are found by comparing the set size with the row
                            // count, so keys ["a", "a"] give 1 against 2 and are rejected.
                            val keys = mappedFields.mapNotNull { it.key }
                            if (keys.toSet().size != mappedFields.size) {
                                model.updateState { copy(error = "模板字段 key 不能重复") }
                                return@Button
                            }
                            // allowLinkedManga is copied into the template as well as being kept
                            // in the state value passed to saveBoard.
                            CommunityPostTemplateDto(
                                name = templateName,
                                allowLinkedManga = value.allowLinkedManga,
                                fields = mappedFields
                            )
                        } else null
                        val onSaved: () -> Unit = { navigator.pop() }
                        model.screenModelScope.launch {
                            // The trimmed name and description go in separately from value, which
                            // still holds the untrimmed text; onSaved is handed to saveBoard, so
                            // when the screen pops depends on that call.
                            model.saveBoard(name, desc, value, payloadTemplate, onSaved)
                        }
                    }, modifier = Modifier.fillMaxWidth(), enabled = !state.submitting) {
                        // While saving, the button shows a loading indicator in place of its
                        // label.
                        if (state.submitting) LoadingState("保存中…")
                        else Text("保存")
                    }
                }
            }
        }
    }
}
