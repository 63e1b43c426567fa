/*
 * Body for updating a thread; title, content and the tag list are all nullable.
 */
package app.dto

data class CommunityUpdateThreadRequest(
    val title: String? = null,
    val content: String? = null,
    val tags: List<String>? = null,
)
