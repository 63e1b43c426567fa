/*
 * Serializable id, title and thumbnail record; a missing thumbnailUrl decodes as null.
 */
package app.proxy.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ProxyMangaDto")
data class ProxyMangaDto(
    val id: String,
    val title: String,
    val thumbnailUrl: String? = null
)
