/*
 * Page payload pairing one draw entry with a list of entries and text.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to an all-zero DrawInfo2, an empty list or an empty string.
 */
@Serializable
@SerialName("DrawPageData")
data class DrawPageData(
    val row: DrawInfo2 = DrawInfo2(),
    val list: List<DrawInfo2> = emptyList(),
    val text: String = ""
)
