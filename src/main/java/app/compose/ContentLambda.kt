/*
 * Packs many unrelated two-argument bodies into one function object and picks the body from the
 * integer arity given at construction. Arity 0 compares two sortable items. Arity 12 turns a
 * rich-text controller into HTML plus selection offsets. Arities 13, 15 and 17 build list item
 * keys. Every other arity treats its arguments as a composer and a changed-flag int and emits UI.
 * Each call casts its arguments to the types its branch expects, so arguments meant for another
 * arity fail with a ClassCastException.
 */
package app.compose

import actions.ActionLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import cache.IconCache
import collation.PinyinComparator
import community2.CommunityBoardListScreen
import community2.CommunityThreadDetailScreen
import community2.CommunityThreadFeedScreen
import community2.ForumComposablesKt
import community.ItemComposables
import community2.MangaListKt
import compat.NodeHelpers
import css.CssFormatter
import app.screens.DialogHost
import dialog.model.DialogAction
import dialog.model.DialogBinding
import dialog.model.DialogSlot
import dialogcontent.DialogContent
import graphics.BasicShapes
import graphics.ColorValue
import graphics.SolidColor
import icons.AdminRoleScope
import interaction.InteractionSource
import java.util.ArrayList
import java.util.LinkedHashMap
import layout.Arrangement
import layout.BoxMeasurePolicies
import layout.RowMeasurePolicies
import app.lambdas.CardContainer
import app.lambdas.ColorScheme2
import material.ExtendedColors
import app.lambdas.Icon
import material.LibraryData
import material.LocalExtendedColors
import app.lambdas.ProgressIndicator
import material.Text2
import app.dto.CommunityBoardDto
import app.dto.CommunityReplyDto
import app.dto.CommunityThreadDto
import node.NodeOperations
import remembering.RememberHelpers
import resources.StringResources
import richtext.ContentController
import richtext.html.RichTextRenderer
import richtext.paragraph.type.LeveledParagraphType
import richtext.paragraph.type.OrderedListType
import richtext.paragraph.type.UnorderedListType
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import saveable.SaverScope
import shapes.CornerShapes
import sorting.SortableItem
import strings.StringIds
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import units.TextUnit
import vector.PathBuilder
import vector.VectorImageBuilder

/**
 * The arity value only selects a branch in invoke; it is not the parameter count, which is always
 * two. A value without its own branch, such as 29 or a negative number, falls to the last branch
 * and renders a fixed text label.
 */
class ContentLambda(val arity: Int) : (Any?, Any?) -> Any? {

    /**
     * Discards its first argument and delegates to the primary constructor, so ContentLambda(x, 5)
     * behaves exactly like ContentLambda(5).
     */
    constructor(ignored: Int, arity: Int) : this(arity)

