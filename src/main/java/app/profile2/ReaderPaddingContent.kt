/*
 * Renders one of two Compose bodies from a single Function3, chosen by kind. Kind 0 builds a
 * padded, vertically scrolling form with a profile header, an optional completion-progress block,
 * three fields bound to MutableStates and a full-width button. Kind 1 builds a clickable row with
 * a title line, a subtitle line and an action menu. Both bodies drive ComposerImpl by hand: each
 * layout node is created or reused, given its measure policy, locals, key hash and modifier, and
 * closed with end(true), innermost first. Remembered values are read in a fixed order on each
 * unskipped pass, so reordering them shifts every later slot.
 */
package app.profile2

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.cache.ui.DispatchingCallback
import app.callbacks.TextLayoutLambda
import app.common.StateLambda
import app.compose.lambdas.AccountActionLambda
import app.library.nav.ComposeContentLambda
import app.menus.ActionMenu
import app.modifiers.ModifierExtensions
import app.resources.StringResources
import app.comments.TextLabelLambda
import app.strings.StringIds
import app.user.UserInfo
import composable.ComposableLambdas
import graphics.ColorValue
import helpers.LayoutHelpers
import layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import layout.LayoutModifiers
import layout.PaddingValues
import layout.RowLayout
import material.Buttons
import material.ContentColorLocal
import material.ExtendedColors
import material.ExtendedColorsLocal
import material.IconComposables
import material.TextComposables
import material.TypographyLocal
import material.TypographyStyles
import node.NodeSetters
import platform.CompositionLocals
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.MutableIntState
import runtime.MutableState
import runtime.SnapshotMutableIntState
import shape.RoundedCornerShapes
import text.TextStyle
import ui.Alignments
import ui.ComposedModifier
import ui.ModifierCompanion
import unit.Density
import widgets.Glyphs
import widgets.Widgets

/**
 * Holds the inputs of both bodies in untyped fields whose meaning depends on kind. For kind 0,
 * pageCountState and subtitleState are MutableStates, but for kind 1 they are plain strings. In
 * kind 1, readerState, source, chapter, contentLambda and titleState are functions. Each field is
 * cast back at its point of use, so a value of the wrong shape fails with a ClassCastException
 * during composition.
 */
