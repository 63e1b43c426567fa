package app.proxy.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A chapter in a proxy manga's detail; id is the chapter's key in the pages endpoint. */
@Serializable
@SerialName("ProxyChapterDto")
data class ProxyChapterDto(
    val id: String,
    val name: String,
    val chapterNumber: Float = -1f,
    val dateUpload: Long = 0L,
)