    /**
     * Returns an Int for arity 0, a three-string list for 12, whatever itemKey returns for 13, 15
     * and 17, and Unit for every composable branch.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? {
        // Read once before dispatch, but only the row in branch 2 and the scrim and card in branch
        // 3 build modifiers from it.
        val companion = ModifierCompanion.instance
        return when (arity) {
            0 -> {
                // Both arguments must be SortableItem. The result follows Comparator rules on
                // their sortKey values: negative when x sorts first, zero when the keys compare
                // equal, positive otherwise.
                val x = first as SortableItem
                val y = second as SortableItem
                PinyinComparator.comparator.compare(x.sortKey, y.sortKey)
            }

            1 -> {
                val composer = first as Composer
                val changed = second as Int

                // The composer is asked whether it may skip only when the low two bits of changed
                // equal 2. For example, changed = 6 gives 6 and 3 = 2, so the group is skipped if
                // shouldSkip agrees. Changed = 1 gives 1, and the body runs. The same test guards
                // each composable branch except 14, 16 and 18.
                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // Opens a replace group and closes it straight away, so this branch emits an
                    // empty group and no nodes.
                    impl.startReplaceGroup(133401088)
                    impl.end(false)
                }
                Unit
            }

            2 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The value 24 is used twice: as the first padding value of the row and as the
                    // size of the progress indicator.
                    val iconSize = 24f
                    val rowModifier = companion.padding(iconSize, 20f)
                    val verticalAlignment = Alignments.centerVertically
                    // Children are spaced 16 apart and centered vertically. The policy is built
                    // before the node starts, so it can be set on the node below.
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(
                        Arrangement.spacedBy(16f), verticalAlignment, composer, 54
                    )
                    val impl = composer as ComposerImpl
                    // The key hash and locals are captured before the node starts, so they
                    // describe this call site. The modifier is materialized against the same
                    // composer.
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val modifier = ComposedModifiers.materialize(composer, rowModifier)
                    val factory = NodeOperations.constructor
                    // Reuses the existing layout node on recomposition and creates one only while
                    // inserting. The setters that follow must run after this call and before
                    // end(true) closes the node.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeUtils.set(composer, measurePolicy, NodeOperations.setMeasurePolicy)
                    ComposeUtils.set(composer, locals, NodeOperations.setLocals)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    // Writes the key hash only on first insertion or when the remembered value
                    // differs, so an unchanged node is not touched on each recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, modifier, NodeOperations.setModifier)
                    val indicatorModifier = companion.size(iconSize)
                    val colorSchemeLocal = LibraryData.local
                    // The circular indicator takes the primary color of the color scheme, read
                    // from the composition local each time this runs, and is sized by
                    // indicatorModifier.
                    ProgressIndicator.circular(
                        2f, 0, 390, 24,
                        (impl.consume(colorSchemeLocal) as ColorScheme2).primary,
                        0L, composer, indicatorModifier
                    )
                    val textStyle = (impl.consume(LocalExtendedColors.local) as ExtendedColors).bodyText
                    // Fixed label drawn beside the indicator in the scheme's labelColor, with the
                    // bodyText style taken from the extended colors.
                    Text2.text(
                        "删除中…", null, (impl.consume(colorSchemeLocal) as ColorScheme2).labelColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530
                    )
                    // Closes the row node opened by startReusableNode. The indicator and text
                    // become its children because they were emitted in between.
                    impl.end(true)
                }
                Unit
            }

            3 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // The interaction source is remembered in the composer, so the same instance
                    // is reused across recompositions. A new one is created only while the slot
                    // still holds the empty marker.
                    val remembered = impl.rememberedValue()
                    val empty = Composers.empty
                    val interactionSource = (if (remembered === empty) {
                        RememberHelpers.newInteractionSource(impl)
                    } else {
                        remembered
                    }) as InteractionSource
                    // Full-size scrim, black at 0.38 alpha on a rectangle, drawn behind the
                    // centered card.
                    val scrim = companion.fillMaxSize()
                        .background(ColorValue.copy(ColorValue.black, 0.38f), BasicShapes.rectangle)
                    // The click handler is also remembered, so the clickable modifier gets the
                    // same lambda each time. Remembered slots are read in order, so the two
                    // rememberedValue reads must keep this sequence or they would see each other's
                    // values.
                    var onClick = impl.rememberedValue()
                    if (onClick === empty) {
                        onClick = ActionLambda(6)
                        impl.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val boxModifier = scrim.clickable(interactionSource, null, onClick = onClick as () -> Unit)
                    // Centers its single child, the card, inside the full-size scrim.
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.center, false)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val modifier = ComposedModifiers.materialize(impl, boxModifier)
                    val factory = NodeOperations.constructor
                    // Same node sequence as branch 2: reuse or create the node, then set the
                    // policy, locals, key hash and modifier before the content.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeUtils.set(impl, measurePolicy, NodeOperations.setMeasurePolicy)
                    ComposeUtils.set(impl, locals, NodeOperations.setLocals)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(impl, modifier, NodeOperations.setModifier)
                    // The card is capped at 320 wide, has 16 rounded corners, uses the scheme's
                    // cardColor and draws DialogContent.cardBody as its body.
                    val cardShape = CornerShapes.rounded(16f)
                    val cardColor = (impl.consume(LibraryData.local) as ColorScheme2).cardColor
                    CardContainer.card(
                        companion.widthIn(max = 320f), cardShape, cardColor, 0L, 2f, 0f, null,
                        DialogContent.cardBody, impl, 12607494, 104
                    )
                    // Closes the box node once the card has been emitted as its only child.
                    impl.end(true)
                }
                Unit
            }

            4 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 4 to 8 differ only in the slot contents and the two boolean flags.
                    // Here both actions are built from firstSpec.
                    val spec = DialogHost.firstSpec
                    DialogHost.render(
                        DialogSlot(
                            DialogAction(spec),
                            DialogAction(spec),
                        ),
                        false,
                        true,
                        composer,
                        0x1b0,
                    )
                }
                Unit
            }

            5 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same shape as branch 4, but with thirdSpec followed by firstSpec and the
                    // first flag set to true.
                    DialogHost.render(
                        DialogSlot(
                            DialogAction(DialogHost.thirdSpec),
                            DialogAction(DialogHost.firstSpec),
                        ),
                        true,
                        true,
                        composer,
                        0x1b0,
                    )
                }
                Unit
            }

            6 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Pairs firstSpec with secondSpec and clears the second flag, unlike branches
                    // 4 and 5.
                    DialogHost.render(
                        DialogSlot(
                            DialogAction(DialogHost.firstSpec),
                            DialogAction(DialogHost.secondSpec),
                        ),
                        true,
                        false,
                        composer,
                        0x1b0,
                    )
                }
                Unit
            }

            7 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // A single action: the second position of the slot is null.
                    DialogHost.render(
                        DialogSlot(
                            DialogAction(DialogHost.firstSpec),
                            null,
                        ),
                        true,
                        false,
                        composer,
                        0x1b0,
                    )
                }
                Unit
            }

            8 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps the action in DialogBinding instead of DialogSlot; the flags match
                    // branch 7.
                    DialogHost.render(
                        DialogBinding(
                            DialogAction(DialogHost.firstSpec),
                            null,
                        ),
                        true,
                        false,
                        composer,
                        0x1b0,
                    )
                }
                Unit
            }

            9 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The header text is looked up through StringResources with the composer
                    // rather than given as a literal, unlike the label branches below.
                    Text2.text(
                        StringResources.stringResource(StringIds.headerText, composer), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                Unit
            }

            10 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 10, 11, 20 and 22 onward render a fixed literal through the same
                    // Text2 call, passing 6 where branch 9 passes 0.
                    Text2.text(
                        "验证码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }

            11 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(
                        "请输入验证码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }

            // Saves the rich text as HTML together with the selection start and end
            12 -> {
                // The saver scope is not read. Only the controller's paragraphs and its text field
                // selection feed the result.
                val arrayListSaver = first as SaverScope
                val it = second as ContentController
                val sb = StringBuilder()
                // Tags of the lists that are still open, innermost last
                val openTags = ArrayList<String>()
                // "0" is neither ol nor ul, so the first paragraph is handled as if it followed a
                // plain paragraph.
                var prevTag = "0"
                var prevListLevel = 0
                val paragraphs = it.paragraphs
                val count = paragraphs.size
                var index = 0
                // Remembers whether the previous paragraph was empty. This lets a final empty
                // paragraph that follows another empty one skip its <br>.
                var prevEmpty = false
                while (index < count) {
                    val paragraph = paragraphs[index]
                    val listLevel = paragraph.type
                    val isEmpty = paragraph.isEmpty()
                    // Any paragraph type other than the two list types becomes a p.
                    val currentTag = when (listLevel) {
                        is UnorderedListType -> "ul"
                        is OrderedListType -> "ol"
                        else -> "p"
                    }
                    // Only leveled types carry a nesting level; plain paragraphs count as level 0.
                    val currentLevel = if (listLevel is LeveledParagraphType) listLevel.level() else 0
                    val currentIsList = currentTag in listOf("ol", "ul")
                    val prevIsList = prevTag in listOf("ol", "ul")
                    // Staying in a list, entering one, or going from plain to plain only adjusts
                    // list depth here. Leaving a list for a plain paragraph takes the else branch,
                    // which closes every open list at once.
                    if (currentIsList || !prevIsList) {
                        // 检测列表层级变化
                        if (prevIsList && currentLevel <= prevListLevel) {
                            // The same tag at the same level continues the current list, so
                            // nothing is closed. Otherwise the previous list is closed and, when
                            // the level dropped, one more open tag is popped and closed per level
                            // of the drop. Example: a ul at level 2 followed by a ul at level 1
                            // writes </ul></ul>.
                            if (!(prevTag == currentTag && currentLevel == prevListLevel)) {
                                sb.append("</$prevTag>")
                                openTags.removeLastOrNull()
                                if (prevIsList && currentLevel < prevListLevel) {
                                    repeat(prevListLevel - currentLevel) {
                                        openTags.removeLastOrNull()?.let {
                                            sb.append("</$it>")
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Walks openTags in reverse so the innermost list closes first, then
                        // empties it so the plain paragraph starts at top level.
                        for (tag in openTags.reversed()) {
                            sb.append("</$tag>")
                        }
                        openTags.clear()
                    }
                    // 打开新列表
                    if (currentIsList) {
                        // A list is opened when coming from a non-list, when the innermost open
                        // tag differs from this one, or when the level did not drop. The outer
                        // check skips opening when the same tag continues at the same level.
                        val shouldOpenNewList = !prevIsList ||
                                !currentTag.equals(
                                    openTags.lastOrNull(),
                                ) ||
                                currentLevel >= prevListLevel
                        if (!(prevIsList && currentLevel == prevListLevel && currentTag == prevTag)) {
                            if (shouldOpenNewList) {
                                sb.append("<$currentTag>")
                                openTags.add(currentTag)
                            }
                        }
                    }
                    // Non-empty paragraphs, and empty list items whose tag differs from the
                    // previous one, become a full element; list items use li. Example: ul level 1
                    // "a", ul level 2 "b", then plain "c" gives
                    // <ul><li>a</li><ul><li>b</li></ul></ul><p>c</p>. The second ul opens because
                    // 2 >= 1, and both close when the plain paragraph arrives.
                    if (!isEmpty || (currentIsList && prevTag != currentTag)) {
                        val tag = if (currentTag == "ol" || currentTag == "ul") "li" else currentTag
                        val paragraphStyle = paragraph.paragraphStyle
                        // LinkedHashMap keeps insertion order, so the style lists text-align,
                        // direction, line-height and text-indent in that order. Only values that
                        // resolved are included.
                        val css = LinkedHashMap<String, String>()
                        val direction = paragraphStyle.textDirection
                        // Alignment codes 1 to 4 map directly to a keyword. Codes 5 and 6 depend
                        // on the direction value, where 2 is written as rtl below.
                        val align = when (paragraphStyle.textAlign) {
                            1 -> "left"
                            3 -> "center"
                            2 -> "right"
                            4 -> "justify"
                            // Code 5 gives left unless direction is 2, and code 6 is the mirror.
                            // So with direction 2, code 5 yields right and code 6 yields left.
                            5 -> if (direction != 2) "left" else "right"
                            6 -> if (direction == 2) "left" else "right"
                            else -> null
                        }
                        if (align != null) {
                            css["text-align"] = align
                        }
                        val directionValue = when (direction) {
                            1 -> "ltr"
                            2 -> "rtl"
                            else -> null
                        }
                        if (directionValue != null) {
                            css["direction"] = directionValue
                        }
                        // formatUnit may return null, in which case no line-height key is added.
                        val lineHeight = CssFormatter.formatUnit(TextUnit(paragraphStyle.lineHeight))
                        if (lineHeight != null) {
                            css["line-height"] = lineHeight
                        }
                        val indent = paragraphStyle.textIndent
                        // Only the first-line indent is written. A missing textIndent passes null
                        // and leaves text-indent out.
                        val textIndent = CssFormatter.formatUnit(if (indent != null) TextUnit(indent.firstLine) else null)
                        if (textIndent != null) {
                            css["text-indent"] = textIndent
                        }
                        val style = CssFormatter.formatStyle(css)
                        sb.append("<$tag")
                        // The style attribute is written only when the formatted CSS is not blank,
                        // so a paragraph with no resolved values gets a bare tag.
                        if (!style.isBlank()) {
                            sb.append(" style=\"$style\"")
                        }
                        sb.append(">")
                        // Each child segment is rendered to HTML on its own, with an empty list as
                        // the second argument. The results are concatenated inside the tag.
                        for (segment in paragraph.children) {
                            sb.append(
                                RichTextRenderer.toHtml(
                                    segment,
                                    emptyList(),
                                ),
                            )
                        }
                        sb.append(
                            "</$tag>",
                        )
                    } else if (!prevEmpty || !paragraph.isEmpty() || index != paragraphs.lastIndex) {
                        // Every other empty paragraph becomes <br>. The only one skipped is an
                        // empty last paragraph that follows another empty paragraph.
                        sb.append("<br>")
                    }
                    // Updated after writing, so the next iteration compares against this
                    // paragraph's tag and level.
                    prevTag = currentTag
                    prevListLevel = currentLevel
                    index++
                    prevEmpty = isEmpty
                }
                // Lists still recorded as open after the last paragraph are closed innermost
                // first.
                for (tag in openTags.reversed()) {
                    sb.append("</$tag>")
                }
                openTags.clear()
                val selection = it.textFieldValue().selection
                // The selection Long holds the start in its high 32 bits and the end in its low 32
                // bits. Example: a value of (5 shl 32) or 9 yields "5" and "9", stored as the
                // second and third strings after the HTML.
                listOf(
                    sb.toString(),
                    (selection shr 32).toInt().toString(),
                    (it.textFieldValue().selection and 0xFFFFFFFFL).toInt().toString(),
                )
            }

            // Delegates key building to the board list screen, passing the item index and the
            // board.
            13 -> CommunityBoardListScreen.itemKey(first as Int, second as CommunityBoardDto)
            14 -> {
                val composer = first as Composer
                val changed = second as Int

                // This branch has no skip check. Changed is not read, and the content is always
                // called with the flags from updateChangedFlags(1).
                ForumComposablesKt.content(composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }

            // Same key pattern, for replies on the thread detail screen.
            15 -> CommunityThreadDetailScreen.itemKey(first as Int, second as CommunityReplyDto)
            16 -> {
                val composer = first as Composer
                val changed = second as Int

                // Same forwarding as branch 14, but to MangaListKt.content.
                MangaListKt.content(composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }

            // Same key pattern, for threads in the feed.
            17 -> CommunityThreadFeedScreen.itemKey(first as Int, second as CommunityThreadDto)
            18 -> {
                val composer = first as Composer
                val changed = second as Int

                // Same forwarding as branch 14, but to ItemComposables.content.
                ItemComposables.content(composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }

            19 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Renders the icon returned by AdminRoleScope.manageIcon() with a fixed
                    // content description.
                    Icon.render(AdminRoleScope.manageIcon(), "管理", null, 0L, composer, 48, 12)
                }
                Unit
            }

            20 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(
                        "编辑版块", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }

            21 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds the icon once and caches it
                    var icon = IconCache.libraryAdd
                    // The check is only for null, so any image already stored in
                    // IconCache.libraryAdd is used as it is.
                    if (icon == null) {
                        // The viewport and the size are both 24 by 24. The name passed here only
                        // labels the image.
                        val builder = VectorImageBuilder(
                            "Filled.LibraryAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        // All three subpaths share one black solid fill and are added to the
                        // builder as a single path.
                        val fill = SolidColor(ColorValue.black)
                        val path = PathBuilder(0)
                        path.moveTo(4.0f, 6.0f)
                        path.lineTo(2.0f, 6.0f)
                        path.verticalLineBy(14.0f)
                        path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineBy(14.0f)
                        path.verticalLineBy(-2.0f)
                        path.lineTo(4.0f, 20.0f)
                        path.lineTo(4.0f, 6.0f)
                        path.close()
                        path.moveTo(20.0f, 2.0f)
                        path.lineTo(8.0f, 2.0f)
                        path.curveBy(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineBy(12.0f)
                        path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineBy(12.0f)
                        path.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 4.0f)
                        path.curveBy(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(19.0f, 11.0f)
                        path.horizontalLineBy(-4.0f)
                        path.verticalLineBy(4.0f)
                        path.horizontalLineBy(-2.0f)
                        path.verticalLineBy(-4.0f)
                        path.lineTo(9.0f, 11.0f)
                        path.lineTo(9.0f, 9.0f)
                        path.horizontalLineBy(4.0f)
                        path.lineTo(13.0f, 5.0f)
                        path.horizontalLineBy(2.0f)
                        path.verticalLineBy(4.0f)
                        path.horizontalLineBy(4.0f)
                        path.verticalLineBy(2.0f)
                        path.close()
                        // The path nodes are handed over only after the third close, so the image
                        // contains every subpath. build() must follow addPath.
                        VectorImageBuilder.addPath(builder, path.nodes, 0, fill)
                        icon = builder.build()
                        IconCache.libraryAdd = icon
                    }
                    // Uses the cached or freshly built icon with a fixed content description.
                    Icon.render(icon, "新建版块", null, 0L, composer, 48, 12)
                }
                Unit
            }

            // Branches 22 to 25, and 26 to 28 plus the fallback, render two label sets whose first
            // three texts match. Only the order label differs: branch 25 carries extra wording.
            22 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(
                        "名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }

            23 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(
                        "描述", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }

            24 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(
                        "图标 URL（可选）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }

            // Longest label, used only here. The fallback branch shows a shorter order label.
            25 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(
                        "排序（数字，越小越靠前）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }

            // Second copy of the name label, matching branch 22 text for text.
            26 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(
                        "名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }

            27 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(
                        "描述", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }

            28 -> {
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(
                        "图标 URL（可选）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }

            else -> {
                // Catches arity 29 and above, and any other unmatched value, and renders the short
                // order label with the same skip check as the other label branches.
                val composer = first as Composer
                val changed = second as Int

                if ((changed and 0x3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(
                        "排序", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
        }
    }
}
