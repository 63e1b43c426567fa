package app.proxy.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One page of a proxy listing (popular, latest, search) and whether another page follows. */
@Serializable
@SerialName("ProxyMangasDto")
data class ProxyMangasDto(
    val mangas: List<ProxyMangaDto>,
    val hasNextPage: Boolean = false,
)
