/*
 * Serializable chapter record with id, url, name and an optional scanlator, encoded under a fixed
 * serial name.
 */
package app.flow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * scanlator has a default, so input that omits it decodes as null.
 */
@Serializable
@SerialName("eu.kanade.tachiyomi.data.download.DownloadPendingDeleter.ChapterEntry")
data class ChapterEntry(
    @SerialName("id") val id: Long,
    @SerialName("url") val url: String,
    @SerialName("name") val name: String,
    val scanlator: String? = null,
)
