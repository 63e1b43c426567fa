/*
 * Reads a list of per-source proxy rows from JSON in one of four shapes and writes it back as one
 * comma-joined string. JSON null yields an empty list. An object maps each proxy to a source key
 * or a full token, an array holds token strings, and a plain string holds tokens split on commas,
 * semicolons or line breaks. Every shape skips blank entries and rows whose sourceKey was already
 * taken; the array and string shapes also skip tokens that fail to parse, logging each skip.
 * Formats other than JSON use the plain list serializer in both directions.
 */
package app.proxy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import logcat.LogPriority
import logcat.logcat

internal object ProxyListSerializer : KSerializer<List<ProxySourceRow>> {

    /**
     * Used both as the non-JSON fallback and as the source of the descriptor.
     */
    private val listSerializer = ListSerializer(ProxySourceRow.serializer())

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<ProxySourceRow> {
        if (decoder is JsonDecoder) {
            return when (val element = decoder.decodeJsonElement()) {
                is JsonNull -> emptyList()
                is JsonObject -> buildList {
                    // Keeps sourceKeys in first-seen order; the first row for a key wins.
                    val seen = linkedSetOf<String>()
                    // Object form: key is the proxy, value is the source key or a full token
                    element.forEach { (rawKey, value) ->
                        val key = rawKey.trim()
                        // jsonPrimitive throws when a value is an object or array, so such an
                        // entry fails the whole decode instead of being skipped; a JSON null value
                        // becomes empty and is skipped.
                        val rawValue = value.jsonPrimitive.contentOrNull?.trim().orEmpty()
                        if (key.isEmpty() || rawValue.isEmpty()) return@forEach
                        val row = parseToken(rawValue) ?: ProxySourceRow(
                            rawValue,
                            key,
                            DecodeType.DEFAULT,
                        )
                        if (seen.add(row.sourceKey)) {
                            add(row)
                        } else {
                            logcat(LogPriority.INFO) {
                                "Duplicate proxy sourceKey ignored: ${row.sourceKey}"
                            }
                        }
                    }
                }
                is JsonArray -> buildList {
                    val seen = linkedSetOf<String>()
                    // Nested objects or arrays in the list are skipped without a log.
                    element.forEach { value ->
                        if (value is JsonPrimitive) {
                            val raw = value.contentOrNull?.trim().orEmpty()
                            if (raw.isEmpty()) return@forEach
                            val row = parseToken(raw)
                            if (row != null) {
                                if (seen.add(row.sourceKey)) {
                                    add(row)
                                } else {
                                    logcat(LogPriority.INFO) {
                                        "Duplicate proxy sourceKey ignored: ${row.sourceKey}"
                                    }
                                }
                            } else {
                                logcat(LogPriority.INFO) {
                                    "Invalid proxy source token ignored: $raw"
                                }
                            }
                        }
                    }
                }
                is JsonPrimitive -> {
                    // Numbers and booleans give an empty list rather than an error.
                    if (!element.isString) return emptyList()
                    val body = element.contentOrNull?.trim().orEmpty()
                    if (body.isEmpty()) return emptyList()

                    buildList {
                        val seen = linkedSetOf<String>()
                        listOf(body)
                            .asSequence()
                            .flatMap {
                                // Full-width commas and semicolons are turned into ASCII ones
                                // first, so "a-p1-yidan，b-p2-boylove" splits into two tokens.
                                it.replace('，', ',').replace('；', ';').splitToSequence(',', ';', '\n', '\r')
                            }
                            .map(String::trim)
                            .filter { it.isNotEmpty() }
                            .toList()
                            .forEach { token ->
                                val row = parseToken(token)
                                if (row != null) {
                                    if (seen.add(row.sourceKey)) {
                                        add(row)
                                    } else {
                                        logcat(LogPriority.INFO) {
                                            "Duplicate proxy sourceKey ignored: ${row.sourceKey}"
                                        }
                                    }
                                } else {
                                    logcat(LogPriority.INFO) {
                                        "Invalid proxy source token ignored: $token"
                                    }
                                }
                            }
                    }
                }
            }
        }
        // Reached only when the decoder is not a JSON decoder.
        return listSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: List<ProxySourceRow>) {
        if (encoder is JsonEncoder) {
            if (value.isEmpty()) {
                // An empty list is written as {}, which reads back through the object branch as an
                // empty list.
                encoder.encodeJsonElement(buildJsonObject {})
                return
            }
            // Each row becomes sourceKey-proxy, with a dash and the decodeType value appended only
            // when the type is not DEFAULT.
            val compact = value.joinToString(",") { row ->
                val suffix = if (row.decodeType == DecodeType.DEFAULT) "" else "-${row.decodeType.value}"
                "${row.sourceKey}-${row.proxy}$suffix"
            }
            encoder.encodeString(compact)
            return
        }
        listSerializer.serialize(encoder, value)
    }

    // Token form: "sourceKey-proxy-decodeType"
    private fun parseToken(token: String): ProxySourceRow? {
        val trimmed = token.trim()
        val first = trimmed.indexOf('-')
        // A leading dash or no dash at all rejects the token.
        if (first <= 0) return null
        val second = trimmed.indexOf('-', startIndex = first + 1)
        if (second <= 0 || second >= trimmed.lastIndex) return null

        val sourceKey = trimmed.substring(0, first).trim()
        val proxy = trimmed.substring(first + 1, second).trim()
        // Everything after the second dash is taken as the decodeType, so "s-p-a-b" yields the
        // type "a-b".
        val rawDecodeType = trimmed.substring(second + 1).trim()
        // Matching ignores case; any name other than yidan or boylove maps to DEFAULT.
        val decodeType = when (rawDecodeType.lowercase()) {
            "yidan" -> DecodeType.YIDAN
            "boylove" -> DecodeType.BOYLOVE
            else -> DecodeType.DEFAULT
        }
        // This only logs: default, none and off map to DEFAULT silently, and any other unknown
        // name is logged while the row is still kept.
        if (rawDecodeType.isNotEmpty() &&
            decodeType == DecodeType.DEFAULT &&
            rawDecodeType.lowercase() !in setOf(
                "default",
                "none",
                "off",
                "yidan",
                "boylove",
            )
        ) {
            logcat(LogPriority.INFO) { "Unknown decodeType '$rawDecodeType', fallback to default" }
        }
        // Rejects parts that are only spaces, e.g. "s- -yidan" has an empty proxy after trimming.
        if (sourceKey.isEmpty() || proxy.isEmpty()) return null
        return ProxySourceRow(
            sourceKey,
            proxy,
            decodeType,
        )
    }
}
