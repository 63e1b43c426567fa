/*
 * Holds one shared Json setup that ignores unknown keys, parses leniently and does not encode null
 * properties.
 */
package app.privalio

import kotlinx.serialization.json.Json

object JsonConfig {
    val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
}
