/*
 * Provides Compose building blocks for a reorderable options list screen and for section headers,
 * a loader that turns animated-vector resources into an ImageVector plus animation targets, a
 * lazily built arrow icon, and helpers that wrap and unwrap W3C DOM nodes. ListScreen places
 * ReorderableList inside AppScaffold and shares one LazyListState between the list and the create
 * button. ReorderableList keeps its own mutable copy of the items so a drag can move rows at once
 * while the caller is told about each move. Both section header variants delegate to IconTextRow
 * and differ only in typography and the optional icon. The wrap functions pass already wrapped
 * objects through unchanged, and the unwrap functions return the delegate.
 */
package app.compose3

import android.util.TypedValue
import android.util.Xml
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.AppScaffold
import components.Dimens
import components.ListExtraPadding
import listscreen.ScreenState
import org.w3c.dom.Attr
import org.w3c.dom.CDATASection
import org.w3c.dom.Comment
import org.w3c.dom.Document
import org.w3c.dom.DocumentFragment
import org.w3c.dom.DocumentType
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.ProcessingInstruction
import org.w3c.dom.Text as DomText
import org.xmlpull.v1.XmlPullParser
import paddings.plus
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import vectoranim.AnimatedVectorData
import vectoranim.AnimatedVectorEntry
import vectorloader.VectorResourceLoader
import vectorparser.VectorXml
import vectorxml.AnimatedVectorXml
import xmldom.AttrWrapper
import xmldom.CDATASectionWrapper
import xmldom.CommentWrapper
import xmldom.DocumentFragmentWrapper
import xmldom.DocumentTypeWrapper
import xmldom.DocumentWrapper
import xmldom.ElementWrapper
import xmldom.NodeWrapper
import xmldom.ProcessingInstructionWrapper
import xmldom.TextWrapper
import xmlnode.WrappedNode
import xmltypes.NodeTypes

/**
 * Filled on the first read of ImageVector.arrowForwardIcon and returned by every later read.
 */
