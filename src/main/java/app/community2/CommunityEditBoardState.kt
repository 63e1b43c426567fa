package app.community2

import app.dto.PostTemplateField

/**
 * Immutable form snapshot for creating or editing a board, including its post template fields.
 * The create form fills slug from the name; the edit form loads the rest from the board.
 */
data class CommunityEditBoardState(
    val loading: Boolean = false,
    val name: String = "",
    val description: String = "",
    val iconUrl: String = "",
    val sort: String = "0",
    val enabled: Boolean = true,
    val allowLinkedManga: Boolean = true,
    val templateEnabled: Boolean = false,
    val templateName: String = "",
    val templateFields: List<PostTemplateField> = emptyList(),
    val submitting: Boolean = false,
    val error: String? = null,
    val slug: String = "",
)
