/*
 * Packs one of thirty composable content bodies into a single three-argument function object,
 * chosen by an integer id and fed by two untyped captured values. Compose calls invoke with a
 * scope receiver, the current Composer and a changed-flags Int. The id picks a branch, which casts
 * the two captures to the types it needs and then either forwards everything to a screen-specific
 * composable or builds a small layout inline. The inline branches drive ComposerImpl directly:
 * they open a reusable layout node, apply measure policy, composition locals, key hash and
 * modifier in that order, emit the children, then close the node. Ids 0 to 28 each have their own
 * branch, and any other id, negative ones included, renders the withdrawal screen.
 */
package app.preference

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.ActionButtonContent
import app.brushes.Gradients
import app.browse.BaseItem
import app.browse.BrowseItem
import app.callbacks.ClickCallback
import app.common.CheckboxItems
import app.common.NavigatorContent
import app.ui.lazy.ShareHelper
import app.compose2.ActionHost
import app.compose2.FeedQueries
import app.dialogs.DialogContent
import app.empty.EmptyScreens
import app.home.LatestMangaScreen
import app.home.MainPageTab
import app.icons.AppIcons
import app.items.ItemList
import app.items.ItemListContent
import app.items.ItemListModel
import app.lambdas.ComposableLambdas
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.library3.TagChips
import app.listing.ActionState
import app.listing.ErrorState
import app.listing.StateUi
import app.preference.SummaryPreference
import app.locals.ColorProviders
import app.material.IconViews
import app.material.SliderThumbs
import app.material.TextViews
import app.navigation.NavigatorLocals
import app.nodes.NodeHashes
import app.notify.BlockList
import app.runtime.RuntimeCalls
import app.selection.ItemSelectionContent
import app.selection.ItemSelectionScreen
import app.settings.CacheState
import app.strings.StringIds
import app.support.Branches
import app.tags.TagsModel
import app.ticket.BuyTicketsScreenModel
import app.ticket.TicketPurchaseScreen
import app.toggles.EntryToggle
import app.ui.ItemsGrid
import app.ui2.AppBarComponents
import app.ui6.DialogLayouts
import app.ui6.IconTextSpacing
import app.ui6.ScreenInsets
import app.ui7.ActionRows
import app.wallet.RechargeScreen
import app.wallet.WalletPackageScreen
import app.wallet.WalletPackageScreenModel
import app.wallet.WalletScreenModel2
import app.wallet.WithdrawScreen
import app.wallet.WithdrawScreenModel
import app.wallet.WithdrawalScreen
import app.withdraw.TextUnits
import app.withdraw.WithdrawChannels
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.ui.main.MainActivity

/**
 * Holds a branch id and the two values that branch reads. Nothing is checked at construction, so
 * an id paired with captures of the wrong types fails only later, as a ClassCastException inside
 * invoke. Implementing Function3 lets an instance stand wherever a
 * receiver-plus-composer-plus-flags content lambda is expected.
 */