var arrowForwardIconCache: ImageVector? = null
var secondaryIcon: ImageVector? = null
    /**
     * Reads LocalContext, so it can only be called during composition.
     */
    @Composable
    fun getStringRes(@StringRes id: Int): String {
        return LocalContext.current.resources.getString(id)
    }


    /**
     * weight(1f) makes this column share the parent column's leftover height with any other
     * weighted siblings. The title is bold and kept to one line; the subtitle uses onSurface at
     * 78% alpha.
     */
    @Composable
    fun ColumnScope.IconTextRow(
        title: String,
        titleStyle: TextStyle,
        subtitle: String,
        subtitleStyle: TextStyle,
        icon: ImageVector? = null,
    ) {
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens().itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, textAlign = TextAlign.Center, maxLines = 1, style = titleStyle.copy(fontWeight = FontWeight.Bold))
            Text(
                subtitle,
                textAlign = TextAlign.Center,
                style = subtitleStyle.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.78f)),
            )
            if (icon != null) {
                // The spacer's size comes from the navigation bar insets, which separates the text
                // from the icon.
                Spacer(Modifier.navigationBarsPadding())
                Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
        }
    }

    /**
     * A reorderable list containing clickable items.
     *
     * @param list List of items to show.
     * @param onItemClick Callback to invoke when the user clicks an item.
     * @param onItemLongClick Callback to invoke when the user long-clicks an item.
     * @param onMove Callback to invoke when an item is moved from one index to another.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun <T : Any> ReorderableList(
        list: List<T>,
        lazyListState: LazyListState,
        contentPadding: PaddingValues,
        onItemClick: (T) -> Unit,
        onItemLongClick: (T) -> Unit,
        onMove: (Int, Int) -> Unit,
    ) {
        // Items in their current on-screen order, updated while dragging
        val order = remember { list.toMutableStateList() }
        // Moves the item in the local copy right away so the dragged row follows the pointer, then
        // reports the indices. Example: order [a, b, c] with from 0 and to 2; removeAt(0) returns
        // a and leaves [b, c], and add(2, a) gives [b, c, a].
        val reorderableLazyListState = rememberReorderableLazyListState(lazyListState, scrollThresholdPadding = contentPadding) { from, to ->
            order.add(to.index, order.removeAt(from.index))
            onMove(from.index, to.index)
        }

        // remember above captures only the first list, so each new list is copied in here. The
        // copy is skipped while a drag is in progress so an update cannot snap the dragged row
        // back.
        LaunchedEffect(list) {
            if (!reorderableLazyListState.isAnyItemDragging) {
                order.clear()
                order.addAll(list)
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            contentPadding = contentPadding.plus(ListExtraPadding).plus(PaddingValues(horizontal = Dimens().horizontalPadding)),
            verticalArrangement = Arrangement.spacedBy(Dimens().itemSpacing),
        ) {
            // The item itself is the key, so items must be distinct, because LazyColumn rejects
            // duplicate keys. Equal values would also merge during reordering.
            items(order, key = { it }) { item ->
                ReorderableItem(reorderableLazyListState, key = item) {
                    // The whole row is the drag handle and also takes click and long-click, so one
                    // gesture area serves all three.
                    Text(
                        text = item.toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .draggableHandle()
                            .combinedClickable(onClick = { onItemClick(item) }, onLongClick = { onItemLongClick(item) }),
                    )
                }
            }
        }
    }

    /** List of options screen. */
    @Composable
    fun ListScreen(
        state: ScreenState,
        onClickCreate: () -> Unit,
        onClickRename: (String) -> Unit,
        onClickDelete: (String) -> Unit,
        onChangeOrder: (from: Int, to: Int) -> Unit,
        navigateUp: () -> Unit,
    ) {
        // The same state drives the list's scrolling and is handed to the create button.
        val lazyListState: LazyListState = rememberLazyListState()
        // A click on an item asks for a rename and a long click asks for a delete, both with the
        // item's value.
        AppScaffold(topBar = { IconButtonBack(onClick = navigateUp) }, floatingActionButton = { FabCreate(lazyListState = lazyListState, onClick = onClickCreate) }, content = { contentPadding ->
            ReorderableList(state.items, lazyListState, contentPadding = contentPadding, onItemClick = onClickRename, onItemLongClick = onClickDelete, onMove = onChangeOrder)
        })
    }

    /**
     * The smaller text styles and the missing icon make this the compact header.
     */
    @Composable
    fun ColumnScope.SectionHeader(title: String, subtitle: String) {
        IconTextRow(title = title, titleStyle = MaterialTheme.typography.bodyMedium, subtitle = subtitle, subtitleStyle = MaterialTheme.typography.labelSmall)
    }

    /**
     * Section header with an optional icon.
     *
     * @param title Title for the section.
     * @param subtitle Subtitle for the section.
     * @param icon The icon for the section.
     */
    @Composable
    fun ColumnScope.SectionHeaderWithIcon(title: String, subtitle: String, icon: ImageVector?) {
        IconTextRow(title = title, titleStyle = MaterialTheme.typography.titleLarge, subtitle = subtitle, subtitleStyle = MaterialTheme.typography.bodyMedium, icon = icon)
    }

    /**
     * At full opacity the modifier is returned as is, so no graphics layer is added. Any other
     * value, for example 0.5f, adds a clipped layer drawn at that alpha.
     */
    fun Modifier.withAlpha(alpha: Float): Modifier {
        if (alpha == 1f) {
            return this
        }
        return graphicsLayer(alpha = alpha, clip = true)
    }

    /**
     * Parses the resource once per id and caches the result across recompositions. Each target's
     * name and animator are read from the animated-vector XML, then the referenced vector drawable
     * is loaded.
     */
    @Composable
    fun loadAnimatedVector(@DrawableRes id: Int): AnimatedVectorData {
        val context = LocalContext.current
        val resources = context.resources
        val theme = context.theme

        return remember(id) {
            val parser = resources.getXml(id)
            AnimatedVectorXml.seekToStartTag(parser)
            val attrs = Xml.asAttributeSet(parser)

            // Without a theme, attributes are read unthemed, so theme references are not resolved.
            val vectorArray = theme?.obtainStyledAttributes(attrs, AnimatedVectorXml.ANIMATED_VECTOR_ATTRS, 0, 0)
                ?: resources.obtainAttributes(attrs, AnimatedVectorXml.ANIMATED_VECTOR_ATTRS)
            try {
                // This is the resource id of the first requested attribute, or 0 when that
                // attribute is absent.
                val drawableResId = vectorArray.getResourceId(0, 0)
                val targets = ArrayList<AnimatedVectorEntry>()
                // Steps past the animated-vector start tag so the loop begins with its children.
                parser.next()
                // Stops at the end of the document or at the closing animated-vector tag,
                // whichever comes first.
                while (!AnimatedVectorXml.isAtEnd(parser) &&
                    !(parser.eventType == XmlPullParser.END_TAG && parser.name == "animated-vector")
                ) {
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name == "target") {
                        // attrs is a live view of the parser, so here it holds the current target
                        // tag's attributes.
                        val targetArray = theme?.obtainStyledAttributes(attrs, AnimatedVectorXml.TARGET_ATTRS, 0, 0)
                            ?: resources.obtainAttributes(attrs, AnimatedVectorXml.TARGET_ATTRS)
                        val target = try {
                            // A target without a name gets an empty string instead of null.
                            val name = targetArray.getString(0) ?: ""
                            val animator = loadAnimator(resources, targetArray.getResourceId(1, 0), theme)
                            AnimatedVectorEntry(name, animator)
                        } finally {
                            // Runs even if loading the animator throws, so the typed array is
                            // always released.
                            targetArray.recycle()
                        }
                        targets.add(target)
                    }
                    parser.next()
                }

                val value = TypedValue()
                // With references resolved, value carries the drawable's changing configurations,
                // which are passed to the vector loader.
                resources.getValue(drawableResId, value, true)
                val vectorParser = resources.getXml(drawableResId)
                VectorXml.seekToStartTag(vectorParser)
                val imageVector = VectorResourceLoader.loadVectorResource(theme, resources, vectorParser, value.changingConfigurations).imageVector

                AnimatedVectorData(imageVector, targets)
            } finally {
                // Released after the targets and the vector are read, and also when any of those
                // steps throws.
                vectorArray.recycle()
            }
        }
    }

