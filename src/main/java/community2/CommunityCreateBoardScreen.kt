/*
 * Renders a screen for creating a community board, with fields for name, description, icon URL,
 * sort order, linked-manga permission and an optional post template. Each edit goes to a
 * BoardScreenModel through its change handlers, and the screen recomposes from the model's state
 * flow. On submit, the current state is validated and normalised in a fixed order: name and
 * description first, then the template, then the slug. The first failing check writes one error
 * message into state and stops. Only when every check passes is createBoard launched in the
 * model's scope, and the callback it receives pops this screen.
 */
package community2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import app.navigation.BaseScreen
import app.community2.BoardScreenModel
import app.community2.CommunityEditBoardState
import app.dto.CommunityPostTemplateDto
import app.dto.PostTemplateField
import app.community.ui.FeedbackStates
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch

/**
 * Horizontal inset applied inside the scrolling column, so the scrollable area still spans the
 * full width.
 */
private val FormPadding = 12.dp

data object CommunityCreateBoardScreen : BaseScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The tag keys the retained screen model, so the form's entered values survive
        // recomposition of this screen.
        val model = rememberScreenModel(tag = "community_create_board") { BoardScreenModel() }
        val state by model.state.collectAsState()

        FeedbackStates.PageScaffold(
            title = "新建版块",
            onBack = { navigator.pop() },
            content = { padding ->
                renderBody(model, navigator, state, padding)
            },
        )
    }

    /**
     * Validates a snapshot of the form and either records the first error in state or launches
     * board creation. Each `return` inside the mapping lambda leaves submitForm itself, because
     * mapIndexed is inline.
     */
    private fun submitForm(
        model: BoardScreenModel,
        navigator: Navigator,
    ) {
        val onCreated: () -> Unit = { goBack(navigator) }
        // Reads the state flow's current value at click time instead of the composed `state`, so
        // the newest edits are validated.
        val s = model.state.value
        val name = s.name.trim()
        val description = s.description.trim()
        // The slug is derived from the untrimmed name, but it is only checked after all template
        // checks, so template errors are reported first.
        val slug = BoardScreenModel.slugify(s.name)

        // Lengths are measured after trimming, so a name of "  a " counts as 1 character and is
        // rejected.
        if (name.length < 2 || description.length < 2) {
            model.updateState { copy(error = "名称、描述至少 2 个字符") }
            return
        }
        // With the template switch off, no template is built and templateDto is null, whatever
        // fields are still in state.
        val templateDto = if (s.templateEnabled) {
            val templateName = s.templateName.trim()
            if (templateName.length < 2) {
                model.updateState { copy(error = "模板名称至少 2 个字符") }
                return
            }
            if (s.templateFields.isEmpty()) {
                model.updateState { copy(error = "请至少配置 1 个模板字段") }
                return
            }
            // Normalise every field; the first invalid one is reported and aborts the submit.
            val fields = s.templateFields.mapIndexed { index, field ->
                val position = index + 1
                // Null key, label and type become empty strings, so they fail the checks below
                // instead of throwing.
                val key = field.key?.trim() ?: ""
                val label = field.label?.trim() ?: ""
                // Type is trimmed and lowercased first, so " Select " is accepted as "select".
                val type = field.type?.trim()?.lowercase() ?: ""
                val required = field.required == true
                // A key must be 1 to 30 ASCII letters, digits or underscores. "my field" fails
                // because of the space, and a 31-character key fails on length.
                if (!Regex("^[a-zA-Z0-9_]{1,30}$").matches(key)) {
                    model.updateState { copy(error = "字段 $position 的 key 仅支持字母/数字/下划线（1-30）") }
                    return
                }
                if (label.isEmpty()) {
                    model.updateState { copy(error = "字段 $position 的名称不能为空") }
                    return
                }
                if (type !in setOf("text", "textarea", "select")) {
                    model.updateState { copy(error = "字段 $position 的类型不合法") }
                    return
                }
                // Options are trimmed, blanks are dropped and duplicates are removed in their
                // first-seen order, so [" A ", "A", ""] becomes ["A"].
                val options = (field.options ?: emptyList())
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .distinct()
                if (type == "select" && options.isEmpty()) {
                    model.updateState { copy(error = "字段 $position 为下拉框时，选项不能为空") }
                    return
                }
                // A blank placeholder and a maxLength of zero or less are stored as null, meaning
                // unset.
                val placeholder = field.placeholder?.trim()?.takeIf { it.isNotEmpty() }
                val maxLength = field.maxLength?.takeIf { it > 0 }
                // Arguments are positional, so their order must match the PostTemplateField
                // constructor. Options are kept only for select fields and are emptied for text
                // and textarea.
                PostTemplateField(
                    key,
                    label,
                    type,
                    required,
                    placeholder,
                    if (type == "select") options else emptyList(),
                    maxLength,
                )
            }
            // Keys are compared exactly, so "a" and "A" count as different. Keys "a", "b", "a"
            // give a set of size 2 against 3 fields, so the submit is rejected.
            if (fields.mapNotNull { it.key }.toSet().size != fields.size) {
                model.updateState { copy(error = "模板字段 key 不能重复") }
                return
            }
            CommunityPostTemplateDto(
                name = templateName,
                allowLinkedManga = s.allowLinkedManga,
                fields = fields,
            )
        } else {
            null
        }
        // The slug must be 2 to 40 lowercase ASCII letters, digits or hyphens. If the name's
        // characters leave nothing usable there, the submit is rejected here.
        if (!slug.matches(Regex("^[a-z0-9-]{2,40}$"))) {
            model.updateState { copy(error = "无法生成合法 slug，请调整名称（含字母或数字）") }
            return
        }
        // The launched coroutine is tied to the screen model's scope. createBoard receives both
        // the raw state and the normalised values.
        model.screenModelScope.launch {
            model.createBoard(slug, name, description, s, templateDto, onCreated)
        }
    }

    private fun goBack(navigator: Navigator) { navigator.pop() }

    @Composable
    private fun renderBody(
        model: BoardScreenModel,
        navigator: Navigator,
        state: CommunityEditBoardState,
        padding: PaddingValues,
    ) {
        // The scaffold padding and IME padding are applied before scrolling, so the keyboard
        // shrinks the viewport instead of covering the submit button.
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = FormPadding),
        ) {
            // Shows only the single message most recently written by validation or by the model.
            state.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                Spacer(Modifier.height(8.dp))
            }

            CenteredContainer {
                CreateBoardForm(state, model)
            }

            Spacer(Modifier.height(16.dp))

            // Disabling the button while submitting keeps repeated taps from launching a second
            // createBoard.
            Button(
                onClick = { submitForm(model, navigator) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.submitting,
            ) { renderCreateButton(state) }
        }
    }

    @Composable
    private fun CreateBoardForm(
        state: CommunityEditBoardState,
        model: BoardScreenModel,
    ) {
        OutlinedTextField(
            value = state.name,
            onValueChange = model::onNameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("版块名称") },
            singleLine = true,
            shape = fieldShape(),
        )
        // The slug preview comes from model state, not from the value computed in submitForm, and
        // is hidden while it is empty.
        if (state.slug.isNotEmpty()) {
            Text(
                "Slug（自动生成）：${state.slug}",
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(top = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        OutlinedTextField(
            value = state.description,
            onValueChange = model::onDescriptionChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("版块描述") },
            maxLines = 4,
            minLines = 2,
            shape = fieldShape(),
        )

        OutlinedTextField(
            value = state.iconUrl,
            onValueChange = model::onIconUrlChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("图标 URL（可选）") },
            singleLine = true,
            shape = fieldShape(),
        )

        // Sort order is held as raw text here. This screen does not check that it is an integer.
        OutlinedTextField(
            value = state.sort,
            onValueChange = model::onSortChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("排序（整数，越小越靠前）") },
            singleLine = true,
            shape = fieldShape(),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "允许发帖携带漫画",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
            Switch(
                checked = state.allowLinkedManga,
                onCheckedChange = model::onAllowLinkedMangaChange,
            )
        }
        // Every template edit is forwarded to the model by reference, so the field list shown here
        // is the same one submitForm validates.
        TemplateFieldsEditor(
            enabled = state.templateEnabled,
            templateName = state.templateName,
            templateFields = state.templateFields,
            onEnabledChange = model::onTemplateEnabledChange,
            onTemplateNameChange = model::onTemplateNameChange,
            onTemplateFieldKeyChange = model::onTemplateFieldKeyChange,
            onTemplateFieldLabelChange = model::onTemplateFieldLabelChange,
            onTemplateFieldTypeChange = model::onTemplateFieldTypeChange,
            onTemplateFieldRequiredChange = model::onTemplateFieldRequiredChange,
            onTemplateFieldPlaceholderChange = model::onTemplateFieldPlaceholderChange,
            onTemplateFieldOptionsChange = model::onTemplateFieldOptionsChange,
            onTemplateFieldMaxLengthChange = model::onTemplateFieldMaxLengthChange,
            onAddTemplateField = model::addTemplateField,
            onRemoveTemplateField = model::removeTemplateField,
        )
    }

    @Composable
    private fun renderCreateButton(state: CommunityEditBoardState) {
        // While submitting, the button shows a loading indicator in place of its label.
        if (state.submitting) FeedbackStates.LoadingState(
            "提交中…"
        ) else Text("创建")
    }
}
