/*
 * Packs many small lambda bodies into one Function2 class: the index chosen at construction picks
 * a branch in invoke, and the three captured values are cast to whatever that branch needs. Most
 * branches take the Composer as p1, cast the captured values, call one composable and return Unit.
 * Branches 0x4 and 0xE instead treat p1 and p2 as plain inputs and return a computed value. The
 * secondary constructors only reorder their arguments into first, second, third and index, and
 * drop any extra Int.
 */
package app.ui5

import android.content.res.Resources
import android.os.Build
import account.AccountProfileContent
import accountprofile.AccountProfileTab
import app.ui7.ActionButtonKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.lazylist2.Badge
import board.BoardState
import cafe.adriel.voyager.navigator.Navigator
import callbacks.ActionCallback
import composable.ComposableLambda
import cover.CoverAction
import app.cover.MangaDetailScreen
import dialog.Dialog
import eu.kanade.tachiyomi.ui.main.MainActivity
import graphics.Shapes
import grid.GridCells
import headers.HeaderData
import helpers.HashCombiner
import installer.InstallController
import installer.InstallStep
import items.ItemList
import items.ItemsState
import kotlinx.coroutines.CoroutineScope
import layout.Arrangements
import layout.BoxPolicies
import layout.Boxes
import layout.ColumnPolicies
import layout.HorizontalArrangement
import layout.InsetsHeightModifier
import layout.InsetsLocals
import layout.PaddingValues
import lazy.LazyListState
import lists.ScreenComposables
import material.Buttons
import app.lambdas.ColorLocal
import app.lambdas.ColorScheme2
import material.Text2
import modifiers.ModifierLambda
import node.ComposeNodeSetters
import app.ui.vip.PackageListState
import app.ui.vip.PaymentComposables
import plugins.PluginController
import resources.BaseItem
import resources.StringResources
import roles.AdminRoleScope
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.MutableState
import app.content.ScreensKt
import sections.Sections
import selection.SelectionState
import snapshots.StateList
import strings.StringIds
import text.TextAppearance
import ui.Alignments
import ui.ComposedModifier
import ui.Modifier
import ui.ModifierCompanion
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import vector.ImageVector
import app.wallet.WalletComposables
import app.wallet.WithdrawalUiState
import app.compose3.ScreenComponentsKt

/**
 * Switch lambda over three captured values; [index] selects which body runs.
 */
