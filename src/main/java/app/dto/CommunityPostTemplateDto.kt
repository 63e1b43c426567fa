/*
 * Describes a community post template; each property is optional and defaults to null.
 */
package app.dto

data class CommunityPostTemplateDto(
    val id: String? = null,
    val name: String? = null,
    val allowLinkedManga: Boolean? = null,
    val fields: List<PostTemplateField>? = null
)
