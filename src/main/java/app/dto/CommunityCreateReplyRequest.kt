/*
 * Reply creation input: the parent reply and target user are optional, and linked mangas default
 * to an empty list.
 */
package app.dto

data class CommunityCreateReplyRequest(
    val content: String,
    val parentReplyId: String? = null,
    val replyToUserId: String? = null,
    val linkedMangas: List<LinkedMangaDto> = emptyList()
)
