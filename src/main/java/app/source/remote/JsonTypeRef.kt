/*
 * Captures the full generic type of kotlinx Json for Injekt lookups.
 */
package app.source.remote

import kotlinx.serialization.json.Json
import uy.kohesive.injekt.api.FullTypeReference

class JsonTypeRef : FullTypeReference<Json>()
