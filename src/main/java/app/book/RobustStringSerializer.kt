/*
 * Reads a string field leniently from scalar or structured values and always writes it back as a
 * plain string. A JSON decoder's parsed element is inspected directly; other decoders get string,
 * int, double and boolean reads tried in turn. Null input gives an empty string.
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
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.double

object RobustStringSerializer : KSerializer<String> {
    /**
     * Declared as a primitive string, so the descriptor reports this field as text whatever raw
     * type it was read from.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("tachiyomi.RobustString", PrimitiveKind.STRING)
    
    /**
     * Output is always a string, so a number read as 42 is written back quoted as "42".
     */
    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): String {
        // Non-string scalars are converted rather than rejected; for example 7 passes the long
        // check and yields "7", while 1.50 fails it and yields "1.5" through the double branch.
        if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()
            if (element is JsonPrimitive) {
                // If it's a string, return its content (this removes quotes)
                if (element.isString) return element.content
                // If it's null
                if (element.content == "null") return ""
                // If it's a boolean or number, convert appropriately
                return if (element.booleanOrNull != null) element.boolean.toString()
                else if (element.longOrNull != null) element.long.toString()
                else if (element.doubleOrNull != null) element.double.toString()
                else element.content
            }
            // If it's a JSON object or array, return its string representation (braces and quotes included)
            if (element !is JsonNull) {
                return element.toString()
            }
            return ""
        }
        
        // Starts empty, so if every typed read below throws, an empty string is returned.
        var result = ""
        try { result = decoder.decodeString() } catch(e: kotlin.Exception) {
            try { result = decoder.decodeInt().toString() } catch(e2: kotlin.Exception) {
                try { result = decoder.decodeDouble().toString() } catch(e3: kotlin.Exception) {
                    try { result = decoder.decodeBoolean().toString() } catch(e4: kotlin.Exception) {}
                }
            }
        }
        return result
    }
}
