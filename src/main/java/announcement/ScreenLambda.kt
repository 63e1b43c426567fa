/*
 * Implements one three-argument function whose kind field picks one of several Compose screen
 * bodies. The receiver is a layout scope (padding values, lazy item, button or card scope), the
 * second argument is a Composer and the third is the changed-flags int. Four untyped capture slots
 * carry each body's inputs: the secondary constructors fix the kind and place their arguments into
 * the slots, and each branch casts the slots back to the types it expects. Kinds 0, 2, 4 and 5
 * pass everything to external render functions and return their result. The other kinds emit
 * layout nodes inline through the composer and return Unit, remembering callbacks so they are
 * rebuilt only when their inputs change.
 */
package announcement

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import account.AccountActionLambda
import account.AccountUiState
import actions.ActionContent
import board.BoardLoadLambda
import cafe.adriel.voyager.navigator.Navigator
import chapter.ChapterModel
import chapterrow.ChapterRowSingletons
import clicks.ItemClickAction
import composable.ComposableLambda
import composable.ComposableLambdas
import content.ListContent
import dialog.StateAction
import dimens.Paddings
import dimens.Spacing
import graphics.ColorValue
import graphics.Shapes
import graphics.SolidColor
import hashing.HashCombiner
import header.HeaderButtonContent
import header.PrimaryAction
import header.SecondaryAction
import icons.FavoriteIconCache
import layout.Arrangement
import layout.BoxLayout
import layout.ButtonScope
import layout.CardScope
import layout.ColumnLayout
import layout.ColumnScopeImpl
import layout.PaddingValues
import layout.RowLayout
import lazylist.LazyLists
import material.ColorScheme
import material.ColorSchemeLocals
import material.IconButtons
import material.Icons
import material.Texts
import material.Theme
import material.Typography
import material.TypographyLocals
import node.ComposeNodeSetters
import prompts.ConfirmPrompt
import resourceids.StringIds
import resources.StringResources
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.MutableState
import runtime.State
import scroll.ScrollModifiers
import source.ApiSource
import source.DragHandleModifier
import source.DragStartedCallback
import source.DragStoppedCallback
import stringutil.StringUtils
import ui.Alignment
import ui.ComposedModifier
import ui.ModifierCompanion
import uiext.ModifierExtensions
import vector.EmptyPathNodes
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.PathBuilder
import welfare2.ReadTask
import welfare2.TaskScreenKt
import welfare2.WelfareTask

/**
 * Composable content lambdas; [kind] selects which body [invoke] runs.
 */
