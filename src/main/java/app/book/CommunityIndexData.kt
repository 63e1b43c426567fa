/*
 * Carries a list of TopicItem entries, a pageload flag and an integer code, serialized through
 * CommunityIndexDataSerializer.
 */
package app.book

import ok.ItemList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CommunityIndexData")
@Serializable(with = CommunityIndexDataSerializer::class)
data class CommunityIndexData(
    val list: ItemList<TopicItem>,
    val pageload: Boolean,
    val code: Int
)
