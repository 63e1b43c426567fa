/*
 * Pinries is a no-argument function object whose kind number picks what invoke returns. For kinds
 * 0 and 2–7 it throws an IllegalStateException naming a missing markdown local. The other kinds
 * return a list-marker formatter, a JSON list serializer, a configured Json instance, Unit or a
 * Boolean. For the formatter, serializer and Json kinds, each call builds a new object.
 */
package app.markdown

import app.dto2.ChapterDto
import app.model.serialization.ChapterRecord
import app.model.serialization.MangaRecord
import app.proxy.dto.ProxyFilterOptionDto
import app.proxy.dto.ProxyItem
import app.proxy.dto.ProxyMangaDto
import app.ui5.ScrollbarDefaults
import kitsu.user.KitsuIncluded
import kitsu.user.KitsuLibraryEntry
import kitsu.user.KitsuMappingEntry
import kitsu.user.KitsuUser
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class Pinries(val kind: Int) : () -> Any {
    /**
     * error() throws, so the missing-local kinds never return a value to the caller.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> error("No local MarkdownAnimations")
            // Kind 1 gives numbered list markers: with maxKeys 1 and index 2, MarkerFormatter
            // yields "3. ".
            1 -> MarkerFormatter(1)
            2 -> error("CompositionLocal ReferenceLinkHandler not present")
            3 -> error("No local MarkdownColors")
            4 -> error("No local MarkdownTypography")
            5 -> error("No local Padding")
            6 -> error("No local MarkdownDimens")
            7 -> error("No local ImageTransformer")
            8 -> ListSerializer(ChapterDto.Serializer)
            // Unknown keys are skipped and unquoted strings are accepted; with explicitNulls off,
            // null properties are left out when encoding and absent nullable fields decode as
            // null.
            9 -> Json {
                @OptIn(ExperimentalSerializationApi::class) explicitNulls = false
                isLenient = true
                ignoreUnknownKeys = true
            }
            10 -> Unit
            11 -> Unit
            12 -> true
            13 -> false
            14 -> {
                ScrollbarDefaults.ThicknessHover
                true
            }
            15 -> ListSerializer(String.serializer())
            16 -> ListSerializer(ProxyFilterOptionDto.Serializer)
            17 -> ListSerializer(ProxyItem.Serializer)
            18 -> ListSerializer(ProxyMangaDto.Serializer)
            19 -> Unit
            20 -> ListSerializer(KitsuIncluded.Serializer)
            21 -> ListSerializer(KitsuUser.KitsuUserSerializer)
            22 -> ListSerializer(KitsuLibraryEntry.Serializer)
            23 -> ListSerializer(KitsuMappingEntry.Serializer)
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            // Any kind outside 0–28, negatives included, falls through to the ChapterRecord list
            // serializer.
            28 -> ListSerializer(MangaRecord.Serializer)
            else -> ListSerializer(ChapterRecord.Serializer)
        }
    }
}
