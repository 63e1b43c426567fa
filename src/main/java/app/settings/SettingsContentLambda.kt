/*
 * Bundles several three-argument callbacks into one Function3 class: the constructor records up to
 * six captured values and a case number, and invoke uses that number to pick what to do with its
 * three arguments. Most cases take a layout scope or padding, a Composer and an Int change mask,
 * and then either emit UI or hand all the captured values to a screen function. Case 1 is
 * different: it handles an opening HTML tag by taking a tag name and an attribute map. It updates
 * shared collections (open tag stack, list depth, text buffer, block list, current span,
 * line-break indices) that later calls keep building on. The fields stay fixed after construction,
 * so one instance always runs the same branch.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import app.account.ApiSource
import accountsettings.AccountSettingsScreen
import app.accountsettings.AccountSettingsViewModel
import app.browse.BrowseScreen
import app.navigation3.BrowseScreenModel
import app.chapterlist.ChapterList
import app.chapters.ChapterHolder
import app.components.AppComponents
import app.compose.ComposerHelpers
import app.config.ContentConfig
import app.control.Controller
import app.datecard.DateCardDefaults
import app.font.FontStyle
import app.font.FontWeight
import app.geometry.Offsets
import app.graphics.Color
import app.graphics.Shadow
import app.html.CssParser
import app.html.HtmlTags
import app.html.TagStyles
import app.html.TextBuilders
import app.invite.InviteComponents
import app.invite.InviteInfo
import app.invite.InviteState
import app.lambda.ComposableLambdaKt
import app.lambdas.SheetContentLambda
import app.lambdas.TopBarActionsLambda
import app.layout.Arrangement
import app.layout.BoxWithConstraintsScope
import app.layout.ColumnKt
import app.layout.ColumnScope
import app.layout.PaddingValues
import app.layout.RowKt
import app.layout.RowScopeInstance
import app.material.Buttons
import app.material.ColorScheme
import app.material.ColorSchemeLocals
import app.material.MaterialText
import app.material.SnackbarHostState
import app.material.TopAppBarScrollBehavior
import app.material.Typography
import app.material.TypographyLocals
import app.node.ComposeUiNodeSetters
import app.pager.PagerState
import app.pagerscreen.PagerScreenModel
import app.pagerscreen.PagerScreens
import app.paragraph.OrderedListNode
import app.paragraph.ParagraphType
import app.paragraph.PlainListNode
import app.paragraph.UnorderedListNode
import app.preferences.SettingsScreens
import kotlin.text.Strings
import app.richtext2.CacheNode
import app.richspan.DefaultRichSpan
import app.richtext2.HtmlCodeNode
import app.richtext2.HtmlImageNode
import app.richspan.LinkSpan
import app.richspan.RichSpanStyle
import app.richtext.RichTextBlock
import app.routing.RouteHandler
import app.runtime.Composer
import app.runtime.ComposerCompanion
import app.runtime.ComposerImpl
import app.runtime.MutableState
import app.runtime.Updater
import app.screens.RunBothAction
import app.session.AccountState
import app.session.SessionManager
import app.sheet.SheetState
import app.style.BaselineShift
import app.style.TextDecoration
import app.ui.lambda.SpanStyle
import app.text.TextRange
import app.ui.Alignment
import app.ui.ComposedModifierKt
import app.ui.ModifierCompanion
import app.unit.Constraints
import app.unit.TextUnit
import app.util.ColorStyleMerger
import app.util.ComposeUtils
import app.welfare.DateCardState
import cafe.adriel.voyager.navigator.Navigator
import java.time.Instant
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.internal.ContextScope

/**
 * Each instance stores six untyped values and casts them in invoke. Which field holds which object
 * depends on caseIndex, so a constructor and its branch must agree on slot positions. A value in
 * the wrong slot fails only at the cast, with a ClassCastException when invoked.
 */
class SettingsContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Values 0 to 9 have their own branches, and any other value falls
     * through to the chapter list branch.
     */
    val caseIndex: Int
    /**
     * first to sixth are plain positional slots. For example, case 7 reads the pager state from
     * fifth and the navigator from fourth, because that is where the ContextScope constructor puts
     * them.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(value: Any?, value2: Any?, value3: Any?, value4: Any?, value5: Any?, value6: Any?, i: Int) {
        // Generic form: the six values go into first to sixth in argument order, and the caller
        // chooses the case. Callers for cases 1, 2, 4, 5, 6, 8 and the chapter list branch must
        // pass arguments in the slot order that branch reads.
        this.caseIndex = i
        this.first = value
        this.second = value2
        this.third = value3
        this.fourth = value4
        this.fifth = value5
        this.sixth = value6
    }

    /**
     * The single non-function value goes to fourth, and the five functions fill first, second,
     * third, fifth and sixth. This matches cases 4 and 5, which read their info or state from
     * fourth and their click handlers from the other slots.
     */
    constructor(
        value: Any?,
        function: Function0<*>,
        function2: Function0<*>,
        function3: Function0<*>,
        function4: Function0<*>,
        function5: Function0<*>,
        i: Int
    ) {
        this.caseIndex = i
        // The value is stored in fourth, not first, so that the five functions keep the slots the
        // invite branches expect.
        this.fourth = value
        this.first = function
        this.second = function2
        this.third = function3
        this.fifth = function4
        this.sixth = function5
    }

    /**
     * Fixes the case to 9, the top app bar. The navigation click goes in first, the name and
     * ApiSource in fourth and fifth, and the three actions in second, third and sixth. Branch 9
     * reads them back from those slots.
     */
    constructor(
        onNavigationClick: Function0<*>,
        name: String,
        apiSource: ApiSource,
        action: Function0<*>,
        action2: Function0<*>,
        action3: Function0<*>
    ) {
        this.caseIndex = 9
        this.first = onNavigationClick
        this.fourth = name
        this.fifth = apiSource
        this.second = action
        this.third = action2
        this.sixth = action3
    }

    /**
     * Fixes the case to 0, the bottom sheet. onConfirm is stored in third although it is the fifth
     * argument, because branch 0 reads third for the confirm callback.
     */
    constructor(
        onDismiss: Function0<*>,
        onDismissed: Function0<*>,
        sheetState: SheetState,
        pagerState: PagerState,
        onConfirm: Function0<*>,
        accountState: AccountState
    ) {
        this.caseIndex = 0
        this.first = onDismiss
        this.second = onDismissed
        this.fourth = sheetState
        this.fifth = pagerState
        this.third = onConfirm
        this.sixth = accountState
    }

    /**
     * Fixes the case to 7, the pager page. Branch 7 passes fifth as the PagerState and fourth as
     * the Navigator, matching these assignments.
     */
    constructor(
        scope: ContextScope,
        pagerState: PagerState,
        state: MutableState<*>,
        model: PagerScreenModel,
        navigator: Navigator,
        context: Context
    ) {
        this.caseIndex = 7
        this.first = scope
        this.fifth = pagerState
        this.second = state
        this.third = model
        this.fourth = navigator
        this.sixth = context
    }

    /**
     * Fixes the case to 3, the date card item. The card state and instant go in fourth and fifth,
     * and the four actions go in first, second, third and sixth.
     */
    constructor(
        dateCardState: DateCardState,
        instant: Instant,
        action: Function0<*>,
        action2: Function0<*>,
        action3: Function0<*>,
        action4: Function0<*>
    ) {
        this.caseIndex = 3
        this.fourth = dateCardState
        this.fifth = instant
        this.first = action
        this.second = action2
        this.third = action3
        this.sixth = action4
    }

    /**
     * Every branch returns either Unit or the result of the screen function it calls, so callers
     * get nothing else back. A wrong argument type for the chosen case surfaces here as a cast
     * failure.
     */
    override fun invoke(value1: Any?, value2: Any?, value3: Any?): Any? {
        // Used as the starting modifier for every size, weight and layout modifier built below.
        val emptyModifier = ModifierCompanion.INSTANCE
        when (this.caseIndex) {
            // Bottom sheet inside a constraints-aware box: the sheet's height is capped from the
            // measured constraints, and the dismiss handling combines two callbacks.
            0 -> {
                val scope = value1 as BoxWithConstraintsScope
                val composer = value2 as Composer
                var changed = value3 as Int
                // When the caller has not already said whether scope changed (bits in mask 6 are
                // clear), the composer is asked: 4 marks changed, 2 marks unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                // Trace: with changed = 16 | 2 = 18, the masked value is 18. If the composer is
                // also skipping, the whole body is skipped. If scope changed (bit 4), the masked
                // value is 22 and the body runs.
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast relies on the scope passed in being the concrete implementation,
                    // which exposes constraints and density.
                    val scopeImpl = scope as BoxWithConstraintsScopeImpl
                    val constraints = scopeImpl.constraints
                    // Unbounded height gives positive infinity. Three quarters of it stays
                    // infinite, so the height cap has no effect in that case.
                    val maxHeight = if (Constraints.hasBoundedHeight(constraints)) {
                        scopeImpl.density.toDp(Constraints.maxHeight(constraints))
                    } else {
                        Float.POSITIVE_INFINITY
                    }
                    // The sheet takes at most three quarters of the available height.
                    val modifier = SizeKt.h(emptyModifier, 0.0f, maxHeight * 0.75f, 1)
                    val composerImpl = composer as ComposerImpl
                    val onDismiss = first as Function0<*>
                    val onDismissed = second as Function0<*>
                    // Uses the non-short-circuit or, so both changed checks always run even when
                    // the first already reports a change.
                    val invalid = composerImpl.changed(onDismiss) or composerImpl.changed(onDismissed)
                    // The combined dismiss action is cached in the composer. It is rebuilt only
                    // when either callback changes or nothing has been stored yet, so
                    // recompositions reuse the same instance.
                    var rememberedValue = composerImpl.rememberedValue()
                    if (invalid || rememberedValue === ComposerCompanion.Empty) {
                        // RunBothAction wraps onDismiss and onDismissed. This becomes the sheet's
                        // dismiss request, while onDismissed alone is also handed to the sheet
                        // content below.
                        rememberedValue = RunBothAction(onDismiss, onDismissed, 2)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    val onDismissRequest = rememberedValue as Function0<Unit>
                    val onConfirm = third as Function0<Unit>
                    val accountState = sixth as AccountState
                    val pagerState = fifth as PagerState
                    // Wraps the sheet body (pager, confirm, dismissed callback, account state) as
                    // a remembered composable under a fixed key.
                    val content = ComposableLambdaKt.rememberComposableLambda(
                        996472472,
                        composerImpl,
                        SheetContentLambda(pagerState, onConfirm, onDismissed, accountState)
                    )
                    // The remembered dismiss action, the SheetState from fourth, the height-capped
                    // modifier, the pager state and the content are passed to the shared bottom
                    // sheet component.
                    AppComponents.bottomSheet(
                        onDismissRequest,
                        fourth as SheetState,
                        modifier,
                        null,
                        pagerState,
                        content,
                        composerImpl,
                        196608,
                        8
                    )
                }
                return Unit
            }
            // Mutates state shared across calls. first is the open tag stack, second the list
            // depth, third the text buffer, fourth the block list, fifth the current span and
            // sixth the line-break index set.
            1 -> {
                // Handles an opening HTML tag: tracks open tags, list depth, paragraphs and spans.
                val tag = value1 as String
                val attributes = value2 as Map<String, String>
                // The third argument is only type-checked; nothing in this branch uses it.
                value3 as Boolean
                val openTags = first as ArrayList<Pair<String, Map<String, String>>>
                // The parent is read before the push, so it is the tag enclosing this one, or null
                // at the top level.
                val parentTag = openTags.lastOrNull()?.first
                // The tag is pushed before the ignore check, so ignored tags still sit on the
                // stack and still count as parents of their children.
                openTags.add(Pair(tag, attributes))
                // Tags in HtmlTags.ignoredTags stop here, after the stack push and before any
                // list, block or span handling.
                if (HtmlTags.ignoredTags.contains(tag)) {
                    return Unit
                }
                val listLevel = second as Ref.IntRef
                // A list container only increases the depth. Its li children read that depth when
                // they build list nodes; a first-level list gives them level 1 if the depth starts
                // at 0.
                if (tag == "ul" || tag == "ol") {
                    listLevel.element++
                    return Unit
                }
                val text = third as StringBuilder
                val blocks = fourth as ArrayList<RichTextBlock>
                val currentSpan = fifth as Ref.ObjectRef<CacheNode?>
                // A body tag resets the text buffer and blocks and starts with one empty block and
                // no open span, so each document starts fresh.
                if (tag == "body") {
                    text.clear()
                    blocks.clear()
                    blocks.add(RichTextBlock())
                    currentSpan.element = null
                }
                // Trace: "color: red; font-size:12px;" splits into three entries. The empty last
                // entry has one part and is dropped, leaving color to red and font-size to 12px.
                // An entry containing a second colon also has more than two parts and is dropped.
                val styleAttribute = attributes["style"]
                val css: Map<String, String> = if (styleAttribute != null) {
                    styleAttribute.split(";").map { it.split(":") }.filter { it.size == 2 }
                        .associate { it[0].trim() to it[1].trim() }
                } else {
                    emptyMap()
                }
                // Colors that CssParser cannot parse fall back to Unspecified rather than failing.
                val color = css["color"]?.let { CssParser.parseColor(it) }?.value ?: Color.Unspecified
                // 4294967296L is the sp unit type of a packed text unit.
                val fontSize = css["font-size"]?.let { CssParser.parseSize(it) }
                    ?.let { ComposeUtils.pack(4294967296L, it) } ?: TextUnit.Unspecified
                // Both keywords and numeric weights are mapped. "lighter" maps to Thin and
                // "bolder" to Black. Any other value, or no font-weight at all, gives null.
                val fontWeight = when (css["font-weight"]?.lowercase()) {
                    "bold", "700" -> FontWeight.Bold
                    "normal", "400" -> FontWeight.Normal
                    "extrabold", "800" -> FontWeight.ExtraBold
                    "100" -> FontWeight.Thin
                    "200" -> FontWeight.ExtraLight
                    "300" -> FontWeight.Light
                    "500" -> FontWeight.Medium
                    "600" -> FontWeight.SemiBold
                    "bolder", "900" -> FontWeight.Black
                    "lighter" -> FontWeight.Thin
                    "medium" -> FontWeight.Medium
                    "semibold" -> FontWeight.SemiBold
                    "black" -> FontWeight.Black
                    else -> null
                }
                // Italic and oblique share the same style. Unknown values give null, which leaves
                // the style unset.
                val fontStyle = when (css["font-style"]) {
                    "italic", "oblique" -> FontStyle(1)
                    "normal" -> FontStyle(0)
                    else -> null
                }
                // Packed with the same unit type as font-size. A value that cannot be parsed
                // becomes Unspecified.
                val letterSpacing = css["letter-spacing"]?.let { CssParser.parseSize(it) }
                    ?.let { ComposeUtils.pack(4294967296L, it) } ?: TextUnit.Unspecified
                val baselineShiftValue = css["baseline-shift"]
                val baselineShift = if (baselineShiftValue != null) {
                    // Trace: "50%" becomes 50 and then a shift of 0.5, and "-25%" becomes -0.25. A
                    // keyword is tried only when the value is not numeric, so "super" gives 0.5
                    // and an unknown word gives null.
                    val percent = baselineShiftValue.trim().removeSuffix("%").toFloatOrNull()
                    if (percent != null) {
                        BaselineShift(percent / 100.0f)
                    } else {
                        when (baselineShiftValue) {
                            "super" -> BaselineShift(0.5f)
                            "sub" -> BaselineShift(-0.5f)
                            "baseline" -> BaselineShift(0.0f)
                            else -> null
                        }
                    }
                } else {
                    null
                }
                // A parseable background wins over background-color. The latter is tried only when
                // background is absent or unparseable.
                val background = css["background"]?.let { CssParser.parseColor(it) }?.value
                    ?: css["background-color"]?.let { CssParser.parseColor(it) }?.value
                    ?: Color.Unspecified
                // Only these exact strings are recognized. Both decorations in either order are
                // combined into one TextDecoration by OR-ing their masks.
                val textDecoration = when (css["text-decoration"]) {
                    "line-through" -> TextDecoration.LineThrough
                    "underline" -> TextDecoration.Underline
                    "underline line-through", "line-through underline" -> {
                        var mask = 0
                        for (decoration in listOf(TextDecoration.Underline, TextDecoration.LineThrough)) {
                            mask = mask or decoration.mask
                        }
                        TextDecoration(mask)
                    }
                    else -> null
                }
                // Splitting on single spaces can leave empty pieces where spaces repeat; the
                // filter removes them before counting parts.
                val shadowParts = css["text-shadow"]?.split(' ')?.filter { !it.isBlank() }
                // The color may come first or last; offsets (and the blur with four parts) follow in order.
                val shadow: Shadow? = run {
                    if (shadowParts.isNullOrEmpty()) {
                        return@run null
                    }
                    when (shadowParts.size) {
                        // Three parts mean color plus two offsets, with no blur. Trace: "red 2px
                        // 3px" parses red first, so the offsets start at index 1. "2px 3px red"
                        // fails the color at index 0, so the color is taken from index 2 and the
                        // offsets start at 0.
                        3 -> {
                            var shadowColor = CssParser.parseColor(shadowParts[0])
                            val start: Int
                            // If neither end parses as a color, or either offset fails to parse,
                            // no shadow is produced at all.
                            if (shadowColor == null) {
                                shadowColor = CssParser.parseColor(shadowParts[2]) ?: return@run null
                                start = 0
                            } else {
                                start = 1
                            }
                            val offsetX = CssParser.parseSize(shadowParts[start]) ?: return@run null
                            val offsetY = CssParser.parseSize(shadowParts[start + 1]) ?: return@run null
                            Shadow(shadowColor.value, Offsets.offset(offsetX, offsetY), 0.0f)
                        }
                        // Four parts add a blur radius after the two offsets. The color is again
                        // tried first at index 0, then at index 3. Any other part count gives no
                        // shadow.
                        4 -> {
                            var shadowColor = CssParser.parseColor(shadowParts[0])
                            val start: Int
                            if (shadowColor == null) {
                                shadowColor = CssParser.parseColor(shadowParts[3]) ?: return@run null
                                start = 0
                            } else {
                                start = 1
                            }
                            val offsetX = CssParser.parseSize(shadowParts[start]) ?: return@run null
                            val offsetY = CssParser.parseSize(shadowParts[start + 1]) ?: return@run null
                            val blurRadius = CssParser.parseSize(shadowParts[start + 2]) ?: return@run null
                            Shadow(shadowColor.value, Offsets.offset(offsetX, offsetY), blurRadius)
                        }
                        else -> null
                    }
                }

                // Collects every parsed inline property. Properties that were absent keep their
                // Unspecified or null values.
                val spanStyle = SpanStyle(
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                    letterSpacing = letterSpacing,
                    baselineShift = baselineShift,
                    background = background,
                    textDecoration = textDecoration,
                    shadow = shadow,
                )

                // A tag may carry a default style from TagStyles.byTag. Tags without an entry give
                // null, and this default is later merged with the inline style.
                val tagStyle = (TagStyles.byTag as Map<*, *>)[tag] as SpanStyle?
                val lastBlock = blocks.lastOrNull()
                // When the last block exists and isBlockLike reports true for it, a following
                // block tag fills that block instead of appending a new one.
                val reuseLastBlock = lastBlock != null && RichTextBlock.isBlockLike(lastBlock)
                val blockTags = HtmlTags.blockTags
                val isBlockTag = blockTags.contains(tag)
                val parentIsBlockTag = blockTags.contains(parentTag)
                // An li directly inside a block-level parent, while the reusable last block still
                // holds a plain node, first turns that block into a list item for the parent's
                // list type at the current depth and merges the item's paragraph style into it.
                if (parentTag != null && isBlockTag && parentIsBlockTag && tag == "li" && lastBlock != null &&
                    lastBlock.node is PlainListNode && reuseLastBlock
                ) {
                    val level = listLevel.element
                    lastBlock.node = if (parentTag == "ul") {
                        UnorderedListNode(level)
                    } else if (parentTag == "ol") {
                        OrderedListNode(1, level)
                    } else {
                        PlainListNode()
                    }
                    lastBlock.style = lastBlock.style.merge(CssParser.paragraphStyle(css, attributes))
                }

                // Block tags end up with a block whose list type and paragraph style come from
                // this tag. A new block is appended only when the last one cannot be reused.
                if (isBlockTag) {
                    val block = if (reuseLastBlock) lastBlock!! else RichTextBlock()
                    // Only li under ul or ol gets a list node. Every other block tag, including li
                    // under another parent, gets a plain node.
                    var listNode: ParagraphType = PlainListNode()
                    if (tag == "li" && parentTag != null) {
                        val level = listLevel.element
                        listNode = if (parentTag == "ul") {
                            UnorderedListNode(level)
                        } else if (parentTag == "ol") {
                            OrderedListNode(1, level)
                        } else {
                            PlainListNode()
                        }
                    }
                    // The paragraph style from the inline CSS and attributes is merged into the
                    // block's existing style, so a reused block keeps what it had.
                    block.style = block.style.merge(CssParser.paragraphStyle(css, attributes))
                    block.node = listNode
                    // Each appended block is paired with one space in the text buffer.
                    if (!reuseLastBlock) {
                        text.append(' ')
                        blocks.add(block)
                    }
                    // The tag's merged style opens a span on the block. If the merge equals a
                    // default SpanStyle, no span is opened and the current span is cleared, so
                    // following inline tags attach directly to the block.
                    val cacheNode = CacheNode(paragraph = block)
                    cacheNode.spanStyle = ColorStyleMerger.merge(spanStyle, tagStyle)
                    if (cacheNode.spanStyle != SpanStyle()) {
                        currentSpan.element = cacheNode
                        block.spans.add(cacheNode)
                    } else {
                        currentSpan.element = null
                    }
                } else if (tag != "br") {
                    // Non-block tags other than br open an inline span. Links keep their href,
                    // images their size and text, code tags get a code node, and everything else
                    // gets the default rich style.
                    val richSpanStyle: RichSpanStyle = when (tag) {
                        "a" -> LinkSpan(attributes["href"] ?: "")
                        "img" -> {
                            val src = attributes["src"] ?: ""
                            // A missing or non-numeric width or height becomes 0 before
                            // conversion.
                            val width = ComposeUtils.toSp(attributes["width"]?.toIntOrNull() ?: 0)
                            val height = ComposeUtils.toSp(attributes["height"]?.toIntOrNull() ?: 0)
                            val alt = attributes["alt"] ?: ""
                            HtmlImageNode(width, src, alt, height)
                        }
                        "code", "code-span" -> HtmlCodeNode()
                        else -> DefaultRichSpan.INSTANCE
                    }
                    // The span goes into the last block, which has to exist by this point.
                    val block = blocks.last()
                    val cacheNode = CacheNode(paragraph = block)
                    cacheNode.spanStyle = ColorStyleMerger.merge(spanStyle, tagStyle)
                    cacheNode.richSpanStyle = richSpanStyle
                    // With an open span, the new span becomes its child; otherwise it starts a new
                    // top-level span of the block. Either way it then becomes the current span, so
                    // later inline tags nest inside it.
                    val parent = currentSpan.element
                    if (parent != null) {
                        cacheNode.parent = parent
                        parent.children?.add(cacheNode)
                    } else {
                        block.spans.add(cacheNode)
                    }
                    currentSpan.element = cacheNode
                } else {
                    // A line break adds a space and a new block that copies the last block's
                    // paragraph style, or a default block when there is none.
                    text.append(' ')
                    val block = if (blocks.isEmpty()) {
                        RichTextBlock()
                    } else {
                        RichTextBlock(style = blocks.last().style)
                    }
                    blocks.add(block)
                    // The set keeps insertion order and ignores duplicates. Trace: with three
                    // blocks after the add, lastIndex is 2, so 1 and 2 are recorded. With only one
                    // block, just 0 is recorded.
                    val lineBreakIndices = sixth as LinkedHashSet<Int>
                    if (blocks.lastIndex > 0) {
                        lineBreakIndices.add(blocks.lastIndex - 1)
                    }
                    lineBreakIndices.add(blocks.lastIndex)
                    // reuseLastBlock still describes the block from before this break.
                    if (parentIsBlockTag && !reuseLastBlock) {
                        // Continue the open span in the new line's paragraph.
                        val current = currentSpan.element
                        // The copy keeps the open span's depth, parent, style and rich style, but
                        // starts with no children, empty text and a zero range in the new block.
                        if (current != null) {
                            val cacheNode = CacheNode(
                                current.depth,
                                ArrayList(),
                                block,
                                current.parent,
                                "",
                                TextRange.Zero,
                                current.spanStyle,
                                current.richSpanStyle
                            )
                            block.spans.add(cacheNode)
                            currentSpan.element = cacheNode
                        }
                    } else {
                        // Otherwise no span carries over, and text after the break starts unstyled
                        // in the new block.
                        currentSpan.element = null
                    }
                }
                return Unit
            }
            // Hands the six captured values, the padding, the composer and the change mask
            // straight to the browse screen content and returns its result.
            2 -> {
                val paddingValues = value1 as PaddingValues
                val composer = value2 as Composer
                val changed = value3 as Int
                return BrowseScreen.content(
                    first as BrowseScreenModel,
                    second as SnackbarHostState,
                    third as Navigator,
                    fourth as ContextScope,
                    fifth as Controller,
                    sixth as MutableState<*>,
                    paddingValues,
                    composer,
                    changed
                )
            }
            // Date card list item. value1 is only type-checked, and bit 1 of the mask is not
            // consulted, so skipping depends only on bit 16 and the composer.
            3 -> {
                value1 as LazyItemScope
                val composer = value2 as Composer
                val changed = value3 as Int
                // Trace: changed = 16 while the composer is skipping, so the card is not
                // re-emitted. Any of bits 1 or 16 differing from that pattern renders it.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dateCardState = fourth as DateCardState
                    val info = dateCardState.base
                    val flag = info.flag
                    // A negative count in the base info is passed to the renderer as a separate
                    // flag.
                    val negativeCount = info.count < 0
                    DateCardDefaults.render(
                        flag,
                        dateCardState.extra,
                        fifth as Instant,
                        negativeCount,
                        first as Function0<Unit>,
                        second as Function0<Unit>,
                        third as Function0<Unit>,
                        sixth as Function0<Unit>,
                        null,
                        composer,
                        0
                    )
                }
                return Unit
            }
            // Invite card: a column holding a title, the code, the reward text, two rows of two
            // buttons and a full-width button.
            4 -> {
                value1 as ColumnScope
                val composer = value2 as Composer
                val changed = value3 as Int
                // Same skip rule as case 3: only bits 1 and 16 of the mask are checked, and the
                // column scope is not compared.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    val modifier = androidx.compose.foundation.layout.a_2.n(SizeKt.d(emptyModifier, 1.0f), 12f)
                    // The column spaces children 10 apart and centers them horizontally.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy(10f),
                        Alignment.CenterHorizontally,
                        composer,
                        6
                    )
                    // The key hash and composition locals are read before the node starts, because
                    // they are applied to the node right after it is created or reused.
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNodeSetters.Constructor
                    // Each layout node follows the same sequence: start, create when inserting or
                    // reuse otherwise, then set measure policy, locals, key hash and modifier.
                    // Each start is balanced later by end(true).
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNodeSetters.SetResolvedCompositionLocals
                    Updater.set(composer, columnLocals, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, which avoids rewriting an unchanged value.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        ComposerHelpers.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNodeSetters.SetModifier
                    Updater.set(composer, columnModifier, setModifier)

                    val typographyLocal = TypographyLocals.LocalTypography
                    // Title line in the titleMedium style from the current typography.
                    MaterialText.text(
                        "我的邀请码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composerImpl.consume(typographyLocal) as Typography).titleMedium,
                        composer, 6, 0, 65534
                    )
                    val inviteInfo = fourth as InviteInfo
                    val code = inviteInfo.code
                    // An empty code is shown as "--", so the headline never renders blank.
                    val displayCode = if (code.length == 0) "--" else code
                    val headlineStyle = (composerImpl.consume(typographyLocal) as Typography).headlineMedium
                    val bold = FontWeight.Bold
                    val colorSchemeLocal = ColorSchemeLocals.LocalColorScheme
                    // The code is drawn bold in the primary color with the headlineMedium style.
                    MaterialText.text(
                        displayCode, null, (composerImpl.consume(colorSchemeLocal) as ColorScheme).primary, 0L, null,
                        bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 196608, 0, 65498
                    )
                    // The builder already holds the prefix sentence. appendWithSuffix gets the
                    // reward, the suffix text and this builder, and its result is shown in
                    // onSurfaceVariant.
                    val builder = StringBuilder("邀请好友注册，双方可获得 ")
                    val rewardText = TextBuilders.appendWithSuffix(inviteInfo.reward, " 金币奖励", builder)
                    val bodyStyle = (composerImpl.consume(typographyLocal) as Typography).bodyMedium
                    MaterialText.text(
                        rewardText, null, (composerImpl.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530
                    )

                    // Both button rows share this spacing and vertical centering.
                    val spacing = 8f
                    val rowArrangement = Arrangement.spacedBy(spacing)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 6)
                    val rowHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier)
                    // The first row opens inside the still-open column, so it becomes a child of
                    // the column node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocals, setCompositionLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                        ComposerHelpers.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, rowModifier, setModifier)
                    // Each button gets weight 1 with fill, so the two buttons in a row split the
                    // width equally.
                    val rowScope = RowScopeInstance.INSTANCE
                    // The top row uses the second and third slots as click handlers.
                    Buttons.outlinedButton(
                        second as Function0<Unit>, rowScope.weight(emptyModifier, 1.0f, true), false, null, null,
                        null, null, InviteComponents.topStartButtonContent, composer, 805306368, 508
                    )
                    Buttons.outlinedButton(
                        third as Function0<Unit>, rowScope.weight(emptyModifier, 1.0f, true), false, null, null,
                        null, null, InviteComponents.topEndButtonContent, composer, 805306368, 508
                    )
                    // Closes the first row. The column stays open for the second row and the wide
                    // button.
                    composerImpl.end(true)

                    // The second row is built the same way, with a fresh measure policy, key hash,
                    // locals and modifier.
                    val secondRowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing), centerVertically, composer, 6)
                    val secondRowHash = composerImpl.compoundKeyHash
                    val secondRowLocals = composerImpl.currentCompositionLocalMap
                    val secondRowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, secondRowPolicy, setMeasurePolicy)
                    Updater.set(composer, secondRowLocals, setCompositionLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != secondRowHash) {
                        ComposerHelpers.updateCompositeKeyHash(secondRowHash, composerImpl, secondRowHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, secondRowModifier, setModifier)
                    // The bottom row pairs a filled button (fifth) with an outlined one (sixth).
                    Buttons.filledButton(
                        fifth as Function0<Unit>, rowScope.weight(emptyModifier, 1.0f, true), false, null, null,
                        null, null, null, InviteComponents.bottomStartButtonContent, composer, 805306368, 508
                    )
                    Buttons.outlinedButton(
                        sixth as Function0<Unit>, rowScope.weight(emptyModifier, 1.0f, true), false, null, null,
                        null, null, InviteComponents.bottomEndButtonContent, composer, 805306368, 508
                    )
                    // Closes the second row before the full-width button is added to the column.
                    composerImpl.end(true)

                    // first is used by a text button that fills the column width, below both rows.
                    Buttons.textButton(
                        first as Function0<Unit>, SizeKt.d(emptyModifier, 1.0f), false, null, null, null,
                        InviteComponents.wideButtonContent, composer, 805306416, 508
                    )
                    // Closes the column opened at the start of this branch. Every start has now
                    // been matched by end(true).
                    composerImpl.end(true)
                }
                return Unit
            }
            // Invite section as a list item. It reads inviteInfo from the InviteState in fourth
            // and passes the five slot callbacks in slot order.
            5 -> {
                value1 as LazyItemScope
                val composer = value2 as Composer
                val changed = value3 as Int
                // Same skip rule as the other item branches: the item scope is not compared.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    InviteComponents.inviteSection(
                        (fourth as InviteState).inviteInfo,
                        first as Function0<Unit>,
                        second as Function0<Unit>,
                        third as Function0<Unit>,
                        fifth as Function0<Unit>,
                        sixth as Function0<Unit>,
                        composer,
                        0
                    )
                }
                return Unit
            }
            // Passes the list in first and five MutableStates to the public settings body along
            // with the padding and mask, and returns its result.
            6 -> {
                val paddingValues = value1 as PaddingValues
                val composer = value2 as Composer
                val changed = value3 as Int
                return SettingsScreens.bodyPublic(
                    first as List<*>,
                    second as MutableState<*>,
                    third as MutableState<*>,
                    fourth as MutableState<*>,
                    fifth as MutableState<*>,
                    sixth as MutableState<*>,
                    paddingValues,
                    composer,
                    changed
                )
            }
            // The argument order differs from slot order: fifth supplies the PagerState and fourth
            // the Navigator, matching the ContextScope constructor.
            7 -> {
                val paddingValues = value1 as PaddingValues
                val composer = value2 as Composer
                val changed = value3 as Int
                return PagerScreens.showPagerPage(
                    first as ContextScope,
                    fifth as PagerState,
                    second as MutableState<*>,
                    third as PagerScreenModel,
                    fourth as Navigator,
                    sixth as Context,
                    paddingValues,
                    composer,
                    changed
                )
            }
            // Passes the session manager, view model, state, route handler, navigator and a String
            // from sixth to the account settings screen unchanged.
            8 -> {
                val paddingValues = value1 as PaddingValues
                val composer = value2 as Composer
                val changed = value3 as Int
                return AccountSettingsScreen.drawSettingsScreen(
                    first as SessionManager,
                    second as AccountSettingsViewModel,
                    third as MutableState<*>,
                    fourth as RouteHandler,
                    fifth as Navigator,
                    sixth as String,
                    paddingValues,
                    composer,
                    changed
                )
            }
            // Top app bar. The scroll behavior comes in as the scope argument, and its change
            // state is tracked like the scope in case 0.
            9 -> {
                val scrollBehavior = value1 as TopAppBarScrollBehavior
                val composer = value2 as Composer
                var changed = value3 as Int
                // Bits 4 or 2 record whether the scroll behavior changed when the caller has not
                // already said.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is resolved from string resources through the composer on each
                    // pass that is not skipped.
                    val title = ComposeUtils.stringResource(Strings.screenTitle, composer)
                    // The action area is remembered under a fixed key. It captures the name,
                    // ApiSource and the three actions from second, third and sixth.
                    val actions = ComposableLambdaKt.rememberComposableLambda(
                        1874779538,
                        composer,
                        TopBarActionsLambda(
                            fourth as String,
                            fifth as ApiSource,
                            second as Function0<Unit>,
                            third as Function0<Unit>,
                            sixth as Function0<Unit>
                        )
                    )
                    // changed and 0xe forwards only the scroll behavior's change bits. Trace:
                    // changed = 18 gives 2, meaning unchanged. first is the navigation click
                    // handler.
                    AppComponents.topAppBar(
                        title, null, null, null, first as Function0<Unit>, null, actions, 0, null, null,
                        scrollBehavior, composer, 1572864, changed and 0xe, 942
                    )
                }
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 9 renders the chapter list, with the padding tracked
                // for changes.
                val paddingValues = value1 as PaddingValues
                val composer = value2 as Composer
                var changed = value3 as Int
                // The padding is compared when the caller left bits 2 and 4 clear. Skipping then
                // follows the same 18 pattern as case 0.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The map, order and items all come from the one ChapterHolder in first.
                    val chapterHolder = first as ChapterHolder
                    // The padding's change bits are shifted to the position of its argument.
                    // Trace: changed = 4 gives 4 shl 9 = 2048, which is 0x800 after the 0x1c00
                    // mask. sixth may be null.
                    ChapterList.render(
                        chapterHolder.map,
                        chapterHolder.ordered,
                        chapterHolder.items,
                        paddingValues,
                        second as ContentConfig,
                        third as Function1<Any?, Unit>,
                        fourth as Function1<Any?, Unit>,
                        fifth as Function1<Any?, Unit>,
                        sixth as Long?,
                        composer,
                        (changed shl 9) and 0x1c00,
                        0
                    )
                }
                return Unit
            }
        }
    }
}
