/*
 * Encodes and decodes PostDetailData as a three-element structure of post, comment list and
 * pageload. Both directions use the same descriptor and element indices 0, 1 and 2, so the order
 * of elements in the descriptor must match those indices. Decoding reads elements in whatever
 * order the decoder yields them, then builds the object and converts the comment list into an
 * ItemList.
 */
package app.book

import collection.ItemList
import convert.toItemList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Serializer implementation block
object PostDetailDataSerializer : KSerializer<PostDetailData> {

	private val postSerializer = Post.serializer()
	
	/**
	 * Comments are written and read as a plain list of CommentItem.
	 */
	private val commentListSerializer = ListSerializer(CommentItem.serializer())

	override val descriptor = buildClassSerialDescriptor(
		serialName = "PostDetailData",
		builderAction = {
			element("post", postSerializer.descriptor)
			element("comment", commentListSerializer.descriptor)
			element<Boolean>("pageload")
		}
	)

	override fun serialize(encoder: Encoder, value: PostDetailData) {
		encoder
			.beginStructure(descriptor)
			.run {
				encodeSerializableElement(descriptor, 0, postSerializer, value.post)
				encodeSerializableElement(descriptor, 1, commentListSerializer, value.comment)
				encodeBooleanElement(descriptor, 2, value.pageload)
				endStructure(descriptor)
			}
	}

	override fun deserialize(decoder: Decoder): PostDetailData = decoder
		.beginStructure(descriptor)
		.run {
			var post: Post? = null
			var comment: List<CommentItem>? = null
			var pageload: Boolean? = null
			loop@ while (true) {
				// Each index maps to the descriptor slot with the same number, and any other index
				// raises an error.
				when (val index = decodeElementIndex(descriptor)) {
					0 -> post = decodeSerializableElement(descriptor, 0, postSerializer)
					1 -> comment = decodeSerializableElement(descriptor, 1, commentListSerializer)
					
					2 -> pageload = decodeBooleanElement(descriptor, 2)
					
					CompositeDecoder.DECODE_DONE -> break@loop
					
					else -> error("Unexpected index: $index")
				}
			}
			// A field not seen before DECODE_DONE stays null and makes construction throw
			// IllegalArgumentException, so endStructure is then not reached.
			PostDetailData(
				post = post ?: throw IllegalArgumentException("Field 'post' is required"),
				comment = toItemList(comment ?: throw IllegalArgumentException("Field 'comment' is required")),
				pageload = requireNotNull(pageload) { "Field 'pageload' is required" }
			)
				.also {
					endStructure(descriptor)
				}
		}
	
}
