/*
 * Board creation input: slug, name and description are required, sort defaults to 0, and the rest
 * are optional.
 */
package app.dto

data class CommunityCreateBoardRequest(
    val slug: String,
    val name: String,
    val description: String,
    val iconUrl: String? = null,
    val sort: Int = 0,
    val allowLinkedManga: Boolean? = null,
    val postTemplate: CommunityPostTemplateDto? = null
)