/**
 * Built on first access as a 24 by 24 arrow pointing forward; autoMirror flips it in right-to-left
 * layouts.
 */
val ImageVector.Companion.arrowForwardIcon: ImageVector
    get() {
        if (arrowForwardIconCache == null) {
            arrowForwardIconCache = ImageVector.Builder(name = "AutoMirrored.Outlined.ArrowForward", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = true).apply {
                        path(fill = SolidColor(Color.Black)) {
                            // The path outlines the arrowhead and shaft in viewport units and
                            // closes back at the start point.
                            moveTo(12.0f, 4.0f)
                            lineToRelative(-1.41f, 1.41f)
                            lineTo(16.17f, 11.0f)
                            horizontalLineTo(4.0f)
                            verticalLineToRelative(2.0f)
                            horizontalLineToRelative(12.17f)
                            lineToRelative(-5.58f, 5.59f)
                            lineTo(12.0f, 20.0f)
                            lineToRelative(8.0f, -8.0f)
                            lineToRelative(-8.0f, -8.0f)
                            close()
                        }
                    }.build()
        }
        // The non-null assertion holds because the branch above assigns the cache whenever it was
        // null.
        return arrowForwardIconCache!!
    }

/**
 * Objects that are already wrapped come back as they are, so nothing is wrapped twice.
 * CDATASection is a subtype of Text in DOM, so it is checked before DomText; otherwise CDATA nodes
 * would get a TextWrapper. Any other node type throws with the type name from NodeTypes.
 */
fun wrapNode(node: Node): WrappedNode {
    when (node) {
        is WrappedNode -> return node
        is Attr -> return AttrWrapper(node)
        is CDATASection -> return CDATASectionWrapper(node)
        is Comment -> return CommentWrapper(node)
        is Document -> return DocumentWrapper(node)
        is DocumentFragment -> return DocumentFragmentWrapper(node)
        is DocumentType -> return DocumentTypeWrapper(node)
        is Element -> return ElementWrapper(node)
        is ProcessingInstruction -> return ProcessingInstructionWrapper(node)
        is DomText -> return TextWrapper(node)
        else -> throw IllegalStateException("Node type ${NodeTypes.nameOf(node.nodeType)} not supported")
    }
}


/**
 * An existing ElementWrapper is reused instead of being wrapped again.
 */
fun wrapElement(element: Element): ElementWrapper =
    when (element) {
        is ElementWrapper -> element
        else -> ElementWrapper(element)
    }
/**
 * Returns the underlying DOM node for wrapped nodes and the node itself otherwise.
 */
fun Node.unwrapNode(): Node = if (this is WrappedNode) (this as NodeWrapper).delegate else this
/**
 * Gives back the delegate of an AttrWrapper so callers can work with the plain DOM attribute.
 */
fun unwrapAttr(attr: Attr): Attr = if (attr is AttrWrapper) attr.delegate as Attr else attr
/**
 * Counterpart of unwrapAttr; an existing AttrWrapper is returned without a new wrapper.
 */
fun wrapAttr(attr: Attr) = if (attr is AttrWrapper) attr else AttrWrapper(attr)