class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val index: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the third captured value typed as a Function0; the leading Int is discarded and
     * reaches no field.
     */
    constructor(ignored: Int, index: Int, first: Any?, second: Any?, third: Function0<*>) :
        this(first, second, third, index)

    /**
     * Same field order as the primary constructor, with an extra Int before index that is
     * discarded.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, index: Int) :
        this(first, second, third, index)

    // The second and third captured values arrive in swapped order here.
    constructor(first: Any?, third: Any?, second: Any?, ignored: Int, index: Int, swapped: Boolean) :
        this(first, second, third, index)

    /**
     * Takes the two function values first and the remaining captured value last; the third
     * argument becomes index.
     */
    constructor(third: Function0<*>, second: Function0<*>, index: Int, first: Any?) :
        this(first, second, third, index)

    /**
     * What p1 and p2 mean depends on index. Composable branches read p1 as the Composer, and
     * branches 0x5, 0xD, 0x10, 0x12 and the fallback also read p2 as the changed flags Int. Branch
     * 0x4 reads a Density and Constraints, and branch 0xE reads a String and a Boolean. A cast
     * that does not match throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel that rememberedValue returns when nothing has been stored in the current slot;
        // branches 0x5, 0x10 and 0x12 compare against it so they compute a value only once.
        val empty = ComposerCompanion.empty
        return when (index) {
            // Plain composable branch: p2 is not read and the flags come from a constant run
            // through updateChangedFlags. The captured values are passed in the order the callee
            // expects, not in capture order.
            0x0 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(49)
                val onTitleClick = third as Function0<Unit>
                val content = second as ComposableLambda
                val title = first as String
                SectionWithContent(title, content, onTitleClick, composer, flags)
                Unit
            }
            0x1 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val onValueChange = third as Function1<String, Unit>
                val value = second as String
                val label = first as String
                LabeledTextField(label, value, onValueChange, composer, flags)
                Unit
            }
            0x2 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val onClick = third as Function0<Unit>
                val selected = second as Boolean
                val label = first as String
                TriStateChip(label, selected, onClick, composer, flags)
                Unit
            }
            0x3 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val onClick = third as Function0<Unit>
                val icon = second as ImageVector
                val text = first as String
                IconLabeledButton(text, icon, onClick, composer, flags)
                Unit
            }
            0x4 -> {
                // Grid column layout: from the available width, the padding and the spacing, this
                // branch returns the right edge of each column in pixels instead of Unit.
                val density = p1 as Density
                val constraints = p2 as Constraints
                val maxWidth = Constraints.maxWidth(constraints.value)
                // Constraints report an unbounded width as Int.MAX_VALUE; cell sizes cannot be
                // split out of an infinite width, so this throws instead.
                if (maxWidth == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent")
                } else {
                    val layoutDirection = LayoutDirection.Ltr
                    // The horizontal padding is the start plus the end padding, both resolved
                    // against a fixed left-to-right direction, and stays in Dp until it is rounded
                    // to pixels below.
                    val paddingHorizontal = run {
                        val paddingValues = first as PaddingValues
                        PaddingKt.calculateStartPadding(paddingValues, layoutDirection) + PaddingKt.calculateEndPadding(
                            paddingValues,
                            layoutDirection
                        )
                    }
                    // Example: maxWidth 1080 with padding that rounds to 32 px leaves 1048 px for
                    // the cells and the gaps between them.
                    val sizeWithoutPadding = maxWidth - density.roundToPx(paddingHorizontal)
                    // The arrangement's gap is rounded to whole pixels, so calculateCellSizes
                    // works in the same unit as sizeWithoutPadding.
                    val horizontalSpacing = density.roundToPx((third as HorizontalArrangement).spacing())
                    val sizes = (second as GridCells).calculateCellSizes(density, sizeWithoutPadding, horizontalSpacing)
                    // Turn the cell sizes into running totals.
                    val outPositions = sizes.toMutableList()
                    // Starts at 1 because the first total equals the first size. For example,
                    // sizes 100, 200, 300 become 100, 300, 600. An empty or one-element list skips
                    // the loop unchanged.
                    var index = 1
                    val count = outPositions.size
                    while (index < count) {
                        outPositions[index] = outPositions[index - 1] + outPositions[index]
                        index++
                    }
                    // toMutableList made a copy, so the list returned by calculateCellSizes is
                    // left as it was.
                    outPositions
                }
            }
            0x5 -> {
                // Box that holds the navigator content and, when the remembered flag is true, a
                // scrim behind the navigation bar.
                val composer = p1 as Composer
                val flags = p2 as Int
                // When the low two bits of flags equal 2 and the composer is skipping, the earlier
                // composition is kept and the whole body is skipped.
                if ((flags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = ModifierCompanion.instance
                    // Box measure policy that aligns children to the top start.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val composerImpl = composer as ComposerImpl
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node starts because they are written into the node being emitted.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    // Opens the layout node; the end(true) below closes it, so the two calls must
                    // stay paired on every path.
                    composerImpl.startReusableNode()
                    // On first insertion a new node is built from nodeFactory; on recomposition
                    // the existing node is reused and updateNode writes only the properties it
                    // needs to.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.updateNode(composer, localMap, ComposeNodeSetters.setCompositionLocals)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    // The compound key hash goes to the node only when the node is new or the
                    // remembered value differs from it, so an unchanged hash is not rewritten.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        HashCombiner.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
                    val boxScope = BoxScopeInstance.INSTANCE
                    val paddingValues = second as PaddingValues
                    // Padding is applied to the base modifier, which ModifierLambda then wraps
                    // with the same padding values before the navigator content uses it.
                    val modifier2 = PaddingKt.padding(modifier, paddingValues)
                    val modifier3 = ComposedModifier.composed(modifier2, ModifierLambda(paddingValues, 5))
                    val navigatorStable = Navigator.`$stable`
                    // The navigator content is emitted before the scrim check, so it is composed
                    // whether or not the scrim is shown.
                    ScreensKt.NavigatorContent(first as Navigator, modifier3, composer, navigatorStable, 0x0)
                    // The scrim decision is computed once and remembered in this slot; later
                    // recompositions of the slot reuse it and do not query the system resources
                    // again.
                    var showScrim: Any? = composerImpl.rememberedValue()
                    if (showScrim === empty) {
                        val value: Boolean
                        val activity = third as MainActivity
                        // Below API 29 the scrim is always shown; from API 29 on it follows the
                        // system boolean config_navBarNeedsScrim.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val isGesturesSystemBar: Boolean
                            run {
                                val name2 = "config_navBarNeedsScrim"
                                val type = "bool"
                                val resources = Resources.getSystem()
                                // getIdentifier returns 0 when the resource does not exist; then
                                // isGesturesSystemBar is false and the scrim is shown.
                                val id = resources.getIdentifier(name2, type, "android")
                                // The boolean is read through a package context for "android"
                                // rather than through Resources.getSystem() itself.
                                if (id != 0) isGesturesSystemBar = !activity.createPackageContext("android", 0x0)
                                    .resources.getBoolean(id)
                                else isGesturesSystemBar = false
                            }
                            // Trace: a resource found with value true gives isGesturesSystemBar
                            // false and value true. A resource found with value false gives value
                            // false, so no scrim is drawn.
                            value = !isGesturesSystemBar
                        } else {
                            value = true
                        }
                        showScrim = value
                        composerImpl.updateRememberedValue(showScrim)
                    }
                    // Both branches open and close a replace group with their own key, so the slot
                    // table sees one group whichever way the flag goes.
                    if (showScrim as Boolean) {
                        composerImpl.startReplaceGroup(-72833982)
                        run {
                            // The scrim spans the full width, is aligned to the bottom centre of
                            // the Box and is as tall as the navigation bar inset.
                            val m = SizeKt.fillMaxWidth(boxScope.align(modifier, Alignments.bottomCenter), 1f)
                            val insets = InsetsLocals.current(composer)
                            val aligned = m.then(InsetsHeightModifier(insets.navigationBars))
                            // The modifier gets 0.8 alpha before the bar background colour from
                            // the current colour scheme is drawn as a rectangle.
                            val faded = ScreenComponentsKt.withAlpha(aligned, 0.8f)
                            val colorScheme = composerImpl.consume(ColorLocal.localColorScheme)
                            val background = BackgroundKt.background(
                                faded,
                                (colorScheme as ColorScheme2).barBackground,
                                Shapes.rectangle
                            )
                            Boxes.emptyBox(composer, background)
                        }
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-72496671)
                        composerImpl.end(false)
                    }
                    // Closes the node opened by startReusableNode.
                    composerImpl.end(true)
                }
                Unit
            }
            0x6 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(7)
                val onConfirm = third as Function0<Unit>
                val onCancel = first as Function1<Any?, Unit>
                val options = second as List<*>
                BaseItem.SelectionDialog(onConfirm, onCancel, options, composer, flags)
                Unit
            }
            0x7 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val icon = third as Function0<Unit>
                val modifier = first as Function1<Any?, Unit>
                val actionCallback = second as ItemsState
                CoverAction.CoverActionSheet(icon, modifier, actionCallback, composer, flags)
                Unit
            }
            0x8 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(49)
                val options = third as Function0<Unit>
                val onNavigate = second as Function1<Any?, Unit>
                val item = first as String
                Sections.NavigationSection(item, onNavigate, options, composer, flags)
                Unit
            }
            0x9 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val appearance = third as TextAppearance
                val previewText = second as HeaderData
                val text = first as String
                StringResources.PreviewSection(text, previewText, appearance, composer, flags)
                Unit
            }
            0xA -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val onSelect = third as Function0<Unit>
                val items = second as Function1<Any?, Unit>
                val title = first as SelectionState
                Badge.BadgePicker(onSelect, title, items, composer, flags)
                Unit
            }
            0xB -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val content = second as ComposableLambda
                val modifier = third as Modifier
                val config = first as Dialog
                Badge.BadgeDialog(config, modifier, content, composer, flags)
                Unit
            }
            0xC -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val onAction = third as Modifier
                val step = second as InstallStep
                val controller = first as InstallController
                Badge.InstallBadge(controller, step, onAction, composer, flags)
                Unit
            }
            0xD -> {
                // Column with one clickable label row and, unless the board passes the admin
                // check, a second clickable edit row.
                val composer = p1 as Composer
                val flags = p2 as Int
                if ((flags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = ModifierCompanion.instance
                    // Column policy that stacks children from the top and aligns them to the start
                    // edge.
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0x0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.updateNode(composer, localMap, ComposeNodeSetters.setCompositionLocals)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        HashCombiner.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
                    val board = first as BoardState
                    val options = board.options
                    // Bit 0 of the board option flags picks the label: flags 0x3 give
                    // labelWhenSet, and flags 0x2 give labelWhenUnset.
                    val labelId = if ((options.flags and 0x1) == 0x1) StringIds.labelWhenSet else StringIds.labelWhenUnset
                    val label = StringResources.stringResource(labelId, composer)
                    // The whole label row spans the full width and is clickable, calling the third
                    // captured value.
                    val m = SizeKt.fillMaxWidth(
                        ClickableKt.clickable(
                            modifier,
                            false,
                            null,
                            null,
                            third as Function0<Unit>,
                            0x7
                        ), 1f
                    )
                    // Both text rows use this same vertical padding.
                    val verticalPadding = 16f
                    // Only the label and the modifier carry real values here; the other arguments
                    // are zeros, nulls and false.
                    Text2.Text(
                        label,
                        PaddingKt.padding(m, 0f, verticalPadding, 0x1),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131068
                    )
                    // The edit row calls the second captured value and is composed only when
                    // isAdmin returns false.
                    val isAdmin = AdminRoleScope.isAdmin(board)
                    if (!isAdmin) {
                        composerImpl.startReplaceGroup(905282757)
                        val edit = StringResources.stringResource(StringIds.edit, composer)
                        val editModifier = SizeKt.fillMaxWidth(
                            ClickableKt.clickable(
                                modifier,
                                false,
                                null,
                                null,
                                second as Function0<Unit>,
                                0x7
                            ), 1f
                        )
                        Text2.Text(
                            edit,
                            PaddingKt.padding(editModifier, 0f, verticalPadding, 0x1),
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131068
                        )
                        composerImpl.end(false)
                    } else {
                        // An empty replace group with its own key stands in the slot when the edit
                        // row is absent, keeping the group structure the same shape.
                        composerImpl.startReplaceGroup(905528773)
                        composerImpl.end(false)
                    }
                    // Closes the Column node started by startReusableNode.
                    composerImpl.end(true)
                }
                Unit
            }
            0xE -> {
                // Not a composable body: p1 and p2 go with the captured scope, screen and
                // navigator to handleAction, and its result is returned unchanged.
                val actionConfig = p1 as String
                val suspend = p2 as Boolean
                val screen = second as MangaDetailScreen
                val navigator = third as Navigator
                val coroutineScope = first as CoroutineScope
                MangaDetailScreen.handleAction(coroutineScope, screen, navigator, actionConfig, suspend)
            }
            0xF -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val packages = second as List<*>
                val onSelect = third as Function1<Any?, Unit>
                // The PackageListState capture is cast inline in the call instead of into its own
                // local.
                PaymentComposables.PackageList(first as PackageListState, packages, onSelect, composer, flags)
                Unit
            }
            0x10 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if ((flags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    val onResult = first as Function1<Any?, Unit>
                    // changed is called on every pass, so the order of the composer's slots stays
                    // the same whether or not the callback is rebuilt.
                    val changed = composerImpl.changed(onResult)
                    var callback = composerImpl.rememberedValue()
                    // The ActionCallback is rebuilt when onResult changed or nothing was stored
                    // yet; a new entries list or a new state alone keeps the earlier callback.
                    if (changed || callback === empty) {
                        val state = third as MutableState
                        val entries = second as StateList
                        callback = ActionCallback(onResult, entries, state, 28)
                        composerImpl.updateRememberedValue(callback)
                    }
                    // The remembered callback becomes the button's click handler, and
                    // saveButtonContent becomes its content.
                    Buttons.TextButton(
                        callback as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ActionButtonKt.saveButtonContent,
                        composerImpl,
                        805306368,
                        510
                    )
                }
                Unit
            }
            0x11 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val selected = second as Set<*>
                val content = third as Function1<Any?, Unit>
                val plugins = first as PluginController
                ActionButtonKt.PluginOptions(plugins, selected, content, composer, flags)
                Unit
            }
            0x12 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if ((flags and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    val items = first as List<*>
                    // changedInstance for the list and changed for the callback are both evaluated
                    // because or does not short-circuit; each call reads a slot, so both must run
                    // on every pass.
                    val changed = composerImpl.changedInstance(items)
                    val onMove = second as Function2<Any?, Any?, Unit>
                    val invalid = changed or composerImpl.changed(onMove)
                    var callback = composerImpl.rememberedValue()
                    // As in branch 0x10, only items and onMove decide when the callback is
                    // rebuilt; the entries list is read only when the callback is built.
                    if (invalid || callback === empty) {
                        val entries = third as StateList
                        callback = ActionCallback(items, onMove, entries)
                        composerImpl.updateRememberedValue(callback)
                    }
                    // Same button call as branch 0x10, but with applyButtonContent as its content.
                    Buttons.TextButton(
                        callback as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ActionButtonKt.applyButtonContent,
                        composerImpl,
                        805306368,
                        510
                    )
                }
                Unit
            }
            0x13 -> {
                val composer = p1 as Composer
                // Flags come from a constant rather than p2, and the captured values are passed in
                // an order different from capture order.
                val flags = ComposeUtils.updateChangedFlags(385)
                val onSelect = third as Modifier
                val items = second as Function1<Any?, Unit>
                val title = first as WithdrawalUiState
                WalletComposables.WithdrawalForm(title, items, onSelect, composer, flags)
                Unit
            }
            0x14 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val onNavigate = first as Function1<Any?, Unit>
                val icon = second as ItemList
                val onNavigateToSettings = third as Function0<Unit>
                // The third captured value is passed first, ahead of the first and second.
                ScreenComposables.ItemListScreen(onNavigateToSettings, onNavigate, icon, composer, flags)
                Unit
            }
            0x15 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val onNavigateBack = third as Function0<Unit>
                val modifier = second as ModifierCompanion
                val books = first as LazyListState
                // The arguments follow capture order only partly: first, then third, then second.
                ScreenComposables.BookListScreen(books, onNavigateBack, modifier, composer, flags)
                Unit
            }
            0x16 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(7)
                val assetStatus = second as String
                val onFixMigrationPrompt = third as ImageVector
                val icon = first as String
                // The first captured value leads, followed by the second and the third, each cast
                // to the type InfoRow takes.
                ScreenComponentsKt.InfoRow(icon, assetStatus, onFixMigrationPrompt, composer, flags)
                Unit
            }
            else -> {
                // Catch-all for every index not listed above, not only for a single value. Unlike
                // most branches, it passes p2 straight through as the flags.
                val composer = p1 as Composer
                val flags = p2 as Int
                val onBack = third as Function0<Unit>
                val onRefresh = second as Function0<Unit>
                val state = first as AccountProfileTab
                AccountProfileContent.ProfileActions(state, onBack, onRefresh, composer, flags)
            }
        }
    }
}
