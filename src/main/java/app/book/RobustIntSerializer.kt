/*
 * Decodes Ints leniently, returning 0 instead of throwing for strings that are not integers,
 * nulls, arrays, objects or failed reads. JSON input is handled as an element. Other formats try
 * an int read, then a string read.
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
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Robust serializer for Ints that handles strings, nulls, and uses appropriate defaults.
 */
object RobustIntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("tachiyomi.RobustInt", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Int {
        return if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()
            when {
                // Only whole-number strings parse: "42" gives 42, "4.5" gives 0.
                element is JsonPrimitive && element.isString -> element.content.toIntOrNull() ?: 0
                // Tries int first, then long truncated to its low 32 bits (4294967297 gives 1),
                // then double truncated toward zero (3.9 gives 3); unquoted booleans match none of
                // these and give 0.
                element is JsonPrimitive -> element.intOrNull ?: element.longOrNull?.toInt() ?: element.doubleOrNull?.toInt() ?: 0
                element is JsonNull -> 0
                else -> 0
            }
        } else {
            try {
                decoder.decodeInt()
            } catch (e: Exception) {
                try {
                    decoder.decodeString().toIntOrNull() ?: 0
                } catch (e2: Exception) {
                    0
                }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Int) {
        encoder.encodeInt(value)
    }
}
