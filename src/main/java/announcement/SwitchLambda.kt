/*
 * A single function object whose fixed kind picks one of many unrelated callbacks. These include
 * lazy list and grid item keys, lazy list content builders, serial descriptor element lists, grid
 * spans, and text rendering of event objects. Each branch casts its argument to the type it
 * expects, so a mismatched argument throws ClassCastException.
 */
package announcement

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.Modifier
import browse.placeholderItem
import cafe.adriel.voyager.navigator.Navigator
import data.Database
import app.dto.AnnouncementPublicDto
import app.extension.ExtensionSourceItem
import feed.FeedTab
import home.appIconsItem
import home.latestItem
import home.providerHeaderItem
import home.searchItem
import home.shelfIdOrNull
import home.titleItem
import java.io.File
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import listing.BoardState
import listing.ContentType
import listing.ScreenModelStateHolder
import navigation.pushScreen
import record.RecordAvailable
import record.RecordList
import source.SourceFilter
import theme.ThemeMode
import ul.b0_2
import ul.k0_2

private class SwitchLambda(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind not listed, including negatives and values above 28, falls through to the database
     * query for source ids.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as AnnouncementPublicDto).id
        1 -> (p1 as List<*>).shelfIdOrNull()
        2 -> {
            // Adds five single items in a fixed order, which sets their order in the list.
            val lazyColumn = p1 as LazyListScope
            lazyColumn.item(content = titleItem)
            lazyColumn.item(content = providerHeaderItem)
            lazyColumn.item(content = appIconsItem)
            lazyColumn.item(content = searchItem)
            lazyColumn.item(content = latestItem)
        }
        3 -> InstantComponentSerializer.d(p1 as ClassSerialDescriptorBuilder)
        // Declares two required string elements; their order fixes the element indices in the
        // descriptor.
        4 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            val serializer = String.serializer()
            builder.element("prefix", serializer.descriptor)
            builder.element("namespaceURI", serializer.descriptor)
        }
        // Only localPart is required; namespace and prefix may be absent when decoding.
        5 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            val serializer = String.serializer()
            builder.element("namespace", serializer.descriptor, isOptional = true)
            builder.element("localPart", serializer.descriptor)
            builder.element("prefix", serializer.descriptor, isOptional = true)
        }
        // For example, 2 gives "ns2".
        6 -> "ns${p1 as Int}"
        7 -> {
            val attribute = p1 as b0_2
            "${attribute.d} = ${attribute.b} "
        }
        8 -> (p1 as ExtensionSourceItem).source.id
        9 -> "item"
        // The prefix separates installed and available tabs, even when their hash codes are equal.
        10 -> {
            val tab = p1 as FeedTab
            when (tab.type) {
                is RecordList -> "extension-installed-${tab.hashCode()}"
                is RecordAvailable -> "extension-available-${tab.hashCode()}"
            }
        }
        11 -> {
            // Only the first component of the pair affects the key.
            val (source, _) = p1 as Pair<SourceFilter, *>
            "migrate-${source.id}"
        }
        12 -> "source-filter-${(p1 as SourceFilter).key()}"
        13 -> "source-filter-item"
        14 -> {
            // The key type differs by state: an Int hash for ContentType and a String for
            // BoardState.
            val state = p1 as ScreenModelStateHolder
            when (state) {
                is ContentType -> state.contentType.hashCode()
                is BoardState -> "source-${state.source.key()}"
            }
        }
        15 -> {
            // Gives the content type for the same items keyed by kind 14.
            val state = p1 as ScreenModelStateHolder
            when (state) {
                is ContentType -> "header"
                is BoardState -> "item"
            }
        }
        16 -> pushScreen(p1 as Navigator)
        // Kinds 17 and 18 behave the same way: text "x" at ordinal 3 becomes "<!--x-->", and any
        // other ordinal returns the text unchanged.
        17 -> {
            val ev = p1 as k0_2
            val text = ev.c
            // Event type at ordinal 3 is a comment
            when (ev.b.ordinal) {
                3 -> "<!--$text-->"
                else -> text
            }
        }
        18 -> {
            val ev = p1 as k0_2
            val text = ev.c
            // Event type at ordinal 3 is a comment
            when (ev.b.ordinal) {
                3 -> "<!--$text-->"
                else -> text
            }
        }
        19 -> (p1 as Modifier).animateContentSize()
        // Kinds 20 through 25 each make the item span every column of the grid row.
        20 -> (p1 as LazyGridItemSpanScope).run { GridItemSpan(maxLineSpan) }
        21 -> (p1 as LazyGridItemSpanScope).run { GridItemSpan(maxLineSpan) }
        22 -> (p1 as LazyGridItemSpanScope).run { GridItemSpan(maxLineSpan) }
        23 -> (p1 as LazyGridItemSpanScope).run { GridItemSpan(maxLineSpan) }
        24 -> (p1 as LazyGridItemSpanScope).run { GridItemSpan(maxLineSpan) }
        25 -> (p1 as LazyGridItemSpanScope).run { GridItemSpan(maxLineSpan) }
        // Emits eight placeholder items, all built with the same content.
        26 -> (p1 as LazyListScope).items(8, itemContent = placeholderItem)
        27 -> (p1 as ThemeMode).name
        28 -> (p1 as File).isFile
        else -> (p1 as Database).mangasQueries.getSourceIdsWithNonLibraryManga()
    }
}
