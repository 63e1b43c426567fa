/*
 * Packs many small one-argument callbacks into a single Function1 class: the integer kind picks
 * which branch of invoke runs, and the two captured values first and second are cast back to the
 * types that branch expects. The branches cover Compose graphics-layer and draw blocks, lazy list
 * builders, text, tap and pager handlers, SQL cursor row mappers, an XML root decoder, two
 * notification builders, an image-pick handler, SharedPreferences edits and a list filter
 * predicate. Most branches also cast the argument p, so whoever builds an instance must pair each
 * kind with matching first, second and p types, or a ClassCastException is thrown at call time.
 * The fields are read-only; any changing state lives in the captured objects.
 */
package app.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.core.app.NotificationCompat
import app.cash.sqldelight.db.SqlCursor
import browse.BrowseMangaList
import browse.BrowseNavigation
import app.cache.ui.CacheManagementState
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import coil3.compose.UpdateLineLambda
import com.tiegoo.xyy1.R
import community2.CommunityThreadFeedScreen
import community.ItemContentLambda
import community.ItemTypeLambda
import data.RowMapper
import database.MangaAdapters
import descriptors.DecodeMode
import descriptors.ElementDescriptor
import descriptors.PolymorphicDescriptor
import descriptors.RootDescriptor
import domain.Manga
import eu.kanade.tachiyomi.source.CatalogueSource
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import eu.kanade.tachiyomi.source.online.HttpSource
import eu.kanade.tachiyomi.ui.main.MainActivity
import extension.ExtensionUpdateNotifier
import filter.FilterValue
import forum.ThreadFeedScreenModel
import foundation.ScreenRequest
import i18n.Localize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import library.MangaListActions
import library.MangaListState
import library.MangaScreenModel
import markdown.LinkElement
import markdown.MarkdownNode
import markdown.MarkdownTextState
import model.Chapter
import okhttp3.internal.cache.DiskLruCache
import prefs.SecurityPreferences
import reader.FlowValue
import kotlin.text.Strings
import row.RowItemLambda
import row.RowState
import search.SearchActions
import search.SearchScreenModel
import search.SearchState
import section.SectionComposables
import section.SectionListState
import app.proxy2.ProxySourceFilter
import sources.SourceActions
import sql.StringUtils
import updater.ChapterUpdateNotifier
import util.StringTruncation
import xml.CachedCodecConfig
import xml.CodecConfig
import xml.FormatCache
import xml.PolymorphicRootInfo
import xml.XmlDecodeContext
import xml.XmlFormat
import xml.XmlRootDecoder
import xmlcore.XmlInput
import xmlcore.XmlParseException
import xmlutils.QNameUtils
import xmlutils.XmlReaderUtils
import java.io.File
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * kind selects the branch in invoke, and first and second carry the captured values, typed only by
 * the branch that reads them. Kinds 0 to 28 have their own branches; any other value, negative
 * ones included, reaches the else branch.
 */
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds kind 8, storing deserializer as first and reader as second, which that branch casts
     * back to DeserializationStrategy and XmlInput.
     */
    constructor(
        format: XmlFormat,
        deserializer: DeserializationStrategy<*>,
        reader: XmlInput,
    ) : this(8, deserializer, reader)

    /**
     * Builds kind 13, where mapper receives the 32 decoded cursor columns as its arguments and
     * adapters is kept as second.
     */
    constructor(
        mapper: FunctionN<*>,
        adapters: MangaAdapters,
    ) : this(13, mapper, adapters)

    /**
     * Branches that only cause side effects return Unit; the others return whatever their
     * delegate, mapper or decoder produces, and the else branch returns a Boolean.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Graphics-layer block: one scale state drives both axes, so a value of 1.5 gives
            // scaleX = scaleY = 1.5, and the offset state's x and y become the translation.
            0 -> {
                val scope = p as GraphicsLayerScope
                val scaleState = first as State<Float>
                scope.scaleX = scaleState.value
                scope.scaleY = scaleState.value
                val offsetState = second as MutableState<Offset>
                scope.translationX = offsetState.value.x
                scope.translationY = offsetState.value.y
                return Unit
            }
            // Wraps the chapter with the captured source and manga in a new FlowValue.
            1 -> {
                val chapter = p as Chapter
                return FlowValue(first as HttpSource, second as Manga, chapter)
            }
            // Fills the draw area with the captured ARGB color int; drawRect without a size covers
            // the whole scope, and a null blend mode falls back to SrcOver, the ordinary
            // paint-over mode.
            2 -> {
                val drawScope = p as DrawScope
                val blendMode = second as BlendMode?
                drawScope.drawRect(
                    color = Color(first as Int),
                    blendMode = blendMode ?: BlendMode.SrcOver,
                )
                return Unit
            }
            // Passes the captured model and string together with the new string p to the thread
            // feed screen's change handler and returns its result.
            3 -> {
                return CommunityThreadFeedScreen.onFieldChange(
                    first as ThreadFeedScreenModel,
                    second as String,
                    p as String,
                )
            }
            // Clips incoming text before handing it on: with maxLength 5, "abcdefgh" is passed as
            // "abcde", text shorter than the limit is passed whole, and a null limit passes every
            // string unchanged.
            4 -> {
                val text = p as String
                val maxLength = first as Int?
                val valueText = if (maxLength != null) {
                    text.take(maxLength)
                } else {
                    text
                }
                (second as Function1<String, Unit>).invoke(valueText)
                return Unit
            }
            // Forwards the selected screen to the browse navigation handler with the captured
            // navigator and screen.
            5 -> {
                return BrowseNavigation.onScreenSelected(
                    first as Navigator,
                    second as Screen,
                    p as Screen,
                )
            }
            // Forwards a manga click, with the captured model and list, to the browse list
            // handler.
            6 -> {
                return BrowseMangaList.onMangaClick(
                    first as MangaScreenModel,
                    second as BrowseMangaList,
                    p as Manga,
                )
            }
            // Adds one lazy item per cache entry: keys come from a ScreenRequest built over
            // KeyLambda and the entries, content types from ItemTypeLambda, and each item's
            // content from ItemContentLambda, which also gets the state and the callback captured
            // in second.
            7 -> {
                val lazyListScope = p as LazyListScope
                val state = first as CacheManagementState
                val entries = state.entries
                val keyLambda = KeyLambda(24)
                val size = entries.size
                val key = ScreenRequest(
                    11,
                    keyLambda,
                    entries,
                )
                val contentType = ItemTypeLambda(entries, 12)
                val contentItem = ItemContentLambda(
                    entries,
                    state,
                    second as Function1<Any?, Unit>,
                    3,
                )
                lazyListScope.items(
                    size,
                    key,
                    contentType,
                    composableLambdaInstance(-632812321, true, contentItem),
                )
                return Unit
            }
            // Decodes one value from an XML reader: it works out the expected root name, checks or
            // resolves the root tag, then lets XmlRootDecoder read the value with the captured
            // strategy. skipPreamble runs before any read of reader.name, so every name check
            // below sees the reader's position after it.
            8 -> {
                val codecConfig = p as CodecConfig
                val policy = codecConfig.policy()
                val serializersModule = codecConfig.serializersModule
                val reader = second as XmlInput
                XmlReaderUtils.skipPreamble(reader)
                val input = XmlDecodeContext(serializersModule, policy, reader)
                val strategy = first as DeserializationStrategy<*>
                val rootName = XmlFormat.rootName(
                    codecConfig,
                    strategy.descriptor,
                    null,
                    reader.name,
                )
                // The root descriptor's element 0 is the start tag that both the polymorphic test
                // and the name check are made against.
                val rootDescriptor = RootDescriptor(input, strategy.descriptor, rootName)
                val startTag = rootDescriptor.getElementDescriptor(0)
                // A polymorphic root is resolved by the tag actually read, while any other root
                // must carry the expected name.
                val polymorphicInfo = if (startTag is PolymorphicDescriptor) {
                    val name = reader.name
                    // Only a single child whose tag matches the root name is taken
                    var value: ElementDescriptor? = null
                    var found = false
                    for (child in startTag.children.values) {
                        if (QNameUtils.isEquivalent(name, child.tagName)) {
                            // A second match clears the choice and ends the scan, so an ambiguous
                            // tag, like a missing one, gives null polymorphicInfo here and no
                            // exception.
                            if (found) {
                                value = null
                                break
                            }
                            value = child
                            found = true
                        }
                    }
                    value?.let {
                        PolymorphicRootInfo(0, it, name)
                    }
                } else {
                    // A mismatch as judged by QNameUtils.isEquivalent, such as expecting "item"
                    // but reading "items", throws XmlParseException before any decoding; a match
                    // passes null polymorphic info.
                    val name = rootDescriptor.getElementDescriptor(0).tagName
                    if (!QNameUtils.isEquivalent(name, reader.name)) {
                        throw XmlParseException(
                            "Local name \"${reader.name}\" for root tag does not match expected name \"$name\"",
                            null,
                        )
                    }
                    null
                }
                // The decoded value from decodeSerializableValue is what this branch returns to
                // its caller.
                return XmlRootDecoder(
                    input,
                    startTag,
                    polymorphicInfo,
                    false,
                    DecodeMode.DEFAULT,
                    12,
                ).decodeSerializableValue(strategy)
            }
            // Wraps the given cache with the captured format in a CachedCodecConfig, passes it to
            // the captured function and returns that function's result.
            9 -> {
                val cache = p as FormatCache
                return (first as Function1<Any?, Any?>).invoke(
                    CachedCodecConfig(second as XmlFormat, cache),
                )
            }
            // Stores the laid-out text height, converted from pixels through the captured density,
            // into the Dp state; 84 px at density 2.0 gives 42 dp.
            10 -> {
                val layoutResult = p as TextLayoutResult
                val density = first as Density
                val height = with(density) { layoutResult.size.height.toDp() }
                (second as MutableState<Dp>).value = height
                return Unit
            }
            // Maps an eleven-column row to the captured RowMapper: column 0 goes through
            // readFirstLong, column 2 through readLongAfter with column 1's value, column 9
            // becomes a Date or stays null, and every column read with !! throws
            // NullPointerException when the row holds null there.
            11 -> {
                val cursor = p as SqlCursor
                val id = StringUtils.readFirstLong(cursor, "cursor", 0)
                val linkedId = cursor.getLong(1)
                return (first as RowMapper).invoke(
                    id,
                    linkedId,
                    StringUtils.readLongAfter(linkedId, cursor, 2),
                    cursor.getString(3)!!,
                    cursor.getString(4),
                    cursor.getLong(5)!!,
                    cursor.getBoolean(6)!!,
                    cursor.getLong(7)!!,
                    cursor.getDouble(8)!!,
                    cursor.getLong(9)?.let { epochMillis ->
                        Date(epochMillis)
                    },
                    cursor.getLong(10)!!,
                )
            }
            // Reads the same eleven columns in the same way and order as kind 11.
            12 -> {
                val cursor = p as SqlCursor
                val id = StringUtils.readFirstLong(cursor, "cursor", 0)
                val linkedId = cursor.getLong(1)
                return (first as RowMapper).invoke(
                    id,
                    linkedId,
                    StringUtils.readLongAfter(linkedId, cursor, 2),
                    cursor.getString(3)!!,
                    cursor.getString(4),
                    cursor.getLong(5)!!,
                    cursor.getBoolean(6)!!,
                    cursor.getLong(7)!!,
                    cursor.getDouble(8)!!,
                    cursor.getLong(9)?.let { epochMillis ->
                        Date(epochMillis)
                    },
                    cursor.getLong(10)!!,
                )
            }
            // Fills a 32-slot array with one slot per column, in column order, then spreads it
            // into the FunctionN mapper, so slot i must match the mapper's i-th parameter in type
            // and nullability.
            13 -> {
                val cursor = p as SqlCursor
                val row = arrayOfNulls<Any>(32)
                row[0] = StringUtils.readFirstLong(cursor, "cursor", 0)
                row[1] = cursor.getLong(1)!!
                row[2] = cursor.getString(2)!!
                row[3] = cursor.getString(3)
                row[4] = cursor.getString(4)
                row[5] = cursor.getString(5)
                // Stored as a ", "-separated string; an empty string is an empty list
                row[6] = cursor.getString(6)?.let { rawList ->
                    if (rawList.isEmpty()) emptyList() else rawList.split(", ")
                }
                row[7] = cursor.getString(7)!!
                row[8] = cursor.getLong(8)!!
                row[9] = cursor.getString(9)
                row[10] = cursor.getBoolean(10)!!
                row[11] = cursor.getLong(11)
                row[12] = cursor.getLong(12)
                row[13] = cursor.getBoolean(13)!!
                row[14] = cursor.getLong(14)!!
                row[15] = cursor.getLong(15)
                // readLongAfter gets the previous column's value here, as in the column pairs 19
                // and 20, 22 and 23, and 28 and 29.
                row[16] = StringUtils.readLongAfter(row[15] as Long?, cursor, 16)
                row[17] = cursor.getLong(17)!!
                // Out-of-range ordinals fall back to ALWAYS_UPDATE
                row[18] = UpdateStrategy.entries.getOrElse(
                    cursor.getLong(18)!!.toInt(),
                ) { UpdateStrategy.ALWAYS_UPDATE }
                row[19] = cursor.getLong(19)
                row[20] = StringUtils.readLongAfter(row[19] as Long?, cursor, 20)
                row[21] = cursor.getLong(21)
                row[22] = cursor.getLong(22)
                row[23] = StringUtils.readLongAfter(row[22] as Long?, cursor, 23)
                row[24] = cursor.getString(24)!!
                row[25] = cursor.getLong(25)!!
                row[26] = cursor.getDouble(26)!!
                row[27] = cursor.getLong(27)!!
                row[28] = cursor.getLong(28)
                row[29] = StringUtils.readLongAfter(row[28] as Long?, cursor, 29)
                row[30] = cursor.getDouble(30)!!
                row[31] = cursor.getLong(31)!!
                return (first as FunctionN<Any?>).invoke(*row)
            }
            // Fills the new-chapters summary notification. With exactly one pending manga and
            // content not hidden, the text is its title truncated with a limit of 45; otherwise it
            // is a plural count, and unless content is hidden an expanded style lists one line per
            // pending entry, each made by UpdateLineLambda.
            14 -> {
                val builder = p as NotificationCompat.Builder
                val notifier = first as ChapterUpdateNotifier
                builder.setContentTitle(
                    Localize.stringResource(notifier.context, Strings.newChaptersTitle),
                )
                val pendingList = second as CopyOnWriteArrayList<Pair<Manga, *>>
                val context = notifier.context
                val preferences = notifier.securityPreferences
                // An empty list takes the count branch as well, with a count of 0.
                if (pendingList.size == 1 &&
                    !(preferences.hideNotificationContent().get() as Boolean)
                ) {
                    val title = pendingList.first().first.title
                    builder.setContentText(
                        StringTruncation.truncate(45, title),
                    )
                } else {
                    builder.setContentText(
                        Localize.pluralStringResource(
                            context,
                            Strings.newChaptersCount,
                            pendingList.size,
                            pendingList.size,
                        ),
                    )
                    if (!(preferences.hideNotificationContent().get() as Boolean)) {
                        builder.setStyle(
                            NotificationCompat.BigTextStyle().bigText(
                                pendingList.joinToString(
                                    "\n",
                                    transform = UpdateLineLambda(23),
                                ),
                            ),
                        )
                    }
                }
                // Small and large icons, group, group alert behaviour, summary flag and priority
                // are set the same way on every call, whichever text branch ran.
                builder.setSmallIcon(R.drawable.ic_mihon)
                builder.setLargeIcon(notifier.largeIcon.value)
                builder.setGroup("eu.kanade.tachiyomi.NEW_CHAPTERS")
                builder.setGroupAlertBehavior(1)
                builder.setGroupSummary(true)
                builder.setPriority(1)
                // Tapping opens MainActivity with the SHOW_RECENTLY_UPDATED action, and
                // setAutoCancel removes the notification after the tap.
                val contentIntent = Intent(
                    context,
                    MainActivity::class.java,
                ).apply {
                    flags = 603979776
                    action = "eu.kanade.tachiyomi.SHOW_RECENTLY_UPDATED"
                }
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        contentIntent,
                        201326592,
                    ),
                )
                builder.setAutoCancel(true)
                return Unit
            }
            // Forwards a manga click, with the captured model and list state, to the manga list
            // handler.
            15 -> {
                return MangaListActions.onMangaClick(
                    first as MangaScreenModel,
                    second as MangaListState,
                    p as Manga,
                )
            }
            // Forwards the chosen catalogue source, with the captured navigator and state, to the
            // source click handler.
            16 -> {
                return SourceActions.onSourceClick(
                    first as Navigator,
                    second as MutableState<*>,
                    p as CatalogueSource,
                )
            }
            // Turns a picked image URI into a JPEG file in the cache directory and passes its
            // absolute path to the callback; a null URI, an unreadable or undecodable stream, or
            // any exception on the way leaves the callback uncalled, and exceptions are logged.
            17 -> {
                val context = first as Context
                val uri = p as Uri?
                if (uri != null) {
                    val file = try {
                        val inputStream = context.contentResolver.openInputStream(uri)
                        val bitmap = inputStream?.use { stream ->
                            BitmapFactory.decodeStream(stream)
                        }
                        if (bitmap != null) {
                            // The millisecond timestamp in the name gives each pick its own file
                            // name.
                            val tempFile = File(
                                context.cacheDir,
                                "temp_avatar_${System.currentTimeMillis()}.jpg",
                            )
                            // For 4000 x 3000 the scale is 0.256, giving 1024 x 768;
                            // coerceAtLeast(1) stops a thin image such as 3000 x 1 from rounding a
                            // side down to 0.
                            val originalSize = max(bitmap.width, bitmap.height)
                            // Downscale so that the longer side is at most 1024 px
                            val bitmapToCompress = if (originalSize > 1024) {
                                val scale = 1024f / originalSize
                                val scaledWidth = (bitmap.width * scale).roundToInt().coerceAtLeast(1)
                                val scaledHeight = (bitmap.height * scale).roundToInt().coerceAtLeast(1)
                                Bitmap.createScaledBitmap(
                                    bitmap,
                                    scaledWidth,
                                    scaledHeight,
                                    true,
                                )
                            } else {
                                bitmap
                            }
                            // JPEG quality 90 on the 0 to 100 scale; the stream is closed by use
                            // even if compress throws.
                            tempFile.outputStream().use { output ->
                                bitmapToCompress.compress(Bitmap.CompressFormat.JPEG, 90, output)
                            }
                            // The scaled copy is recycled only when createScaledBitmap made a
                            // distinct bitmap, and the original afterwards; both happen after the
                            // file is written.
                            if (bitmapToCompress !== bitmap) {
                                bitmapToCompress.recycle()
                            }
                            bitmap.recycle()
                            tempFile
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        Log.e("ProfileEditScreen", "Failed to get file from URI", e)
                        null
                    }
                    if (file != null) {
                        val absolutePath = file.absolutePath
                        (second as Function1<String, Unit>).invoke(absolutePath)
                    }
                }
                return Unit
            }
            // Replaces the captured filter in the list with its toggled value and assigns a new
            // list, so the state sees a changed value; indexOf uses equals, so only the first
            // equal entry is replaced, and a filter not in the list changes nothing.
            18 -> {
                val filtersState = second as MutableState<List<FilterValue>>
                val filter = first as FilterValue
                val filterIndex = filtersState.value.indexOf(filter)
                if (filterIndex != -1) {
                    val updatedFilters = filtersState.value.toMutableList()
                    updatedFilters[filterIndex] = filter.toggled()
                    filtersState.value = updatedFilters.toList()
                }
                return Unit
            }
            // Forwards the new query, with the captured model and search state, to the search
            // handler.
            19 -> {
                return SearchActions.onQueryChange(
                    first as SearchScreenModel,
                    second as SearchState,
                    p as String,
                )
            }
            // Sets the proxy filter's state to the chosen int before running the captured
            // callback, so the callback runs after the new state is set.
            20 -> {
                (first as ProxySourceFilter).setState(p as Int)
                (second as Function0<Unit>).invoke()
                return Unit
            }
            // Adds one lazy item per row item, with no keys or content types, each drawn by
            // RowItemLambda with the state and the captured callback.
            21 -> {
                val lazyListScope = p as LazyListScope
                val state = first as RowState
                val size = state.items.size
                val itemContent = RowItemLambda(
                    0,
                    state,
                    second as Function1<Any?, Unit>,
                )
                lazyListScope.items(
                    size,
                    itemContent = composableLambdaInstance(1576306643, true, itemContent),
                )
                return Unit
            }
            // Handles a tap on markdown text: the tap position becomes a character offset, the
            // node there is found, and the nearest link above it is opened. No layout yet, no node
            // at that offset or no enclosing link does nothing, and an exception from openUri is
            // only printed.
            22 -> {
                val uriHandler = second as UriHandler
                val position = p as Offset
                val textState = first as MarkdownTextState
                val layoutResult = textState.layoutResult.value as TextLayoutResult?
                var resolvedNode: MarkdownNode? = if (layoutResult != null) {
                    val textOffset = layoutResult.multiParagraph.getOffsetForPosition(position)
                    textState.findNodeAt(textOffset, true)
                } else {
                    null
                }
                // Walk up to the nearest enclosing link
                while (
                    resolvedNode != null && resolvedNode.element !is LinkElement
                ) {
                    resolvedNode = resolvedNode.parent
                }
                val url = ((resolvedNode?.element) as? LinkElement)?.url
                if (url != null) {
                    try {
                        uriHandler.openUri(url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }
            // animateScrollToPage suspends, so it runs in a coroutine launched in the captured
            // scope; this callback returns at once and the scroll happens afterwards.
            23 -> {
                val page = p as Int
                val pagerState = second as PagerState
                (first as CoroutineScope).launch {
                    pagerState.animateScrollToPage(page)
                }
                return Unit
            }
            // Fills the pending extension updates notification: the title is a plural count of
            // names, and unless content is hidden both the text and the expanded text list the
            // names, so ["A", "B"] gives "A, B". Tapping opens MainActivity on the EXTENSIONS
            // action with FLAG_ACTIVITY_CLEAR_TOP added.
            24 -> {
                val builder = p as NotificationCompat.Builder
                val notifier = first as ExtensionUpdateNotifier
                val names = second as ArrayList<String>
                val context = notifier.context as Context
                builder.setContentTitle(
                    Localize.pluralStringResource(
                        context,
                        Strings.pendingExtensionUpdates,
                        names.size,
                        names.size,
                    ),
                )
                val preferences = notifier.securityPreferences as SecurityPreferences
                if (!(preferences.hideNotificationContent().get() as Boolean)) {
                    val pendingNames = names.joinToString(", ")
                    builder.setContentText(pendingNames)
                    builder.setStyle(
                        NotificationCompat.BigTextStyle().bigText(pendingNames),
                    )
                }
                builder.setSmallIcon(R.drawable.ic_extension_24dp)
                val contentIntent = Intent(
                    context,
                    MainActivity::class.java,
                ).apply {
                    action = "eu.kanade.tachiyomi.EXTENSIONS"
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        contentIntent,
                        201326592,
                    ),
                )
                builder.setAutoCancel(true)
                return Unit
            }
            // Detaches the editor while holding the cache's monitor, so it cannot run at the same
            // time as other code synchronized on the same cache.
            25 -> {
                synchronized(first as DiskLruCache) {
                    (second as DiskLruCache.Editor).detach()
                }
                return Unit
            }
            // Adds a header, one item per section entry without keys, an extra item only when
            // showExtraItem is true, and a footer, in that order.
            26 -> {
                val lazyListScope = p as LazyListScope
                lazyListScope.item(content = SectionComposables.header)
                val state = first as SectionListState
                val entries = state.items
                val size = entries.size
                val contentType = ItemTypeLambda(entries, 17)
                val contentItem = ItemContentLambda(
                    entries,
                    state,
                    second as Function1<Any?, Unit>,
                    5,
                )
                lazyListScope.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, contentItem),
                )
                if (state.showExtraItem) {
                    lazyListScope.item(content = SectionComposables.extraItem)
                }
                lazyListScope.item(content = SectionComposables.footer)
                return Unit
            }
            // Stages a string under the captured key; nothing is stored until the caller applies
            // or commits the editor.
            27 -> {
                (p as SharedPreferences.Editor).putString(
                    first as String,
                    second as String,
                )
                return Unit
            }
            // Stages a string set under the captured key; like kind 27, the caller must apply or
            // commit the editor.
            28 -> {
                (p as SharedPreferences.Editor).putStringSet(
                    first as String,
                    second as Set<String>,
                )
                return Unit
            }
            else -> {
                // Predicate for list filtering that keeps everything except the first element
                // equal to second: for [a, b, a] with target a it returns false, true, true. The
                // BooleanRef keeps its value across calls, so each pass needs a fresh one.
                val state = first as Ref.BooleanRef
                var keep = true
                // Only the first element equal to the target is rejected
                if (!state.element && p == second) {
                    state.element = true
                    keep = false
                }
                return keep
            }
        }
    }
}
