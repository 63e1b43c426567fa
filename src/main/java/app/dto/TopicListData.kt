/*
 * Holds one page of TopicItem entries together with the pageload flag.
 */
package app.dto

import app.book.TopicItem

data class TopicListData(
    val list: List<TopicItem>,
    val pageload: Boolean,
)
