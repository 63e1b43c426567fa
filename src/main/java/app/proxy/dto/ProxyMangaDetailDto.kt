/*
 * Serializable record of text fields, an integer status and a nested ProxyChapterDto list; only
 * thumbnailUrl may be missing from input, and it then decodes as null.
 */
package app.proxy.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ProxyMangaDetailDto")
data class ProxyMangaDetailDto(
    val id: String,
    val title: String,
    val author: String,
    val thumbnailUrl: String? = null,
    val tags: String,
    val description: String,
    val status: Int,
    val chapters: List<ProxyChapterDto>
)
