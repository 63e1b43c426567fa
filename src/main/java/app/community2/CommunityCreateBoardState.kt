/*
 * Immutable snapshot of board settings, template fields, a submitting flag and a nullable error;
 * change it through copy.
 */
package app.community2

data class CommunityCreateBoardState(
    val slug: String?,
    val name: String,
    val description: String,
    val iconUrl: String,
    val sort: String,
    val allowLinkedManga: Boolean,
    val templateEnabled: Boolean,
    val templateName: String,
    val templateFields: List<String>,
    val submitting: Boolean,
    val error: String?,
)
