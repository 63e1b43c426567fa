/*
 * Converts ErrorMapper to and from a three-field structure named PostListData, made of a CardScope
 * list, a boolean pageload and an int code. Encoding writes the fields in index order. Decoding
 * accepts them in whatever order the decoder reports, requires list and pageload, and then
 * rebuilds an ErrorMapper with the list turned into an ItemList.
 */
package app.book

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import resources.StringResources

object PostListDataSerializer : KSerializer<ErrorMapper> {
    /**
     * The same list serializer is used in the descriptor and in both directions, so element 0 is
     * described and coded the same way.
     */
    val listSerializer = ListSerializer(CardScope.serializer())

    /**
     * The element order here fixes the indexes 0, 1 and 2 used in serialize and deserialize, so
     * reordering these entries would break both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PostListData") {
        element("list", listSerializer.descriptor)
        element("pageload", PrimitiveSerialDescriptor("pageload", PrimitiveKind.BOOLEAN))
        element("code", PrimitiveSerialDescriptor("code", PrimitiveKind.INT))
    }

    override fun serialize(encoder: Encoder, value: ErrorMapper) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, listSerializer, value.list)
            encodeBooleanElement(descriptor, 1, value.pageload)
            encodeIntElement(descriptor, 2, value.code)
        }
    }

    override fun deserialize(decoder: Decoder): ErrorMapper {
        // Null means the field has not been seen yet; it is checked only after the whole structure
        // is read.
        var currentList: List<CardScope>? = null
        var currentPageload: Boolean? = null
        // "code" é opcional e vale 1 quando ausente
        var currentCode: Int = 1

        decoder.decodeStructure(descriptor) {
            while (true) {
                // A repeated field overwrites the earlier value, and an index outside 0 to 2
                // throws an IllegalStateException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> currentList = decodeSerializableElement(descriptor, 0, listSerializer)
                    1 -> currentPageload = decodeBooleanElement(descriptor, 1)
                    2 -> currentCode = decodeIntElement(descriptor, 2)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw IllegalStateException("Unexpected index: $index")
                }
            }
        }

        // The list is checked and converted before pageload is checked, so a missing pageload
        // still fails after that conversion.
        val safeList = currentList ?: throw IllegalArgumentException("Field 'list' is required")
        // Converter de List<CardScope> para ItemList
        val listData = StringResources.toItemList(safeList)
        val safePageload = currentPageload ?: throw IllegalArgumentException("Field 'pageload' is required")

        // For example, input with only list and pageload true yields code 1.
        return ErrorMapper(code = currentCode, list = listData, pageload = safePageload)
    }
}
