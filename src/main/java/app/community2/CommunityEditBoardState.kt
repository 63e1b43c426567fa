package app.community2

/**
 * Immutable form snapshot for editing a board, including its post template fields.
 */
data class CommunityEditBoardState(
    val loading: Boolean,
    val name: String,
    val description: String,
    val iconUrl: String,
    val sort: String,
    val enabled: Boolean,
    val allowLinkedManga: Boolean,
    val templateEnabled: Boolean,
    val templateName: String,
    val templateFields: List<DomainEntity>,
    val submitting: Boolean,
    val error: String?
)
