/*
 * Reads and writes ApiResponse as a JSON object with code, msg and optional data, and works only
 * with JSON encoders and decoders. Decoding is lenient. Missing fields fall back to defaults, and
 * the payload is read only for code 1. A payload held as a JSON string is parsed a second time.
 * Any failure produces a response instead of an exception.
 */
package api2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ApiResponseSerializer<T>(
    val dataSerializer: KSerializer<T>
) : KSerializer<ApiResponse<T>> {

    /**
     * The element order code, msg, data gives indices 0, 1 and 2, which serialize relies on.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ApiResponse") {
        element<Int>("code")
        element<String>("msg")
        element("data", dataSerializer.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ApiResponse<T> {
        // Any non-JSON decoder is rejected, because the body is read as a JsonElement tree.
        val jsonDecoder = decoder as? JsonDecoder ?: throw IllegalArgumentException("")
        val json = jsonDecoder.json
        val startTime = System.nanoTime()

        return try {
            val element = jsonDecoder.decodeJsonElement().jsonObject

            // A missing or non-integer code becomes 0, and a missing msg becomes an empty string.
            val code = element["code"]?.jsonPrimitive?.intOrNull ?: 0
            val msg = element["msg"]?.jsonPrimitive?.content ?: ""
            // The payload is decoded only when code is 1 and the key exists. For example, code 0
            // with a data object still yields null data.
            val data: T? = if (code == 1 && element.containsKey("data")) {
                val dataElement = element["data"]!!
                if (dataElement is JsonNull) null
                else {
                    // If data is primitive/string → try to decodeFromString(dataSerializer, dataElement.content)
                    // Else structured → decodeFromJsonElement
                    try {
                        when {
                            // A string payload such as "{\"id\":1}" is treated as JSON text and
                            // decoded from its content, not used as a plain string.
                            dataElement is JsonPrimitive && dataElement.isString -> {
                                // Double-encoded string case
                                json.decodeFromString(dataSerializer, dataElement.content)
                            }

                            else -> {
                                json.decodeFromJsonElement(dataSerializer, dataElement)
                            }
                        }
                    } catch (e: Exception) {
                        // A payload that fails to decode becomes null data, while the code and msg
                        // already read are kept.
                        val tt = e.message
                        null
                    }
                }
            } else {
                null
            }

            val elapsedTime = (System.nanoTime() - startTime) / 1_000_000 // Convert nanoseconds to milliseconds

            val rrr = ApiResponse(
                code = code, msg = msg, data = data
            )

            rrr

        } catch (e: Exception) {
            // When the whole body cannot be read, for example when the top level is not an object,
            // the result has code 0, null data and the exception message as msg.
            ApiResponse(
                code = 0, msg = StringBuilder().append("").append(e.message.toString()).toString(), data = null as T?
            )
        }
    }


    override fun serialize(
        encoder: Encoder,
        value: ApiResponse<T>
    ) {
        val jsonEncoder = encoder as? JsonEncoder ?: throw IllegalArgumentException("")
        val output = jsonEncoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.code)
        output.encodeStringElement(descriptor, 1, value.msg)
        // A null payload leaves the data key out of the output entirely, matching its optional
        // element in the descriptor.
        value.data?.let {
            output.encodeSerializableElement(descriptor, 2, dataSerializer, it)
        }
        output.endStructure(descriptor)
    }

    companion object
}
