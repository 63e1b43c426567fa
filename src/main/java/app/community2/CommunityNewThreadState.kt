/*
 * Holds the form for composing a new community thread: title, content, linked manga, an optional
 * post template with its field values, and submission flags.
 */
package app.community2

import app.dto.CommunityPostTemplateDto
import app.dto.LinkedMangaDto

data class CommunityNewThreadState(
    val title: String,
    val content: String,
    val linkedMangas: List<LinkedMangaDto>,
    val allowLinkedManga: Boolean,
    val postTemplate: CommunityPostTemplateDto?,
    val templateFieldValues: Map<String, String>,
    val submitting: Boolean,
    val error: String?,
    val done: Boolean
) {
    /**
     * Starts an empty form with blank text, no links, no error, not submitting and not done.
     */
    constructor(
        allowLinkedManga: Boolean,
        postTemplate: CommunityPostTemplateDto?,
        templateFieldValues: Map<String, String> = emptyMap(),
    ) : this("", "", emptyList(), allowLinkedManga, postTemplate, templateFieldValues, false, null, false)
}
