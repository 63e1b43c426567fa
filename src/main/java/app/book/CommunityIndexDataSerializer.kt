/*
 * Converts CommunityIndexData to and from a structure of three fields: a TopicItem list, a
 * pageload flag and an int code. serialize writes the fields by index in descriptor order.
 * deserialize reads them in whatever order the input gives, checks the required ones and turns the
 * decoded List into an ItemList before building the object.
 */
package app.book

import ma.StringResources
import ok.ItemList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// Серіалізує/десеріалізує ItemList<TopicItem> з/до List<TopicItem>
object CommunityIndexDataSerializer : KSerializer<CommunityIndexData> {
    // Серіалізатор для списку TopicItem.
    private val listSerializer: KSerializer<List<TopicItem>> = ListSerializer(TopicItem.serializer())

    /**
     * The element order fixes the indexes 0, 1 and 2 that serialize and deserialize use, so
     * reordering these lines changes which field each index reads or writes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CommunityIndexData") {
        element("list", listSerializer.descriptor) // Єдиний елемент для списку тем
        element<Boolean>("pageload")
        element<Int>("code")
    }

    // Серіалізація об'єкта в потік
    override fun serialize(encoder: Encoder, value: CommunityIndexData) {
        // Every field is always written, including code, even when it equals the default of 1 that
        // deserialize falls back to.
        encoder.encodeStructure(descriptor) {
            // Серіалізуємо список. 'value.list' має бути типу ItemList<TopicItem>,
            // що мапиться на List<TopicItem> для listSerializer.
            encodeSerializableElement(descriptor, 0, listSerializer, value.list)
            encodeBooleanElement(descriptor, 1, value.pageload)
            encodeIntElement(descriptor, 2, value.code)
        }
    }

    // Десеріалізація об'єкта з потоку
    override fun deserialize(decoder: Decoder): CommunityIndexData {
        // The three local variables collect the fields as they arrive; if a key appears twice, the
        // later value wins because each branch simply reassigns.
        return decoder.decodeStructure(descriptor) {
            var listFromJson: List<TopicItem>? = null
            var pageload: Boolean? = null
            // 'code' не обов'язковий, за замовчуванням 1
            var code = 1

            // The loop runs until the decoder reports DECODE_DONE, so fields may come in any
            // order; any index outside 0–2 throws an IllegalStateException through error.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> listFromJson = decodeSerializableElement(descriptor, index, listSerializer)
                    1 -> pageload = decodeBooleanElement(descriptor, index)
                    // For example, {"list":[],"pageload":true} never reaches this branch, so code
                    // stays 1.
                    2 -> code = decodeIntElement(descriptor, index)
                    else -> error("Unexpected index: $index")
                }
            }

            // 'list' є обов'язковим полем для CommunityIndexData конструктора, тому перевіряємо його
            val finalListValue: ItemList<TopicItem> = StringResources.toItemList(
                requireNotNull(listFromJson) { "Field 'list' is required" }
            )
            // Якщо 'list' відсутній, буде IllegalArgumentException.

            val finalPageloadValue = requireNotNull(pageload) {
                "Field 'pageload' is required"
            }

            // By this point list and pageload have passed requireNotNull; a missing one would
            // already have thrown IllegalArgumentException with its field name.
            CommunityIndexData(
                list = finalListValue,
                pageload = finalPageloadValue,
                code = code
            )
        }
    }
}
