/*
 * Reads a BoardState list leniently. JSON input that is not an array gives Defaults.EMPTY, and so
 * does any decoding failure with other formats. Writing goes straight to the plain list
 * serializer.
 */
package app.book

import app.collections.Defaults
import ma.StringResources
import ok.ItemList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder

object LenientListSerializer : KSerializer<ItemList<BoardState>> {
    private val listSerializer = ListSerializer(BoardState.serializer())
    /**
     * Reusing the list descriptor makes formats treat this value exactly like an ordinary
     * BoardState list.
     */
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): ItemList<BoardState> {
        // Якщо це JSON декодер
        if (decoder is JsonDecoder) {
            // The whole element is read first so its type can be checked before decoding; for
            // example, null or an object yields Defaults.EMPTY.
            val element = decoder.decodeJsonElement()
            // Якщо це не масив, повертаємо порожній список
            if (element !is JsonArray) return Defaults.EMPTY
            if (element.isEmpty()) return Defaults.EMPTY
            // A malformed BoardState inside the array still throws here, unlike the non-JSON path,
            // which catches every Exception.
            return StringResources.toItemList(decoder.json.decodeFromJsonElement(listSerializer, element))
        }
        // Для інших декодерів
        return try {
            StringResources.toItemList(listSerializer.deserialize(decoder))
        } catch (e: Exception) {
            Defaults.EMPTY
        }
    }

    override fun serialize(encoder: Encoder, value: ItemList<BoardState>) {
        // The ItemList is passed to the List serializer directly, with no conversion.
        listSerializer.serialize(encoder, value)
    }
}
