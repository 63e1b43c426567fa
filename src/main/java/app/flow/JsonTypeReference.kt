/*
 * Type token that lets Injekt resolve the kotlinx Json instance by its full type.
 */
package app.flow

import kotlinx.serialization.json.Json
import uy.kohesive.injekt.api.FullTypeReference

class JsonTypeReference : FullTypeReference<Json>()