class ReaderPaddingContent
    private constructor(
        val kind: Int,
        val readerState: Any,
        val source: Any,
        val chapter: Any?,
        val contentLambda: Function<*>,
        val chapterTitle: String,
        val isLoading: Boolean,
        val isRightToLeft: Boolean,
        val chapterUrl: String,
        val isDownloaded: Boolean,
        val showNextButton: Boolean,
        val titleState: Any,
        val pageCountState: Any,
        val subtitleState: Any,
    ) : Function3<Any?, Any?, Any?, Unit> {
        // Builds the kind 0 form body. The three MutableStates are read on each composition and
        // also wrapped in change callbacks for the fields.
        constructor(
            readerState: SaveState,
            source: AccountActionLambda,
            chapter: UserInfo?,
            contentLambda: Function3<*, *, *, *>,
            chapterTitle: String,
            isLoading: Boolean,
            isRightToLeft: Boolean,
            chapterUrl: String,
            isDownloaded: Boolean,
            showNextButton: Boolean,
            titleState: MutableState<*>,
            pageCountState: MutableState<*>,
            subtitleState: MutableState<*>,
        ) : this(
            0,
            readerState,
            source,
            chapter,
            contentLambda,
            chapterTitle,
            isLoading,
            isRightToLeft,
            chapterUrl,
            isDownloaded,
            showNextButton,
            titleState,
            pageCountState,
            subtitleState,
        )

        // Builds the kind 1 row body. It stores subtitle and caption in the pageCountState and
        // subtitleState fields, and the row later reads them back as strings for its subtitle
        // label.
        constructor(
            isLoading: Boolean,
            readerState: Function0<*>,
            source: Function0<*>,
            isRightToLeft: Boolean,
            chapter: Function0<*>,
            contentLambda: Function0<*>,
            titleState: Function1<*, *>,
            isDownloaded: Boolean,
            showNextButton: Boolean,
            chapterTitle: String,
            chapterUrl: String,
            subtitle: String,
            caption: String,
        ) : this(
            1,
            readerState,
            source,
            chapter,
            contentLambda,
            chapterTitle,
            isLoading,
            isRightToLeft,
            chapterUrl,
            isDownloaded,
            showNextButton,
            titleState,
            subtitle,
            caption,
        )

        // Dispatches on kind. Kind 0 expects (PaddingValues, Composer, Int), while any other kind
        // ignores p1 and takes the Composer and change flags from p2 and p3.
        override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
            when (this.kind) {
                0 -> invoke(p1 as PaddingValues, p2 as Composer, p3 as Int)
                else -> invoke(p2 as Composer, p3 as Int)
            }
        }

        // Form body: a Box padded by paddingValues holds a scrolling, IME-padded Column. The
        // Column contains the header, the optional progress block, the fields, the button and a
        // 24-high spacer.
        private operator fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            // When bits 1–2 of changed carry no verdict for paddingValues, the composer compares
            // it itself: 4 marks it changed and 2 marks it unchanged. For example, changed 0 with
            // new padding gives dirty 4, and changed 16 with equal padding gives dirty 18.
            val dirty =
                if ((changed and 6) == 0) changed or (if (composerImpl.changed(paddingValues)) 4 else 2) else changed
            // Skips only when dirty & 19 equals 18, meaning padding is unchanged, bit 16 is set
            // and bit 0 is clear, and the composer allows skipping. Dirty 4 gives 4 and runs the
            // body, while dirty 18 skips it.
            if ((dirty and 0x13) == 18 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
            val modifier = ModifierCompanion.INSTANCE
            val fillMaxSize: FillElement = SizeKt.FillWholeMaxSize

            // Box filling the scaffold body
            val boxModifier = PaddingKt.padding(fillMaxSize, paddingValues)
            val boxPolicy = BoxLayout.maybeCachedBoxMeasurePolicy(Alignments.TopStart, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.getCurrentCompositionLocalMap()
            val boxMaterialized = ComposedModifier.materialize(composer, boxModifier)
            val nodeConstructor = NodeSetters.Constructor
            // Every layout node follows the same steps: start a reusable node, create it on first
            // insertion or reuse the existing one, then set the measure policy, locals, key hash
            // and modifier before emitting children. A matching end(true) closes it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.SetMeasurePolicy
            ComposeUtils.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.SetResolvedCompositionLocals
            ComposeUtils.set(composer, boxLocals, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            // The key hash is written when inserting or when the value in the slot differs from
            // the current compound key hash; otherwise the stored hash is kept.
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                LayoutHelpers.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            ComposeUtils.set(composer, boxMaterialized, setModifier)

            // Scrollable column
            val scrolled = LayoutModifiers.imePadding(Widgets.verticalScroll(fillMaxSize, Widgets.rememberScrollState(composer)))
            // The 16 value serves both as the column's padding on all sides and as the gap between
            // its children.
            val spacing = 16f
            val columnModifier = PaddingKt.padding(scrolled, spacing)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(spacing), Alignments.Start, composer, 6)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.getCurrentCompositionLocalMap()
            val columnMaterialized = ComposedModifier.materialize(composer, columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(composer, columnPolicy, setMeasurePolicy)
            ComposeUtils.set(composer, columnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                LayoutHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            ComposeUtils.set(composer, columnMaterialized, setModifier)

            // The action wrapper is rebuilt only on first composition or when a different
            // AccountActionLambda instance arrives, so the header keeps the same callback across
            // recompositions.
            val action = this.source as AccountActionLambda
            val actionChanged = composerImpl.changedInstance(action)
            var onAction = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (actionChanged || onAction === empty) {
                onAction = ProfileActionLambda(action, 0)
                composerImpl.updateRememberedValue(onAction)
            }
            val state = this.readerState as SaveState
            ProfileCardContent.profileHeader(state, onAction as Function0<*>, composer, 0)
            val userInfo = state.userInfo
            // The progress block shows only when userInfo exists, level is above 0 and progress is
            // under 100. For example, level 2 with progress 40 shows it, while progress 100 or
            // level 0 falls through to the empty group.
            if (userInfo != null && userInfo.level > 0 && userInfo.progress < 100) {
                // Both branches open a replace group under distinct keys, with the else branch
                // left empty, so switching between them replaces the group instead of misaligning
                // later slots.
                composerImpl.startReplaceGroup(423588380)
                ProfileCardContent.completionProgress(state, composer, 0)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(423644118)
                composerImpl.end(false)
            }

            // With no chapter, the id field gets an empty string; otherwise it gets the chapter's
            // id converted with toString.
            val chapter = this.chapter as UserInfo?
            val idText = chapter?.let { it.id.toString() } ?: ""

            val titleState = this.titleState as MutableState<*>
            val title = titleState.value as String
            // The three field callbacks are created once, on first composition, and are then
            // reused with no key check against the state objects.
            var onTitleChange = composerImpl.rememberedValue()
            if (onTitleChange === empty) {
                onTitleChange = StateLambda(titleState, 8)
                composerImpl.updateRememberedValue(onTitleChange)
            }
            val pageCountState = this.pageCountState as MutableState<*>
            // pageCountState must hold a Number here; its value is converted with toInt.
            val pageCount = (pageCountState.value as Number).toInt()
            var onPageCountChange = composerImpl.rememberedValue()
            if (onPageCountChange === empty) {
                onPageCountChange = StateLambda(pageCountState, 9)
                composerImpl.updateRememberedValue(onPageCountChange)
            }
            val subtitleState = this.subtitleState as MutableState<*>
            val subtitle = subtitleState.value as String
            var onSubtitleChange = composerImpl.rememberedValue()
            if (onSubtitleChange === empty) {
                onSubtitleChange = StateLambda(subtitleState, 10)
                composerImpl.updateRememberedValue(onSubtitleChange)
            }
            ProfileCardContent.profileFields(
                idText,
                title,
                onTitleChange as Function1<*, *>,
                pageCount,
                onPageCountChange as Function1<*, *>,
                subtitle,
                onSubtitleChange as Function1<*, *>,
                composer,
                1597824,
            )

            val buttonModifier = SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 48f)
            val buttonShape = RoundedCornerShapes.roundedCornerShape(8)
            val onSubmit = this.contentLambda as Function3<*, *, *, *>
            val chapterTitle = this.chapterTitle
            val isLoading = this.isLoading
            val isRightToLeft = this.isRightToLeft
            val chapterUrl = this.chapterUrl
            val isDownloaded = this.isDownloaded
            // Uses the non-short-circuit or so that every changed call runs on each pass. Each
            // call reads and updates its own slot, and skipping one would shift the slots read
            // after it.
            val inputsChanged =
                composerImpl.changed(onSubmit) or
                    composerImpl.changed(chapterTitle) or
                    composerImpl.changed(isLoading) or
                    composerImpl.changed(isRightToLeft) or
                    composerImpl.changed(chapterUrl) or
                    composerImpl.changed(isDownloaded)
            // The submit action is rebuilt on first composition or when any compared input
            // differs. It captures the current title, URL, flags and pageCountState.
            var onClick = composerImpl.rememberedValue()
            if (inputsChanged || onClick === empty) {
                onClick = SubmitAction(onSubmit, chapterTitle, chapterUrl, isLoading, pageCountState, isRightToLeft, isDownloaded)
                composerImpl.updateRememberedValue(onClick)
            }
            // The button content lambda is remembered under a fixed key and built from the saved
            // state.
            val buttonContent = ComposableLambdas.rememberComposableLambda(-1205030116, composer, ComposeContentLambda(state, 8))
            Buttons.button(
                onClick as Function0<*>,
                buttonModifier,
                showNextButton,
                buttonShape,
                null,
                null,
                null,
                null,
                buttonContent,
                composer,
                805306416,
                496,
            )
            // A 24-high spacer follows the button inside the column. The two end(true) calls then
            // close the column and the box, innermost first.
            LayoutModifiers.spacer(composer, SizeKt.height(modifier, 24f))
            composerImpl.end(true)
            composerImpl.end(true)
        }

        // Row body: a clickable, padded row holds a weight-1 column containing a title line and a
        // subtitle line, followed by the action menu.
        private operator fun invoke(composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            // Skips when changed & 17 equals 16, meaning bit 4 is set and bit 0 is clear, and the
            // composer allows skipping. For example, changed 16 skips, while 17 or 0 runs the
            // body.
            if ((changed and 0x11) == 16 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
            val modifier = ModifierCompanion.INSTANCE
            // The highlighted modifier reflects isLoading, and the readerState and source
            // functions are handed to combinedClickable as its two callbacks.
            val clickable = ClickableKt.combinedClickable(
                ModifierExtensions.highlighted(modifier, isLoading, composer),
                this.readerState as Function0<*>,
                this.source as Function0<*>,
            )
            val vertical = 12f
            val iconHeight = 8f
            // Padding order is start 16, top 12, end 8, bottom 12. The value iconHeight (8) serves
            // both as this end padding and as the status icon's height.
            val rowModifier = PaddingKt.padding(clickable, 16f, vertical, iconHeight, vertical)
            val start = Arrangement.Start
            val top = Alignments.Top

            // Outer row
            val rowPolicy = RowLayout.rowMeasurePolicy(start, top, composer, 0)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.getCurrentCompositionLocalMap()
            val rowMaterialized = ComposedModifier.materialize(composer, rowModifier)
            val nodeConstructor = NodeSetters.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.SetMeasurePolicy
            ComposeUtils.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.SetResolvedCompositionLocals
            ComposeUtils.set(composer, rowLocals, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                LayoutHelpers.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            ComposeUtils.set(composer, rowMaterialized, setModifier)

            // Weighted column holding title and subtitle
            require(1.0f > 0.0) { "invalid weight " + 1.0f + "; must be greater than zero" }
            // A weight of 1 with fill true lets the column take whatever width the row's other
            // child leaves. The positivity check and the clamp to Float.MAX_VALUE leave 1.0
            // unchanged here.
            val weight = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(6f), Alignments.Start, composer, 6)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.getCurrentCompositionLocalMap()
            val columnMaterialized = ComposedModifier.materialize(composer, weight)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(composer, columnPolicy, setMeasurePolicy)
            ComposeUtils.set(composer, columnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                LayoutHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            ComposeUtils.set(composer, columnMaterialized, setModifier)

            // Title row with status icons
            val iconGap = 2f
            // The title row centres its icons and text vertically with a 2 gap, and that same gap
            // is subtracted from the marker icon's height cap.
            val titleRowPolicy = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(iconGap), Alignments.CenterVertically, composer, 54)
            val titleRowKeyHash = composerImpl.compoundKeyHash
            val titleRowLocals = composerImpl.getCurrentCompositionLocalMap()
            val titleRowMaterialized = ComposedModifier.materialize(composer, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(composer, titleRowPolicy, setMeasurePolicy)
            ComposeUtils.set(composer, titleRowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != titleRowKeyHash) {
                LayoutHelpers.applyCompositeKeyHash(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
            }
            ComposeUtils.set(composer, titleRowMaterialized, setModifier)

            // An Int state starting at 0 is remembered once. The text layout callback below
            // receives it, and the marker icon reads it to set its maximum height.
            var remembered = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (remembered === empty) {
                remembered = ComposeUtils.mutableIntStateOf(0)
                composerImpl.updateRememberedValue(remembered)
            }
            val lineHeightState = remembered as MutableIntState
            val isDownloaded = this.isDownloaded
            // The status icon appears only when the item is not downloaded. It is 8 high with 4
            // end padding and is tinted with iconTint from the extended colors. The else branch
            // keeps an empty group under its own key.
            if (!isDownloaded) {
                composerImpl.startReplaceGroup(963021675)
                val icon = Glyphs.statusIcon()
                val description = StringResources.stringResource(StringIds.statusLabel, composer)
                val iconModifier = PaddingKt.padding(SizeKt.height(modifier, iconHeight), 0.0f, 0.0f, 4f, 0.0f, 11)
                val colorsLocal = ExtendedColorsLocal.LocalExtendedColors
                IconComposables.icon(icon, description, iconModifier, (composerImpl.consume(colorsLocal) as ExtendedColors).iconTint, composer, 384, 0)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(963331117)
                composerImpl.end(false)
            }
            // The marker's maximum height is the stored int converted to Dp by the current
            // density, minus 2. For example, a stored 48 at density 2 gives 24 − 2 = 22. The state
            // holds 0 until something writes to it.
            if (showNextButton) {
                composerImpl.startReplaceGroup(963367325)
                val icon = Widgets.markerIcon()
                val description = StringResources.stringResource(StringIds.markerLabel, composer)
                val markerModifier = SizeKt.sizeIn(
                    modifier,
                    0.0f,
                    0.0f,
                    0.0f,
                    (composerImpl.consume(CompositionLocals.LocalDensity) as Density)
                        .toDp((lineHeightState as SnapshotMutableIntState).getIntValue()) - iconGap,
                    7,
                )
                val colorsLocal = ExtendedColorsLocal.LocalExtendedColors
                IconComposables.icon(icon, description, markerModifier, (composerImpl.consume(colorsLocal) as ExtendedColors).iconTint, composer, 0, 0)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(963720973)
                composerImpl.end(false)
            }
            val typographyLocal = TypographyLocal.LocalTypography
            val titleStyle = (composerImpl.consume(typographyLocal) as TypographyStyles).titleStyle
            val contentColorLocal = ContentColorLocal.LocalContentColor
            val contentColor = (composerImpl.consume(contentColorLocal) as ColorValue).value
            val disabledAlpha = 0.38f
            // Downloaded items draw the title at 0.38 alpha of the content colour and others at
            // full alpha. The subtitle below uses 0.38 and 0.78 respectively.
            val titleColor = ColorValue.withAlpha(contentColor, if (isDownloaded) 0.38f else 1.0f)
            // The text layout callback is created once and kept. It is the only link in this code
            // from the title text to lineHeightState.
            var onTextLayout = composerImpl.rememberedValue()
            if (onTextLayout === empty) {
                onTextLayout = TextLayoutLambda(lineHeightState, 2)
                composerImpl.updateRememberedValue(onTextLayout)
            }
            TextComposables.text(
                this.chapterTitle, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                onTextLayout as Function1<*, *>, titleStyle, composer, 0, 199728, 22522,
            )
            // Closes the title row. The subtitle row that follows is the weighted column's second
            // child.
            composerImpl.end(true)

            // Subtitle row
            val subtitleRowPolicy = RowLayout.rowMeasurePolicy(start, top, composer, 0)
            // The subtitle row reuses the outer row's start arrangement and top alignment.
            val subtitleRowKeyHash = composerImpl.compoundKeyHash
            val subtitleRowLocals = composerImpl.getCurrentCompositionLocalMap()
            val subtitleRowMaterialized = ComposedModifier.materialize(composer, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(composer, subtitleRowPolicy, setMeasurePolicy)
            ComposeUtils.set(composer, subtitleRowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != subtitleRowKeyHash) {
                LayoutHelpers.applyCompositeKeyHash(subtitleRowKeyHash, composerImpl, subtitleRowKeyHash, setKeyHash)
            }
            ComposeUtils.set(composer, subtitleRowMaterialized, setModifier)
            // Gives the label the body style in a faded colour. The label shows chapterUrl plus
            // the subtitle and caption strings that the kind 1 constructor stored in the
            // pageCountState and subtitleState fields.
            TextComposables.provideTextStyle(
                TextStyle.copy(
                    (composerImpl.consume(typographyLocal) as TypographyStyles).bodyStyle,
                    ColorValue.withAlpha((composerImpl.consume(contentColorLocal) as ColorValue).value, if (!isDownloaded) 0.78f else disabledAlpha),
                    0L, null, null, null, 0L, null, 0, 0L, 16777214,
                ),
                ComposableLambdas.rememberComposableLambda(
                    2080583421,
                    composer,
                    TextLabelLambda(chapterUrl, this.pageCountState as String, this.subtitleState as String),
                ),
                composer,
                48,
            )
            // Closes the subtitle row and then the weighted column, so the menu below becomes the
            // outer row's second child.
            composerImpl.end(true)
            composerImpl.end(true)

            val menuModifier = PaddingKt.padding(modifier, 4f, 0.0f, 0.0f, 0.0f, 14)
            val onSelect = this.titleState as Function1<*, *>
            val selectChanged = composerImpl.changed(onSelect)
            var callback = composerImpl.rememberedValue()
            // The callback wrapping the titleState function is rebuilt on first composition or
            // whenever that function changes.
            if (selectChanged || callback === empty) {
                callback = DispatchingCallback(onSelect, 14)
                composerImpl.updateRememberedValue(callback)
            }
            // The menu receives isRightToLeft, the chapter and contentLambda functions and the
            // remembered callback, with 4 start padding.
            ActionMenu.actionMenu(
                isRightToLeft,
                this.chapter as Function0<*>,
                this.contentLambda as Function0<*>,
                callback as Function1<*, *>,
                menuModifier,
                composer,
                24576,
            )
            // Closes the outer row opened at the top of this body.
            composerImpl.end(true)
        }
    }
