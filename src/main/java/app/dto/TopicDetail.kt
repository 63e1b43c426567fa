/*
 * Holds one topic's details. No field is annotated, so each JSON key must match its property name
 * exactly.
 */
package app.dto

data class TopicDetail(
    val id: Int,
    val name: String,
    val text: String,
    val upic: String,
    val uid: Int,
    val nickname: String,
    val tags: List<String>,
    val postNum: Int,
    val bookNum: Int,
    val comicNum: Int,
    val listenNum: Int,
    val isZan: Boolean,
)
