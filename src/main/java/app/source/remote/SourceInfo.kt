/*
 * Serializable description of a source: identity, language, icon and capability flags.
 */
package app.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized type name differs from the Kotlin class name.
 */
@SerialName("SourceDataClass")
@Serializable
data class SourceInfo(
    val id: String,
    val name: String,
    val lang: String,
    val iconUrl: String,
    val supportsLatest: Boolean,
    val isConfigurable: Boolean,
    val isNsfw: Boolean,
    val displayName: String
)
