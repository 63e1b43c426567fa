/*
 * Partial board update input: every field is nullable and defaults to null, so any subset can be
 * supplied.
 */
package app.dto

data class CommunityUpdateBoardRequest(
    val name: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val sort: Int? = null,
    val enabled: Boolean? = null,
    val allowLinkedManga: Boolean? = null,
    val postTemplate: CommunityPostTemplateDto? = null
)
