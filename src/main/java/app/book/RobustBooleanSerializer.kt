/*
 * Decodes Booleans leniently and never throws for malformed input. JSON input is inspected as an
 * element. Other formats fall back from a boolean read to a string read. Anything unrecognised
 * becomes false, and encoding writes a plain boolean.
 */
package app.book

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Robust serializer for Booleans that handles "on", "yes", "true", "1", etc.
 */
object RobustBooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("tachiyomi.RobustBoolean", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        // On the JSON path, quoted strings are lowercased before matching, so "YES" gives true and
        // "0" gives false.
        return if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()
            when {
                element is JsonPrimitive && element.isString -> {
                    val value = element.content.lowercase()
                    value == "1" || value == "on" || value == "yes" || value == "true"
                }
                element is JsonPrimitive -> {
                    // Unquoted true and false map directly; a number is true only when it parses
                    // as the int 1, so 2 gives false.
                    element.booleanOrNull ?: (element.intOrNull == 1)
                }
                element is JsonNull -> false
                else -> false
            }
        } else {
            try {
                decoder.decodeBoolean()
            } catch (e: Exception) {
                try {
                    // Here the string is not lowercased and "true" may appear anywhere in it, so
                    // "istrue" gives true.
                    val str = decoder.decodeString()
                    str == "1" || str.contains("true")
                } catch (e2: Exception) {
                    false
                }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
}
