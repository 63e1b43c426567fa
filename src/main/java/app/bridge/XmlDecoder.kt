/*
 * Decodes values from an XmlSource through a shared InputReader, choosing between XML-aware
 * deserializers and plain ones, attaching a source location to errors, and detects elements marked
 * nil. readValue hands an XmlDeserializer a SubtreeReader limited to the current element and steps
 * past that element's end tag afterwards. isNilElement reads only the attributes of the start tag
 * the reader is on.
 */
package app.bridge

import dm.InputReader
import dm.SubtreeReader
import javax.xml.namespace.QName
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.modules.SerializersModule
import nl.adaptivity.xmlutil.EventType
import ul.LocatedException
import ul.XmlDeserializer
import ul.XmlSource

class XmlDecoder(
    context: SerializersModule,
    config: ChapterSyncHelper,
    reader: XmlSource
) : XmlCodec(context, config) {
    @JvmField
    val reader = InputReader(reader)

    @JvmField
    val cache = LinkedHashMap<Any?, Any?>()

    fun readValue(
        strategy: DeserializationStrategy<*>,
        decoder: ValueDecoder,
        nestedReader: Boolean,
        previousValue: Any? = null,
        isValueChild: Boolean = false,
    ): Any? {
        val reader = reader
        // Captured before skipPreamble so the depth check after deserializing can tell whether the
        // reader stopped on the end tag of the element it started in, and only then advance past
        // it.
        val currentTag = if (reader.eventType == EventType.START_ELEMENT) reader.depth - 1 else reader.depth
        try {
            reader.skipPreamble()
            if (strategy is XmlDeserializer<*>) {
                val input = SubtreeReader(reader, nestedReader)
                input.next()
                val result = strategy.deserializeXml(decoder, input, previousValue, isValueChild)
                if (!reader.isPeeking && reader.eventType == EventType.END_ELEMENT && currentTag == reader.depth) {
                    reader.next()
                }
                return result
            }
            return strategy.deserialize(decoder)
        } catch (e: PagesKt) {
            throw e
        } catch (e: LocatedException) {
            throw DecodeException(e, e.message ?: "<unknown>", e.location)
        } catch (e: Exception) {
            throw DecodeException(e, e.message ?: "<unknown>", reader.source.locationInfo())
        }
    }

    fun isNilElement(): Boolean {
        val reader = reader
        if (reader.eventType != EventType.START_ELEMENT)
            return false
        val config = config
        val nilName: QName? = config.nilAttribute
        if (nilName != null) {
            val ns = nilName.namespaceURI
            val nilLocalName = nilName.localPart
            val attrs = reader.attributeCount
            // The first attribute matching the configured name decides by equality with
            // nilAttributeValue; when handleXsiNil is set, an xsi:nil attribute also decides, true
            // only for "true" or "1".
            for (i in 0 until attrs) {
                val attrNs = reader.getAttributeNamespace(i)
                when {
                    attrNs == ns -> if (reader.getAttributeLocalName(i) == nilLocalName)
                        return reader.getAttributeValue(i) == config.nilAttributeValue
                    attrNs == "http://www.w3.org/2001/XMLSchema-instance" && config.handleXsiNil &&
                            reader.getAttributeLocalName(i) == "nil" -> return when (reader.getAttributeValue(i)) {
                        "true", "1" -> true
                        else -> false
                    }
                }
            }
            return false
        }

        // Without a configured nil name, only xsi:nil is consulted, and only when handleXsiNil is
        // set.
        if (!config.handleXsiNil)
            return false

        return when (reader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil")) {
            "true", "1" -> true
            else -> false
        }
    }
}
