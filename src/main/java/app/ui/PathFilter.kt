/*
 * Implements a one-argument function whose behaviour is picked by the constructor's i. invoke
 * casts its argument to the type that branch expects and returns a derived value or Unit, so a
 * mismatched argument makes the cast throw. Branches cover text formatting, CSV quoting, file
 * checks, span styles, serial descriptor building and builder setup. Some branches reuse other
 * instances: 21 passes each element to PathFilter(22), and 6 builds a nested descriptor with
 * PathFilter(8).
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.core.app.NotificationCompat
import app.catalog.CatalogEntry
import app.download.DownloadEntry
import app.export.CsvFormat
import app.holder.ItemHolder
import app.html.HtmlParser
import app.model.ScreenEvent
import app.model.ScreenState
import app.prefs.SettingItem
import app.remote.RemoteEntry
import app.richtext.EditorStyleConfig
import app.richtext.FeedSavedSearch
import app.screens.EventMapper
import app.screens.SettingMapper
import app.screens.StateMapper
import app.xmlconfig.ConfiguredXmlFactory
import app.xmlconfig.DefaultXmlFactory
import app.xmlconfig.FactoryConfig
import app.xmlconfig.PolicyFlags
import app.xmlconfig.XmlConfigBuilder
import app.xmlconfig.XmlElementInfo
import app.xmlconfig.XmlFactory
import app.xmlconfig.XmlPolicy
import app.xmlnodes.AttributesSerializer
import app.xmlnodes.NodeSerializers
import eu.kanade.tachiyomi.source.CatalogueSource
import java.io.File
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class PathFilter(private val i : Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any unlisted i, including negatives or values above 28, reaches the else branch, which
        // formats an XmlElementInfo as "name (type)" and stringifies anything else.
        return when (i) {
            28 -> (p1 as RemoteEntry).address().toString()
            27 -> {
                p1 as XmlConfigBuilder
                // Falls back to the default factory when the configured one cannot be loaded.
                val resolver: XmlFactory = try {
                    ConfiguredXmlFactory(FactoryConfig(), 1)
                } catch (e: Error) {
                    DefaultXmlFactory
                }

                p1.setPolicy(XmlPolicy(resolver, PolicyFlags(0)))
                Unit
            }

            // Matches regular files whose extension is log or whose full name contains "log"
            // anywhere, e.g. "app.log", "logcat.txt" and also "catalog.db".
            26 -> (p1 as File).isFile && (p1.extension == "log" || p1.name.contains("log"))
            25 -> (p1 as File).isFile
            24 -> (p1 as CatalogEntry).key
            // A source named "MySource" with lang "en" gives "mysource (en)".
            23 -> (p1 as CatalogueSource).let {
                "${it.name.lowercase()} (${it.lang})"
            }

            22 -> {
                p1 as String?
                val c = CsvFormat.specialCharacters
                // Null, empty or whitespace-only input gives ""; a value holding any of
                // CsvFormat.specialCharacters is wrapped in quotes with inner quotes doubled, and
                // other values pass through unchanged.
                if(p1.isNullOrBlank()) ""
                else if (c.any { p1.contains(it) })
                    "\"${p1.replace("\"", "\"\"")}\"" else p1
            }

            // Each element is quoted by case 22 before joining with commas, so a null element
            // becomes an empty field and an empty list yields "".
            21 -> (p1 as List<*>).joinToString(",", transform = PathFilter(22) as (Any?) -> CharSequence)
            // Cases 19 and 20 both negate; Int.MIN_VALUE negates to itself by overflow.
            20 -> -(p1 as Int)
            19 -> -(p1 as Int)
            18 -> SettingMapper.map(p1 as SettingItem)
            17 -> EventMapper.map(p1 as ScreenEvent)
            16 -> StateMapper.map(p1 as ScreenState)
            15 -> (p1 as ItemHolder).item
            14 -> (p1 as Pair<*, *>).second
            13 -> p1.run {
                p1 as List<String>
                // Expects the HTML, then selection start and end as decimal strings; fewer than
                // three elements throw on indexing and non-numeric bounds throw
                // NumberFormatException.
                val html = p1[0]
                val selection = TextRange(p1[1].toInt(), p1[2].toInt())
                val fsd = FeedSavedSearch()
                fsd.feedUrl(HtmlParser.parse(html).content)
                // Copying the current textFieldValue keeps what feedUrl produced and replaces only
                // the selection, so this must come after feedUrl.
                fsd.updateTextFieldValue(fsd.textFieldValue.copy(selection = selection))
                fsd
            }

            12 -> p1.run {
                p1 as EditorStyleConfig
                SpanStyle(color = p1.decoratedColor, textDecoration = p1.decoration)
            }
            // Cases 10 and 11 only check the argument type and return an empty SpanStyle.
            11 -> {
                p1 as EditorStyleConfig
                SpanStyle()
            }
            10 -> {
                p1 as EditorStyleConfig
                SpanStyle()
            }
            9 -> (p1 as EditorStyleConfig).let {
                SpanStyle(color = it.accentColor)
            }
            8 -> {
                p1 as ClassSerialDescriptorBuilder
                Unit
            }
            7 -> p1.run {
                p1 as ClassSerialDescriptorBuilder
                // Element indices follow declaration order, so type is index 0 and value index 1.
                p1.element("type", String.serializer().descriptor)
                p1.element("value", NodeSerializers.valueDescriptor)
            }

            // Returns the Int unchanged once the cast has checked its type.
            3 -> {
                p1 as Int
            }

            4 -> {
                p1 as DrawScope
                // With no offset or size given, the rectangle covers the whole draw area.
                p1.drawRect(Color.Black)
            }

            5 -> (p1 as ClassSerialDescriptorBuilder).run {
                // Only localname is required; indices run 0 to 3 in the order namespace,
                // localname, attributes, content.
                element("namespace", String.serializer().descriptor, isOptional = true)
                element("localname", String.serializer().descriptor)
                element("attributes", AttributesSerializer.descriptor, isOptional = true)
                element("content", ListSerializer(NodeSerializers.node).descriptor, isOptional = true)
            }

            6 -> (p1 as ClassSerialDescriptorBuilder).run {
                element("text", String.serializer().descriptor, isOptional = false)
                // The nested descriptor is contextual and built by PathFilter(8), which adds no
                // child elements.
                element("element",
                    buildSerialDescriptor("element", SerialKind.CONTEXTUAL, builder = PathFilter(8) as ClassSerialDescriptorBuilder.() -> Unit), isOptional = false)
            }


            // True for status values of 2 or lower.
            2 -> (p1 as DownloadEntry).status.value <= 2
            0 -> {
                // Selecting an image has no action.
                p1 as String
                Unit
            }
            1 -> {
                (p1 as NotificationCompat.Builder).setAutoCancel(false)
                Unit
            }
            else -> if (p1 is XmlElementInfo) "${p1.name} (${p1.type.describe()})" else p1.toString()
        }
    }
}