class ScreenLambda(
    @JvmField val kind: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 8 has no branch of its own, so it runs the else body: a lazy list inside a box, with a
     * confirm prompt driven by the state in firstCapture.
     */
    constructor(firstCapture: MutableState<*>, secondCapture: Function0<*>, thirdCapture: Function0<*>, fourthCapture: Function1<*, *>) : this(8, firstCapture, secondCapture, thirdCapture, fourthCapture)
    /**
     * Parameters arrive in a different order from the slots: the state goes to firstCapture, while
     * the account UI state, navigator and action fill slots two to four, matching the casts in
     * branch 2.
     */
    constructor(secondCapture: AccountUiState, thirdCapture: Navigator, firstCapture: MutableState<*>, fourthCapture: AccountActionLambda) : this(2, firstCapture, secondCapture, thirdCapture, fourthCapture)
    /**
     * The loader passed first lands in fourthCapture, and branch 4 reads it back as the first
     * argument to the source picker.
     */
    constructor(fourthCapture: BoardLoadLambda, firstCapture: MutableState<*>, secondCapture: MutableState<*>, thirdCapture: MutableState<*>) : this(4, firstCapture, secondCapture, thirdCapture, fourthCapture)

    /**
     * Dispatches on kind. Each branch casts the receiver, composer, changed flags and captures to
     * its own types, so a ScreenLambda built with captures of other types fails at the first
     * mismatching cast. The three values read up front are shared by several branches.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val centerVertically = Alignment.centerVertically
        val baseModifier = ModifierCompanion.INSTANCE
        // Sentinel that rememberedValue returns when nothing has been stored in the current slot
        // yet; branches compare against it by identity to decide whether to build a callback.
        val empty = ComposerConstants.EMPTY
        when (kind) {
            // Kind 0 treats all four captures as MutableState and passes them in slot order,
            // followed by the padding, composer and flags.
            0 -> {
                val scope = receiver as PaddingValues
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val thirdState = thirdCapture as MutableState<*>
                val fourthState = fourthCapture as MutableState<*>
                // Whatever renderHistoryContent returns is returned from invoke unchanged.
                return AnnouncementHistoryScreen.renderHistoryContent(
                    firstCapture as MutableState<*>,
                    secondCapture as MutableState<*>,
                    thirdState,
                    fourthState,
                    scope,
                    composer,
                    changed
                )
            }

            // Kind 1 draws a layer over the top padding area, then a scrolling column holding an
            // icon, a title, a subtitle and the caller's own content.
            1 -> {
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Adds a change bit for the padding only when the caller left bits 1 and 2 clear:
                // 4 if the composer reports the padding changed, 2 otherwise. For example, changed
                // 16 with equal padding gives dirty 18.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                // Skips only when dirty masked with 0x13 is exactly 18 and the composer allows
                // skipping. Dirty 18 skips, while dirty 20 (padding changed) masks to 16 and
                // recomposes.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Background strip behind the top inset
                    BoxLayout.box(
                        SizeKt.f(
                            SizeKt.d(
                                BackgroundKt.b(
                                    ModifierExtensions.decorate(ComposedModifier.zIndex(baseModifier, 2.0f)),
                                    Theme.colorScheme(composer).background,
                                    Shapes.rectangle
                                ),
                                1.0f
                            ),
                            padding.calculateTopPadding()
                        ),
                        composer,
                        0
                    )
                    // The scroll state is remembered in the composer, so the scroll position
                    // survives recomposition of this body.
                    val scrollModifier = PaddingKt.m(
                        SizeKt.d(ScrollModifiers.verticalScroll(baseModifier, ScrollModifiers.rememberScrollState(composer)), 1.0f),
                        padding
                    )
                    // The same 48f value is used as one of the column's paddings and as the icon
                    // size below.
                    val iconSize = 48f
                    val topPadded = PaddingKt.r(scrollModifier, 0.0f, iconSize, 0.0f, 0.0f, 13)
                    val defaultPadding = Paddings.DEFAULT
                    val contentModifier = PaddingKt.p(topPadded, Spacing().padding, 0.0f, 2)
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, contentModifier)
                    val factory = ComposeNodeSetters.factory
                    // Opens the column node. On first composition a node is created from the
                    // factory; on later ones the existing node is reused. The setters below must
                    // follow this call, and the matching end(true) closes the node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(composer, localMap, ComposeNodeSetters.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // hash differs, which avoids a redundant set on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, materialized, ComposeNodeSetters.setModifier)
                    // This shared scope object is the one later handed to the caller content in
                    // fourthCapture.
                    val columnScope = ColumnScopeImpl.INSTANCE
                    val iconModifier = SizeKt.p(PaddingKt.r(baseModifier, 0.0f, 0.0f, 0.0f, Spacing().spacing, 7), iconSize)
                    val iconTint = Theme.colorScheme(composer).primary
                    // firstCapture must be an ImageVector here. It is tinted with the theme's
                    // primary colour and has no content description.
                    Icons.icon(firstCapture as ImageVector, null, iconModifier, iconTint, composer, 48, 0)
                    val titleStyle = Theme.typography(composer).headlineLarge
                    Texts.text(
                        secondCapture as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65534
                    )
                    val subtitleModifier = PaddingKt.p(ModifierExtensions.decorate(baseModifier), 0.0f, Spacing().spacing, 1)
                    val subtitleStyle = Theme.typography(composer).titleSmall
                    Texts.text(
                        thirdCapture as String, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, subtitleStyle, composer, 0, 0, 65532
                    )
                    (fourthCapture as ComposableLambda).invoke(columnScope, composer, 6)
                    // Closes the column node after the caller content from fourthCapture has been
                    // emitted into it with the column scope, so that content appears below the
                    // title and subtitle.
                    composerImpl.end(true)
                }
                return Unit
            }

            2 -> {
                val scope = receiver as PaddingValues
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val uiState = secondCapture as AccountUiState
                val navigator = thirdCapture as Navigator
                val action = fourthCapture as AccountActionLambda
                // The account state, navigator, state holder and action are passed in the order
                // renderAccountTabs takes them, not in slot order, and its result is returned as
                // is.
                return AccountActionLambda.renderAccountTabs(
                    uiState,
                    navigator,
                    firstCapture as MutableState<*>,
                    action,
                    scope,
                    composer,
                    changed
                )
            }

            // Kind 3 runs in a lazy item scope and emits one row: a weighted title followed by two
            // icon buttons.
            3 -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Unlike kind 1, the scope is not compared. The body skips only when changed
                // masked with 0x11 equals 16 and the composer allows skipping, so changed 16 can
                // skip while 17 cannot.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val background = BackgroundKt.b(baseModifier, Theme.colorScheme(composer).background, Shapes.rectangle)
                    val defaultPadding = Paddings.DEFAULT
                    val headerModifier = PaddingKt.r(background, Spacing().padding, 0.0f, 0.0f, 0.0f, 14)
                    val measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, headerModifier)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(composer, localMap, ComposeNodeSetters.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, materialized, ComposeNodeSetters.setModifier)
                    // The title comes from a string resource and gets a weight of 1, so it takes
                    // the row width left over after the two icon buttons.
                    val title = StringResources.stringResource(StringIds.stickyHeaderTitle, composer)
                    if (!(1.0f > 0.0)) {
                        val message = StringUtils.join("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    Texts.text(
                        title, LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true), 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ModifierExtensions.emphasizedStyle(Theme.typography(composer), composer), composer, 0, 0, 65532
                    )
                    // The button content wraps thirdCapture and is remembered in the composer
                    // under a fixed integer key.
                    val primaryContent = ComposableLambdas.rememberComposableLambda(
                        -555727210, composer, HeaderButtonContent(thirdCapture as PrimaryAction, 1)
                    )
                    // firstCapture is the click handler for the button showing the primary action;
                    // secondCapture pairs with fourthCapture in the same way for the second
                    // button.
                    IconButtons.iconButton(firstCapture as Function0<*>, null, false, null, primaryContent, composer, 196608, 30)
                    val secondaryContent = ComposableLambdas.rememberComposableLambda(
                        -175477185, composer, ActionContent(fourthCapture as SecondaryAction, 29)
                    )
                    IconButtons.iconButton(secondCapture as Function0<*>, null, false, null, secondaryContent, composer, 196608, 30)
                    composerImpl.end(true)
                }
                return Unit
            }

            4 -> {
                val scope = receiver as PaddingValues
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val loader = fourthCapture as BoardLoadLambda
                val secondState = secondCapture as MutableState<*>
                val thirdState = thirdCapture as MutableState<*>
                // The loader from fourthCapture goes first, then the three states in slot order.
                return BoardLoadLambda.createScreenSourcePicker(
                    loader,
                    firstCapture as MutableState<*>,
                    secondState,
                    thirdState,
                    scope,
                    composer,
                    changed
                )
            }

            5 -> {
                val scope = receiver as ButtonScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val thirdState = thirdCapture as State<*>
                val fourthState = fourthCapture as State<*>
                // Kind 5 runs in a button scope: firstCapture is an Android Context and the other
                // three slots are read-only State values, all passed to
                // renderCollapsedSourceFilter.
                return BoardLoadLambda.renderCollapsedSourceFilter(
                    firstCapture as Context,
                    secondCapture as State<*>,
                    thirdState,
                    fourthState,
                    scope,
                    composer,
                    changed
                )
            }

            // Kind 6 fills a card with a title from firstCapture, one row per WelfareTask in
            // secondCapture and one row per ReadTask in the optional list in thirdCapture. Every
            // row uses the handler in fourthCapture.
            6 -> {
                val scope = receiver as CardScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val cardModifier = PaddingKt.n(SizeKt.d(baseModifier, 1.0f), 12f)
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, cardModifier)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(composer, localMap, ComposeNodeSetters.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, materialized, ComposeNodeSetters.setModifier)
                    val typographyLocal = TypographyLocals.localTypography
                    val localsComposer = composer as ComposerImpl
                    // Typography and colour scheme are read straight from their composition locals
                    // rather than through Theme as the other branches do; the title uses
                    // titleMedium in onSurface.
                    val titleStyle = (localsComposer.consume(typographyLocal) as Typography).titleMedium
                    val titleColor = (localsComposer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).onSurface
                    val titleModifier = PaddingKt.r(baseModifier, 0.0f, 0.0f, 0.0f, 8f, 7)
                    Texts.text(
                        firstCapture as String, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, titleStyle, composer, 48, 0, 65528
                    )
                    // Gives the loop's per-task remembered slots a group of their own, closed by
                    // end(false) after the loop.
                    composerImpl.startReplaceGroup(367567721)
                    val iterator = (secondCapture as List<*>).iterator()
                    var onTaskClick: Function1<*, *>
                    // fourthCapture is read into onTaskClick before the hasNext check, so
                    // onTaskClick is assigned even when secondCapture is empty; the read-task loop
                    // below relies on that.
                    while (true) {
                        val hasNext = iterator.hasNext()
                        onTaskClick = fourthCapture as Function1<*, *>
                        if (!hasNext) {
                            break
                        }
                        val task = iterator.next() as WelfareTask
                        // Each task gets its own remembered click action, rebuilt when the handler
                        // or the task compares as changed, or when the slot still holds the empty
                        // sentinel. With three tasks, three slots are used in order.
                        val invalid = composerImpl.changed(onTaskClick) or composerImpl.changed(task)
                        var onClick = composerImpl.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = ItemClickAction(24, onTaskClick, task)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        TaskScreenKt.welfareTaskRow(task, onClick as Function0<*>, composer, 0)
                    }
                    composerImpl.end(false)
                    // thirdCapture may be null. That case still opens and closes an empty group
                    // whose key differs from the non-null case, so switching between null and a
                    // list replaces the group instead of reusing slots of the other shape.
                    val readTasks = thirdCapture as List<*>?
                    if (readTasks == null) {
                        composerImpl.startReplaceGroup(-1490146172)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-1490146171)
                        for (item in readTasks) {
                            val readTask = item as ReadTask
                            // Read tasks are compared with changedInstance rather than changed,
                            // unlike the welfare tasks above; both lists share the same
                            // onTaskClick handler.
                            val invalid = composerImpl.changed(onTaskClick) or composerImpl.changedInstance(readTask)
                            var onClick = composerImpl.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = ItemClickAction(25, onTaskClick, readTask)
                                composerImpl.updateRememberedValue(onClick)
                            }
                            TaskScreenKt.readTaskRow(readTask, onClick as Function0<*>, composer, 0)
                        }
                        composerImpl.end(false)
                    }
                    // Closes the card's column node opened by startReusableNode.
                    composerImpl.end(true)
                }
                return Unit
            }

            // Kind 7 fills a card with one clickable chapter row: a drag handle, the title and two
            // icon buttons.
            7 -> {
                val scope = receiver as CardScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = SizeKt.d(baseModifier, 1.0f)
                    val onRowClick = firstCapture as Function0<*>
                    // The whole row is clickable with firstCapture, and the same handler is reused
                    // for the first icon button below.
                    val clickable = ClickableKt.c(fullWidth, false, null, null, onRowClick, 7)
                    val defaultPadding = Paddings.DEFAULT
                    val verticalPadded = PaddingKt.p(clickable, 0.0f, Spacing().spacing, 1)
                    val spacing = Spacing()
                    val endPadding = Spacing().padding
                    val rowModifier = PaddingKt.r(verticalPadded, spacing.spacing, 0.0f, endPadding, 0.0f, 10)
                    val measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, rowModifier)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(composer, localMap, ComposeNodeSetters.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, materialized, ComposeNodeSetters.setModifier)
                    // Drag handle icon, built once and cached
                    var dragHandle = FavoriteIconCache.dragHandle
                    // The shared cache field is checked on every composition; the vector below is
                    // built only while it is still null.
                    if (dragHandle == null) {
                        val builder = ImageVectorBuilder("Outlined.DragHandle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = EmptyPathNodes.EMPTY
                        val fill = SolidColor(ColorValue.black)
                        // The path draws two bars in a 24 by 24 viewport. The first goes from
                        // (20,9) left to x 4, down 2 to (4,11), right 16 to (20,11) and back up to
                        // y 9. The second goes from (4,15) right 16, up 2 to (20,13), left to x 4
                        // and down 2. Each bar is 16 wide and 2 tall, with a gap from y 11 to 13.
                        val path = PathBuilder(0)
                        path.moveTo(20.0f, 9.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.verticalLineTo(9.0f)
                        path.close()
                        path.moveTo(4.0f, 15.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineToRelative(2.0f)
                        path.close()
                        // Both closed subpaths are added as a single path filled with solid black.
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                        dragHandle = builder.build()
                        FavoriteIconCache.dragHandle = dragHandle
                    }
                    val handleModifier = PaddingKt.n(baseModifier, Spacing().padding)
                    val onDragStarted = DragStartedCallback.INSTANCE
                    val onDragStopped = DragStoppedCallback.INSTANCE
                    // secondCapture must be an ApiSource. It goes to DragHandleModifier together
                    // with the start and stop callbacks, and that modifier sits on the handle icon
                    // only, not on the whole row.
                    val itemScope = secondCapture as ApiSource
                    Icons.icon(
                        dragHandle, null,
                        ComposedModifier.composed(handleModifier, DragHandleModifier(itemScope, onDragStarted, onDragStopped)),
                        0L, composer, 48, 8
                    )
                    // Only the title is read from thirdCapture. It is shown with weight 1, so it
                    // takes the width left after the handle and the buttons.
                    val chapter = thirdCapture as ChapterModel
                    if (!(1.0f > 0.0)) {
                        val message = StringUtils.join("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    Texts.text(
                        chapter.title, element, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131068
                    )
                    // Both trailing buttons use shared content from ChapterRowSingletons: the
                    // first repeats the row click handler and the second calls fourthCapture.
                    IconButtons.iconButton(onRowClick, null, false, null, ChapterRowSingletons.firstActionContent, composer, 196608, 30)
                    val secondContent = ChapterRowSingletons.secondActionContent
                    IconButtons.iconButton(fourthCapture as Function0<*>, null, false, null, secondContent, composer, 196608, 30)
                    composerImpl.end(true)
                }
                return Unit
            }

            else -> {
                // Reached for kind 8 and for any kind not handled above. The padding is folded
                // into dirty the same way as in kind 1.
                val scope = receiver as PaddingValues
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: FillElement = SizeKt.c
                    val boxModifier = PaddingKt.m(fillMaxSize, scope)
                    val measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.topStart, false)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, boxModifier)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(composer, localMap, ComposeNodeSetters.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, materialized, ComposeNodeSetters.setModifier)
                    val contentPadding = PaddingKt.c(0.0f, 0.0f, 0.0f, 80f, 7)
                    val onFirst = secondCapture as Function0<*>
                    // The list content is remembered and rebuilt only when one of the three
                    // callbacks compares as changed or nothing is remembered yet. dialogState is
                    // captured but not compared, so a new state object alone keeps the old
                    // ListContent.
                    val firstChanged = composerImpl.changed(onFirst)
                    val onSecond = thirdCapture as Function0<*>
                    val invalid = firstChanged or composerImpl.changed(onSecond)
                    val onItem = fourthCapture as Function1<*, *>
                    val invalidAll = invalid or composerImpl.changed(onItem)
                    var listContent = composerImpl.rememberedValue()
                    val dialogState = firstCapture as MutableState<*>
                    if (invalidAll || listContent === empty) {
                        listContent = ListContent(14, onFirst, onSecond, dialogState, onItem)
                        composerImpl.updateRememberedValue(listContent)
                    }
                    LazyLists.lazyColumn(
                        fillMaxSize, null, contentPadding, null, null, null, false, listContent as Function1<*, *>,
                        composer, 390, 250
                    )
                    // Reading dialogState.value makes this body depend on it. When it is true, the
                    // confirm prompt is emitted after the list inside the same box; each branch
                    // uses its own group key, so the prompt's slots are added or removed as a
                    // unit.
                    if (dialogState.value as Boolean) {
                        composerImpl.startReplaceGroup(-6526561)
                        var onDismiss = composerImpl.rememberedValue()
                        // The dismiss action is remembered with no inputs, so it keeps the
                        // dialogState from the first composition even if firstCapture later holds
                        // a different state.
                        if (onDismiss === empty) {
                            onDismiss = StateAction(dialogState, 19)
                            composerImpl.updateRememberedValue(onDismiss)
                        }
                        ConfirmPrompt.render(onDismiss as Function0<*>, composer, 6)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-6433344)
                        composerImpl.end(false)
                    }
                    // Closes the box node that holds the list and, when shown, the prompt.
                    composerImpl.end(true)
                }
                return Unit
            }
        }
    }
}
