/*
 * Holds the new-thread form for one board, seeded from the board's post template and linked-manga
 * flag. The setters edit title, body, field values and linked manga, and each text edit clears the
 * shown error. The template is sanitized both when field values are seeded and again in submit, so
 * only fields with a valid key and label ever count. submit checks the form in a fixed order and
 * hands the trimmed values to SubmitThreadAction, which writes back through updateState.
 */
package app.community2

import app.dto.CommunityApi
import app.dto.CommunityPostTemplateDto
import app.dto.LinkedMangaDto
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A null allowLinkedManga counts as allowed; only an explicit false turns linking off.
 */
internal class SourceFilterData(
    val boardId: String,
    postTemplate: CommunityPostTemplateDto?,
    allowLinkedManga: Boolean?,
) : StateScreenModel<CommunityNewThreadState>(
    CommunityNewThreadState(
        postTemplate = postTemplate,
        allowLinkedManga = allowLinkedManga != false,
        templateFieldValues = emptyFieldValues(postTemplate),
    ),
) {

    val repository: CommunityApi = ErrorMessages.apiService

    init {
        // Runs once per instance, as soon as the model is built, in the screen model's scope.
        screenModelScope.launch { LoadBoardLambda(this@SourceFilterData).invoke() }
    }

    /**
     * Public so SubmitThreadAction can set submitting and error; update applies block to the
     * current value atomically.
     */
    fun updateState(block: (CommunityNewThreadState) -> CommunityNewThreadState) = mutableState.update(block)

    fun setTitle(v: String) = updateState { it.copy(title = v, error = null) }
    fun setContent(v: String) = updateState { it.copy(content = v, error = null) }
    fun setFieldValue(key: String, v: String) = updateState { it.copy(templateFieldValues = it.templateFieldValues + (key to v), error = null) }
    /**
     * Keeps only the first six in list order; the rest are dropped with no error.
     */
    fun setLinkedManga(list: List<LinkedMangaDto>) = updateState { it.copy(linkedMangas = list.take(6)) }
    fun removeLinkedManga(item: LinkedMangaDto) = updateState { it.copy(linkedMangas = it.linkedMangas - item) }
    fun clearLinkedManga() = updateState { it.copy(linkedMangas = emptyList()) }

    /** Back to an empty form; the board's template and linked-manga setting stay. */
    fun reset() = rebuildFields()

    /**
     * Checks the form (title and body, then the template's required fields and lengths) and posts
     * the thread; onDone gets the new thread's id. Ignored while a post runs.
     */
    fun submit(onDone: (String) -> Unit) {
        val s = mutableState.value
        // Returns with no checks and no error while submitting is set.
        if (s.submitting) return
        val title = s.title.trim()
        val body = s.content.trim()
        val template = sanitizeForm(s.postTemplate)
        // Keyed by sanitized field keys only; an unfilled field maps to an empty string, e.g. key
        // "size" never set gives "".
        val extras = template?.fields.orEmpty().mapNotNull { f -> f.key?.let { it to s.templateFieldValues[it].orEmpty().trim() } }.toMap()
        // Only the first failing rule is shown: title rules, then body, then template fields in
        // their order.
        val error = when {
            title.isEmpty() -> "标题不能为空"
            title.length > 100 -> "标题最多100字"
            body.isEmpty() -> "正文不能为空"
            else -> template?.fields.orEmpty().firstNotNullOfOrNull { f ->
                val v = extras[f.key].orEmpty()
                when {
                    f.required == true && v.isEmpty() -> "请填写" + f.label
                    // Compares the trimmed value's length; a maxLength of 0 or less was already
                    // turned into null by sanitizeForm.
                    f.maxLength != null && v.length > f.maxLength -> f.label + "过长"
                    else -> null
                }
            }
        }
        if (error != null) {
            updateState { it.copy(error = error) }
            return
        }
        // Empty template values are left out of the request; the captured state s supplies the
        // linked manga and the linking flag.
        screenModelScope.launch { SubmitThreadAction(this@SourceFilterData, s, title, body, extras.filterValues { it.isNotEmpty() }, onDone) }
    }

    /** 按当前模板重新初始化字段值。 */
    fun rebuildFields() {
        mutableState.update {
            CommunityNewThreadState(
                postTemplate = it.postTemplate,
                allowLinkedManga = it.allowLinkedManga,
                templateFieldValues = emptyFieldValues(it.postTemplate),
            )
        }
    }

    companion object {

        /**
         * A key must be 1 to 30 ASCII letters, digits or underscores, e.g. "ref_id" passes and
         * "ref-id" does not.
         */
        private val KEY_REGEX = Regex("^[a-zA-Z0-9_]{1,30}$")

        /** 校验模板，去除无效字段；没有有效字段时返回 null。 */
        fun sanitizeForm(template: CommunityPostTemplateDto?): CommunityPostTemplateDto? {
            if (template == null) {
                return null
            }
            // Keys are trimmed before the check, and duplicates are removed after mapping, keeping
            // the first field with each key.
            val cleanFields = template.fields.orEmpty().mapNotNull { field ->
                val key = field.key?.trim()?.takeIf { KEY_REGEX.matches(it) }
                    ?: return@mapNotNull null
                val label = field.label?.trim()?.ifEmpty { null } ?: return@mapNotNull null
                // A missing or unknown type becomes "text" instead of dropping the field; case and
                // surrounding spaces are ignored.
                val type = field.type?.trim()?.lowercase()?.takeIf {
                    it == "text" || it == "textarea" || it == "select"
                } ?: "text"
                val options = field.options.orEmpty().map { it.trim() }
                    .filter { it.isNotEmpty() }.distinct()
                // A select with no usable option is dropped; other types keep no options.
                if (type == "select" && options.isEmpty()) return@mapNotNull null
                field.copy(
                    key = key,
                    label = label,
                    type = type,
                    options = if (type == "select") options else emptyList(),
                    maxLength = field.maxLength?.takeIf { it > 0 },
                )
            }.distinctBy { it.key }
            // A template whose fields are all invalid is treated the same as no template.
            if (cleanFields.isEmpty()) {
                return null
            }
            return template.copy(name = template.name?.trim(), fields = cleanFields)
        }

        /** 按模板生成初始字段值（key -> 空字符串）。 */
        fun emptyFieldValues(template: CommunityPostTemplateDto?): Map<String, String> {
            val form = sanitizeForm(template) ?: return emptyMap()
            return form.fields.orEmpty().mapNotNull { field ->
                field.key?.let { it to "" }
            }.toMap()
        }
    }

}
