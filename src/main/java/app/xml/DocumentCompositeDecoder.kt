/*
 * Passes each CompositeDecoder call through to the delegate unchanged, except element
 * deserializers, which are first wrapped in DocumentDeserializer together with the document.
 * Primitive, string, inline, size, index and end calls return exactly what the delegate returns.
 * Nested structures reached through serializable elements therefore go on seeing the same document
 * at every depth. The caller drives the usual order: element indexes, then element reads, then
 * endStructure.
 */
package app.xml

import dom.XmlDocument
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.modules.SerializersModule

/**
 * Forwards every call to [delegate], wrapping element deserializers so they also receive [document].
 */
@OptIn(ExperimentalSerializationApi::class)
internal class DocumentCompositeDecoder(
    private val delegate: CompositeDecoder,
    private val document: XmlDocument
) : CompositeDecoder {

    /**
     * The module comes from the delegate, so contextual and polymorphic lookups match the decoder
     * being wrapped.
     */
    override val serializersModule: SerializersModule
        get() = delegate.serializersModule

    /**
     * Primitive elements carry no deserializer, so there is nothing to wrap and the delegate's
     * value is returned as is.
     */
    override fun decodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Boolean = delegate.decodeBooleanElement(descriptor, index)

    override fun decodeByteElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Byte = delegate.decodeByteElement(descriptor, index)

    override fun decodeShortElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Short = delegate.decodeShortElement(descriptor, index)

    override fun decodeIntElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Int = delegate.decodeIntElement(descriptor, index)

    override fun decodeLongElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Long = delegate.decodeLongElement(descriptor, index)

    override fun decodeFloatElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Float = delegate.decodeFloatElement(descriptor, index)

    override fun decodeDoubleElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Double = delegate.decodeDoubleElement(descriptor, index)

    override fun decodeCharElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Char = delegate.decodeCharElement(descriptor, index)

    override fun decodeStringElement(
        descriptor: SerialDescriptor,
        index: Int
    ): String {
        // Strings pass straight through like the primitives.
        return delegate.decodeStringElement(descriptor, index)
    }

    /**
     * The nullable deserializer is wrapped before the call, so a null element is still handled by
     * the delegate's own null logic.
     */
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? = delegate.decodeNullableSerializableElement(
        descriptor,
        index,
        DocumentDeserializer(deserializer, document),
        previousValue
    )

    /**
     * previousValue is forwarded untouched, so merging into an existing value works as the
     * delegate defines it.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = delegate.decodeSerializableElement(
        descriptor,
        index,
        DocumentDeserializer(deserializer, document),
        previousValue
    )

    /**
     * The returned decoder is the delegate's own, so anything decoded through it does not get the
     * document wrapping.
     */
    override fun decodeInlineElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Decoder = delegate.decodeInlineElement(descriptor, index)

    override fun decodeCollectionSize(
        descriptor: SerialDescriptor
    ): Int = delegate.decodeCollectionSize(descriptor)

    /**
     * When this is true, the caller reads elements in order without asking decodeElementIndex.
     */
    override fun decodeSequentially(): Boolean = delegate.decodeSequentially()

    override fun decodeElementIndex(
        descriptor: SerialDescriptor
    ): Int = delegate.decodeElementIndex(descriptor)

    /**
     * This must follow the last element read for the structure described by descriptor.
     */
    override fun endStructure(
        descriptor: SerialDescriptor
    ) = delegate.endStructure(descriptor)
}
