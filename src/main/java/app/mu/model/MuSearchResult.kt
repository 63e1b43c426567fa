/*
 * Serializable wrapper around a search response's list of results.
 */
package app.mu.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Elements are contextual Any, so decoding needs a serializer for them registered in the
 * serializers module.
 */
@Serializable
@SerialName("MUSearchResult")
data class MuSearchResult(@SerialName("results") val results: List<@Contextual Any>)