class ComposeLambdaDispatcher(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the capture before the id and narrows second to String, then delegates with the order
     * restored; for example (state, 0, "Title") yields id 0, first = state and second = "Title",
     * which fits branch 0's cast of second to String.
     */
    constructor(first: Any?, id: Int, second: String) : this(id, first, second)

    /**
     * The value of the when is the return value: inline branches end with Unit, while forwarding
     * branches return whatever their delegate returns. Every branch casts receiver, composerArg
     * and changedArg before doing any composition work, so a receiver of the wrong type throws
     * before anything is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? = when (id) {
        // Lazy-list item that shows a preference title row built from the screen state in first
        // and the String in second.
        0 -> {
            val scope = receiver as LazyItemScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            // (changed and 0x11) == 16 holds only when bit 4 is set and bit 0 is clear. For
            // example, changed = 16 gives 16, so the body is skipped if the composer is in
            // skipping mode, while changed = 17 gives 17 and forces the body to run.
            // skipToGroupEnd keeps the output from the previous composition of this group.
            // Branches 6, 8, 9, 11, 15, 16, 17 and 25 use the same test.
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val title = second as String
                PreferenceRows.titleRow(first as PreferenceScreenState, title, composer, 0)
            }
            Unit
        }
        // Forwards the flags untouched, so the delegate runs its own skip checks; branches 2, 3,
        // 4, 5, 7, 13, 14, 18, 22 and 26 to 28 forward in the same way.
        1 -> {
            val scope = receiver as AnimatedVisibilityScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            FeedQueries.animatedContent(first as ActionHost, second as MutableState<*>, scope, composer, changed)
        }
        // Row content for the action host in first, reading the State in second.
        2 -> {
            val row = receiver as RowScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            FeedQueries.rowContent(first as ActionHost, second as State<*>, row, composer, changed)
        }
        // Screen body that needs a Context and a Navigator, with the scaffold padding arriving as
        // the receiver.
        3 -> {
            val paddingValues = receiver as PaddingValues
            val composer = composerArg as Composer
            val changed = changedArg as Int
            val navigator = second as Navigator
            ItemSelectionContent.screenContent(first as Context, navigator, paddingValues, composer, changed)
        }
        // Top bar whose receiver is the scroll behavior; first must be the ItemSelectionScreen
        // itself.
        4 -> {
            val behavior = receiver as TopAppBarScrollBehavior
            val composer = composerArg as Composer
            val changed = changedArg as Int
            ItemSelectionScreen.buildTopBar(
                first as ItemSelectionScreen,
                second as Navigator,
                behavior,
                composer,
                changed,
            )
        }
        5 -> {
            val row = receiver as RowScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            ItemListContent.addItemsEntry(first as ItemListModel, second as ItemList, row, composer, changed)
        }
        // Column that stacks an icon above centered text, emitted as one layout node with two
        // children.
        6 -> {
            val row = receiver as RowScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val start = Arrangement.Start
                val insets = ScreenInsets.insets
                // The spacing between the icon and the text comes from IconTextSpacing, and the
                // children are centered horizontally.
                val measurePolicy = ColumnPolicies.measurePolicy(
                    Arrangement.spacedBy(IconTextSpacing().spacing),
                    Alignment.CenterHorizontally,
                    composer,
                    48,
                )
                val composerImpl = composer as ComposerImpl
                val hash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeModifier = composer.materializeModifier(Modifier)
                val constructor = ComposeUiNode.Constructor
                // Opens a node group that must be matched by end(true) further down; the icon and
                // the text emitted in between become this column's children.
                composerImpl.startReusableNode()
                // While the composer is inserting, meaning this slot is composed for the first
                // time, a new node is built from ComposeUiNode.Constructor; on recomposition the
                // existing node is reused, so its state is kept.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeCalls.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                RuntimeCalls.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is handed on only when the node is new or the remembered value
                // differs from the current compoundKeyHash, so a recomposition with an unchanged
                // hash skips that update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    NodeHashes.update(hash, composerImpl, hash, setHash)
                }
                RuntimeCalls.set(composer, nodeModifier, ComposeUiNode.SetModifier)
                // first must be an ImageVector; it is passed with a null content description.
                IconViews.icon(first as ImageVector, null, null, 0L, composer, 48, 12)
                // second must be a String; it is shown with TextAlign.Center under the icon.
                TextViews.text(
                    second as String, null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 130558,
                )
                composerImpl.end(true)
            }
            Unit
        }
        7 -> {
            val paddingValues = receiver as PaddingValues
            val composer = composerArg as Composer
            val changed = changedArg as Int
            val state = second as MutableState<*>
            TagChips.tagChipsContent(first as TagsModel, state, paddingValues, composer, changed)
        }
        // Column of two content lambdas, first and second, each under its own content color. The
        // second sits in an end-aligned box nested inside the same column.
        8 -> {
            val column = receiver as ColumnScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The outer column uses a top arrangement and start alignment.
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer as ComposerImpl
                val hash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeModifier = composer.materializeModifier(Modifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                RuntimeCalls.set(composer, measurePolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                RuntimeCalls.set(composer, localMap, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    NodeHashes.update(hash, composerImpl, hash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                RuntimeCalls.set(composer, nodeModifier, setModifier)
                val contentColor = LocalContentColor
                val colorScheme = LocalColorScheme
                // The first lambda renders with LocalContentColor set to the color scheme's
                // onSurfaceVariant, so text and icons inside it take that color unless they set
                // their own. The fixed key passed to tracked lets the composer match this lambda
                // across recompositions.
                RuntimeCalls.provideLocal(
                    ColorProviders.provide(composerImpl.consume(colorScheme).onSurfaceVariant, contentColor),
                    ComposableLambdas.tracked(-150069044, composer, DialogContent(first as ComposableLambda, 7)),
                    composer,
                    56,
                )
                val padding = DialogLayouts.smallPadding
                val paddedModifier = androidx.compose.foundation.layout.a_2.r(Modifier, padding, 0.0f, padding, padding, 2)
                val end = Alignment.End
                // HorizontalAlignElement(end) places this box at the end edge of the enclosing
                // column.
                val buttonsModifier = paddedModifier.then(HorizontalAlignElement(end))
                val boxPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                val boxHash = composerImpl.compoundKeyHash
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(buttonsModifier)
                // This node is opened while the column is still open, so the box becomes the
                // column's last child instead of a sibling.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeCalls.set(composer, boxPolicy, setMeasurePolicy)
                RuntimeCalls.set(composer, boxLocalMap, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                    NodeHashes.update(boxHash, composerImpl, boxHash, setHash)
                }
                RuntimeCalls.set(composer, boxModifier, setModifier)
                // The second lambda renders with LocalContentColor set to the primary color
                // instead.
                RuntimeCalls.provideLocal(
                    ColorProviders.provide(composerImpl.consume(colorScheme).primary, contentColor),
                    ComposableLambdas.tracked(-628605690, composer, DialogContent(second as ComposableLambda, 8)),
                    composer,
                    56,
                )
                // The first end closes the box and the second closes the column; dropping either
                // one would leave a node group open and break the composer's group balance.
                composerImpl.end(true)
                composerImpl.end(true)
            }
            Unit
        }
        // Slider thumb that uses the interaction source from first and the SliderColors from
        // second, with the enabled argument set to true.
        9 -> {
            val state = receiver as SliderState
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                SliderThumbs.thumb(
                    first as MutableInteractionSource,
                    null,
                    second as SliderColors,
                    true,
                    0L,
                    composer,
                    196608,
                )
            }
            Unit
        }
        // Scaffold body that provides the Navigator in first to its content.
        10 -> {
            val paddingValues = receiver as PaddingValues
            val composer = composerArg as Composer
            val changed = changedArg as Int
            val activityCompanion = MainActivity.Companion
            // When both bits of mask 6 are clear, the caller has not said whether paddingValues
            // changed, so the composer compares it: 4 means changed and 2 means the same. For
            // example, changed = 16 with equal padding becomes 18.
            val dirty = if ((changed and 6) == 0) {
                changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
            } else {
                changed
            }
            // The body is skipped only when (dirty and 0x13) == 18, meaning bit 4 is set, the
            // receiver is unchanged and bit 0 is clear. 16 or 2 = 18 skips, while 16 or 4 = 20
            // masks to 16 and recomposes.
            if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val localNavigator = NavigatorLocals.localNavigator
                val navigator = first as Navigator
                // Binding the Navigator from first to localNavigator lets NavigatorContent and
                // everything below it read the same navigator; second must be the MainActivity.
                RuntimeCalls.provideLocal(
                    localNavigator provides navigator,
                    ComposableLambdas.tracked(
                        294648295,
                        composer,
                        NavigatorContent(navigator, paddingValues, second as MainActivity, 5),
                    ),
                    composer,
                    56,
                )
            }
            Unit
        }
        // Full-width column with 12.dp spacing that holds one withdrawal-channel option and a
        // centered hint text below it.
        11 -> {
            val column = receiver as ColumnScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillWidth = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                val composerImpl = composer as ComposerImpl
                val hash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeModifier = composer.materializeModifier(fillWidth)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeCalls.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                RuntimeCalls.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    NodeHashes.update(hash, composerImpl, hash, setHash)
                }
                RuntimeCalls.set(composer, nodeModifier, ComposeUiNode.SetModifier)
                // enabled is true only when the list in first holds an element equal to the String
                // "alipay"; an empty list gives false.
                val enabled = (first as List<*>).contains("alipay")
                val onSelect = second as Function1<*, *>
                // The click callback is remembered in this slot. It is rebuilt when the composer
                // reports onSelect as changed, or when the slot still holds Composer.Empty on
                // first composition. Otherwise the same instance is reused, so alipayOption
                // receives a stable callback.
                val selectChanged = composerImpl.changed(onSelect)
                var onClick = composerImpl.rememberedValue()
                if (selectChanged || onClick === Composer.Empty) {
                    onClick = ClickCallback(onSelect, 25)
                    composerImpl.updateRememberedValue(onClick)
                }
                WithdrawChannels.alipayOption(enabled, onClick as () -> Unit, composer, 432)
                val fontSize = TextUnits.sp(12)
                val color = Color(4288256409L)
                // Fixed hint text with an 8f top offset, 12 sp, centered, in a fixed color.
                TextViews.text(
                    "选择提现渠道进行绑定",
                    androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                        0.0f,
                        8f,
                        0.0f,
                        0.0f,
                        13,
                    ),
                    color, fontSize, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null,
                    composer, 3510, 0, 130544,
                )
                // Closes the column node opened earlier in this branch.
                composerImpl.end(true)
            }
            Unit
        }
        // Wraps a text field's inner content in a box and draws a placeholder behind it while the
        // text is empty; first is the placeholder text and second is the current text.
        12 -> {
            val innerTextField = receiver as (Composer, Int) -> Unit
            val composer = composerArg as Composer
            var changed = changedArg as Int
            if ((changed and 6) == 0) {
                // changedInstance compares by identity. For example, changed = 16 with the same
                // innerTextField becomes 18 and may be skipped, while a new instance gives 20,
                // which masks to 16 and runs.
                changed = changed or (if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else 2)
            }
            if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillWidth = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                val boxPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                val composerImpl = composer as ComposerImpl
                val hash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeModifier = composer.materializeModifier(fillWidth)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeCalls.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                RuntimeCalls.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    NodeHashes.update(hash, composerImpl, hash, setHash)
                }
                RuntimeCalls.set(composer, nodeModifier, ComposeUiNode.SetModifier)
                // The placeholder is shown only while the field is empty
                if ((second as String).length == 0) {
                    // Both arms open a replace group with a distinct key, even the empty arm, so
                    // when the text switches between empty and non-empty the placeholder group is
                    // replaced as a whole and the slots that follow stay aligned.
                    composerImpl.startReplaceGroup(-264303707)
                    val fontSize = TextUnits.sp(14)
                    val color = Color(4288256409L)
                    // The placeholder is drawn at 14 sp in a fixed color.
                    TextViews.text(
                        first as String, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3456, 0, 131058,
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-264170717)
                    composerImpl.end(false)
                }
                // The field is emitted after the placeholder, so inside the box it sits on top.
                // changed and 0xe keeps only bits 1 to 3, which carry the receiver's state; for
                // example, 18 becomes 2.
                innerTextField.invoke(composer, changed and 0xe)
                composerImpl.end(true)
            }
            Unit
        }
        13 -> {
            val behavior = receiver as TopAppBarScrollBehavior
            val composer = composerArg as Composer
            val changed = changedArg as Int
            LatestMangaScreen.topBar(first as LatestMangaScreen, second as Navigator, behavior, composer, changed)
        }
        14 -> {
            val scope = receiver as LazyItemScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            // The captures are passed in swapped order: second, the String, comes before first,
            // the Navigator.
            MainPageTab.sectionItem(second as String, first as Navigator, scope, composer, changed)
        }
        // Lazy-list row with a fixed label, the cache size from the CacheState in first, a cache
        // icon and the click callback in second.
        15 -> {
            val scope = receiver as LazyItemScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                ActionRows.actionRow(
                    null,
                    "缓存管理",
                    (first as CacheState).cacheSize,
                    AppIcons.cacheIcon(),
                    0L,
                    null,
                    second as () -> Unit,
                    composer,
                    48,
                    49,
                )
            }
            Unit
        }
        // Full-width clickable row whose click runs the callback in first; its centered text uses
        // the error color of the ColorScheme in second.
        16 -> {
            val scope = receiver as LazyItemScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val clickableModifier = androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                    false,
                    null,
                    null,
                    first as () -> Unit,
                    7,
                )
                val padding = 16f
                // Padding of 16f on both axes is added after the clickable modifier.
                val paddedModifier = androidx.compose.foundation.layout.a_2.o(clickableModifier, padding, padding)
                val boxPolicy = BoxPolicies.measurePolicy(Alignment.Center, false)
                val composerImpl = composer as ComposerImpl
                val hash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeModifier = composer.materializeModifier(paddedModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeCalls.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                RuntimeCalls.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    NodeHashes.update(hash, composerImpl, hash, setHash)
                }
                RuntimeCalls.set(composer, nodeModifier, ComposeUiNode.SetModifier)
                val typography = LocalTypography
                // The bodyLarge style is read from LocalTypography through the composer, so this
                // recomposes when the typography provided higher up changes.
                val textStyle = composerImpl.consume(typography).bodyLarge
                TextViews.text(
                    "退出登录", null, (second as ColorScheme).error, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, textStyle, composer, 6, 0, 65530,
                )
                composerImpl.end(true)
            }
            Unit
        }
        // Centered row inside a box whose background is a gradient built from the color list in
        // first; the row's children come from the lambda in second.
        17 -> {
            val row = receiver as RowScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val backgroundModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.d_2.c,
                    Gradients.gradientOf(first as List<*>),
                    null,
                    6,
                )
                val boxPolicy = BoxPolicies.measurePolicy(Alignment.Center, false)
                val composerImpl = composer as ComposerImpl
                val hash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeModifier = composer.materializeModifier(backgroundModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                RuntimeCalls.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                RuntimeCalls.set(composer, localMap, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    NodeHashes.update(hash, composerImpl, hash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                RuntimeCalls.set(composer, nodeModifier, setModifier)
                val centerVertically = Alignment.CenterVertically
                // The row centers its children on both axes.
                val rowPolicy = RowPolicies.measurePolicy(Arrangement.Center, centerVertically, composer, 54)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(Modifier)
                // The row node is opened inside the still-open box, so the row is the box's only
                // child.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeCalls.set(composer, rowPolicy, setMeasurePolicy)
                RuntimeCalls.set(composer, rowLocalMap, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    NodeHashes.update(rowHash, composerImpl, rowHash, setHash)
                }
                RuntimeCalls.set(composer, rowModifier, setModifier)
                (second as ComposableLambda).invoke(RowScopeInstance, composer, 6)
                // The first end closes the row and the second closes the box.
                composerImpl.end(true)
                composerImpl.end(true)
            }
            Unit
        }
        18 -> {
            val paddingValues = receiver as PaddingValues
            val composer = composerArg as Composer
            val changed = changedArg as Int
            TicketPurchaseScreen.content(
                first as BuyTicketsScreenModel,
                second as MutableState<*>,
                paddingValues,
                composer,
                changed,
            )
        }
        // Top app bar that shows the title of the BaseItem in first and passes the callback in
        // second.
        19 -> {
            val behavior = receiver as TopAppBarScrollBehavior
            val composer = composerArg as Composer
            var changed = changedArg as Int
            if ((changed and 6) == 0) {
                // changed() compares by equality, unlike the identity check in branch 12. An
                // unchanged behavior gives bit 2, and with bit 4 set the result 18 allows a skip.
                changed = changed or (if ((composer as ComposerImpl).changed(behavior)) 4 else 2)
            }
            if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                AppBarComponents.topAppBar(
                    (first as BaseItem).title,
                    null,
                    null,
                    null,
                    second as () -> Unit,
                    null,
                    null,
                    0,
                    null,
                    null,
                    behavior,
                    composer,
                    0,
                    changed and 0xe,
                    1006,
                )
            }
            Unit
        }
        // Shows an empty-state screen when the SummaryPreference in first has no items, and a grid
        // of them otherwise.
        20 -> {
            val paddingValues = receiver as PaddingValues
            val composer = composerArg as Composer
            var changed = changedArg as Int
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
            }
            if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val pref = first as SummaryPreference
                if (pref.items.isEmpty()) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-371875234)
                    // The empty screen shows StringIds.emptyMessage with the scaffold padding
                    // applied through a modifier.
                    EmptyScreens.emptyScreen(
                        StringIds.emptyMessage,
                        androidx.compose.foundation.layout.a_2.m(Modifier, paddingValues),
                        null,
                        composerImpl,
                        0,
                        4,
                    )
                    composerImpl.end(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-371727240)
                    composerImpl.end(false)
                    // The grid receives the padding, the whole preference and the callback in
                    // second, and is emitted after the empty replace group has been closed.
                    ItemsGrid.grid(paddingValues, pref, second as Function1<*, *>, composerImpl, changed and 0xe)
                }
            }
            Unit
        }
        // Lazy-list item that renders a StateUi from first, either as a message item or as an
        // error item.
        21 -> {
            val scope = receiver as LazyItemScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            val dirty = if ((changed and 6) == 0) {
                changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
            } else {
                changed
            }
            if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = first as StateUi
                // For an ActionState, a button built from the callback in second is used only when
                // the message equals StringIds.actionMessage; any other message gets
                // ItemsGrid.defaultAction.
                if (state is ActionState) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(2063395681)
                    val message = state.message
                    val action: ComposableLambda
                    if (message == StringIds.actionMessage) {
                        composerImpl.startReplaceGroup(2063511652)
                        action = ComposableLambdas.tracked(
                            1076388098,
                            composerImpl,
                            ActionButtonContent(second as () -> Unit, 21),
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(2063909847)
                        composerImpl.end(false)
                        action = ItemsGrid.defaultAction
                    }
                    ItemsGrid.messageItem(message, LazyItemScope.b(scope, 2), action, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    // A StateUi that is neither an ActionState nor an ErrorState ends composition
                    // with the exception returned by Branches.unmatched.
                    if (state !is ErrorState) {
                        throw Branches.unmatched(composer as ComposerImpl, -2011650640, false)
                    }
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(2064179206)
                    val itemModifier = LazyItemScope.b(scope, 2)
                    // The error item shows the ErrorState's value.
                    ItemsGrid.errorItem(state.value, itemModifier, null, composerImpl, 0, 4)
                    composerImpl.end(false)
                }
            }
            Unit
        }
        22 -> {
            val row = receiver as RowScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            ShareHelper.shareButtonContent(first as Context, second as String, row, composer, changed)
        }
        // Calls the four-argument function in first with the row, the BrowseItem in second, the
        // composer and the receiver's change bits.
        23 -> {
            val row = receiver as RowScope
            val composer = composerArg as Composer
            var changed = changedArg as Int
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as ComposerImpl).changed(row)) 4 else 2)
            }
            if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                (first as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                    row, second as BrowseItem, composer, changed and 0xe,
                )
            }
            Unit
        }
        // Same as branch 23, except that first is cast to ComposableLambda.
        24 -> {
            val row = receiver as RowScope
            val composer = composerArg as Composer
            var changed = changedArg as Int
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as ComposerImpl).changed(row)) 4 else 2)
            }
            if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                (first as ComposableLambda).invoke(
                    row, second as BrowseItem, composer, changed and 0xe,
                )
            }
            Unit
        }
        // Checkbox row for one map entry in second: the label is the entry's value, which must be
        // a String, and it is checked when the BlockList in first contains the entry's key.
        25 -> {
            val scope = receiver as LazyItemScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val entry = second as Map.Entry<*, *>
                val key = entry.key
                val blockList = first as BlockList
                val blocked = blockList.contains(key)
                val text = entry.value as String
                val composerImpl = composer as ComposerImpl
                // The toggle callback is rebuilt when a different entry instance arrives or on
                // first composition; otherwise the remembered one is reused.
                val entryChanged = composerImpl.changedInstance(entry)
                var onToggle = composerImpl.rememberedValue()
                if (entryChanged || onToggle === Composer.Empty) {
                    onToggle = EntryToggle(12, blockList, entry)
                    composerImpl.updateRememberedValue(onToggle)
                }
                CheckboxItems.checkboxItem(text, blocked, onToggle as Function1<*, *>, null, false, composerImpl, 0, 24)
            }
            Unit
        }
        26 -> {
            val paddingValues = receiver as PaddingValues
            val composer = composerArg as Composer
            val changed = changedArg as Int
            WalletPackageScreen.content(
                first as WalletPackageScreenModel,
                second as MutableState<*>,
                paddingValues,
                composer,
                changed,
            )
        }
        27 -> {
            val paddingValues = receiver as PaddingValues
            val composer = composerArg as Composer
            val changed = changedArg as Int
            // Both captures must be MutableState instances; they are passed on to the recharge
            // screen together with the padding.
            RechargeScreen.content(first as MutableState<*>, second as MutableState<*>, paddingValues, composer, changed)
        }
        28 -> {
            val scope = receiver as LazyItemScope
            val composer = composerArg as Composer
            val changed = changedArg as Int
            WithdrawScreen.withdrawItem(first as WithdrawScreenModel, second as State<*>, scope, composer, changed)
        }
        else -> {
            val paddingValues = receiver as PaddingValues
            val composer = composerArg as Composer
            val changed = changedArg as Int
            WithdrawalScreen.content(
                first as WalletScreenModel2,
                second as MutableState<*>,
                paddingValues,
                composer,
                changed,
            )
        }
    }
}
