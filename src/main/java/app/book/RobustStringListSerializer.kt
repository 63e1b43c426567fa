/*
 * Decodes an ItemList of strings from either a JSON array or a comma-separated string. It falls
 * back to Defaults.stringList when the input has another shape or a non-JSON read fails. Encoding
 * writes the value as a plain string list.
 */
package app.book

import app.collections.Defaults
import app.extensions.toItemList
import app.lists.ItemList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

/**
 * Robust serializer for ItemList.
 */
object RobustStringListSerializer : KSerializer<ItemList> {
    override val descriptor: SerialDescriptor = ListSerializer(String.serializer()).descriptor

    override fun deserialize(decoder: Decoder): ItemList {
        val default = Defaults.stringList
        return if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()
            when {
                // Nested arrays and objects are dropped, while primitives keep their raw content,
                // so ["a", 2, null, {}] gives "a", "2", "null".
                element is JsonArray -> element.mapNotNull { if (it is JsonPrimitive) it.content else null }.toItemList()
                // A string like "a, b,,c " splits to a, b, c: pieces are trimmed and blanks
                // removed.
                element is JsonPrimitive && element.isString -> element.content.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toItemList()
                else -> default
            }
        } else {
            try {
                ListSerializer(String.serializer()).deserialize(decoder).toItemList()
            } catch (e: Exception) {
                default
            }
        }
    }

    override fun serialize(encoder: Encoder, value: ItemList) {
        ListSerializer(String.serializer()).serialize(encoder, value)
    }
}
