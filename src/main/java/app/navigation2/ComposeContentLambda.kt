/*
 * Each instance is a three-argument function taking a receiver scope, a Composer and an Int of
 * change flags, with switchIndex choosing one of twenty-nine numbered bodies or a fallback branch.
 * Each branch casts the arguments to the types it expects. It then either skips its group or emits
 * UI: button labels, list spacers, footers and loading rows, empty-state columns, a notice card,
 * tab lists or a loading indicator. Layout nodes are opened and closed directly on ComposerImpl
 * through beginNode, createNode or useNode, and endNode, so each branch must close every node it
 * opens, innermost first. Several indices render the same content (1, 4, 5 and 17; 10, 21 and 25;
 * 11, 22 and 26; 13, 24 and 28; 0 and 16), so editing one does not change its twins.
 */
package app.navigation2

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import animation.AnimatedVisibilityScope
import animation.HashCombiner
import app.browse.ProxyFilterMapper
import app.lambdas.AppTextStyles
import app.lambdas.ColorLocal
import app.lambdas.ColorScheme2
import app.lambdas.Icon
import app.lambdas.ProgressIndicator
import app.lambdas.Text2
import app.lambdas.ThemeLocal
import app.lazylist.ListSection
import app.navigation.AppTab
import app.ui5.ComposeComponents
import app.ui6.ElevatedSurface
import app.ui7.Dimens
import chapter.ChapterModel
import font.FontWeight
import footer.LoadingFooter
import graphics.ColorFactory
import icons.VectorIcons
import image.AppIcons
import layout.Arrangement
import layout.BoxLayout
import layout.ButtonScope
import layout.CardScope
import layout.ColumnLayout
import layout.RowLayout
import layout.Spacer
import node.ComposeNodeSetters
import painter.PainterResources
import resources.StringResources
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerImpl
import strings.StringIds
import style.TextAlignStyle
import ui.Alignment
import ui.ComposedModifier
import ui.ModifierCompanion
import units.LoadingColor

/**
 * Composable content lambdas; [switchIndex] selects which body runs.
 */
class ComposeContentLambda(val switchIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * switchIndex is fixed at construction, so one instance always runs the same branch. If an
     * argument has the wrong type for that branch, the cast fails with ClassCastException. Inline
     * branches return Unit. Branches 7 and 8 return whatever their render call returns.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (switchIndex) {
        0 -> {
            val scope = first as ButtonScope
            val composer = second as Composer
            // The skip test below needs bit 4 set and bit 0 clear. Example: flags 16 gives 16 and
            // 0x11 = 16, so the group may be skipped if the composer is skipping. Flags 17 gives
            // 17, so the body runs again.
            val flags = third as Int
            // Skip when nothing changed and the composer allows skipping.
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // The label comes from the confirmLabel string resource, looked up through the
                // composer. Every styling argument is null, zero or false, and the last three Ints
                // are passed as given.
                Text2.Text(StringResources.stringResource(StringIds.confirmLabel, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        1 -> {
            val scope = first as ButtonScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // Same body as branches 4, 5 and 17: a single cancelLabel text with no styling.
                Text2.Text(StringResources.stringResource(StringIds.cancelLabel, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        2 -> {
            val scope = first as CardScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // ListSection.render gets the companion modifier passed through a_2.p with
                // Dimens.itemPadding, and flags 0 rather than the incoming flags.
                ListSection.render(a_2.p(ModifierCompanion.companion, Dimens.itemPadding, 0.0f, 2), composer, 0)
            }
            Unit
        }
        3 -> {
            val scope = first as ButtonScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // Only this branch uses the closeLabel string.
                Text2.Text(StringResources.stringResource(StringIds.closeLabel, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        4 -> {
            val scope = first as ButtonScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                Text2.Text(StringResources.stringResource(StringIds.cancelLabel, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        5 -> {
            val scope = first as ButtonScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                Text2.Text(StringResources.stringResource(StringIds.cancelLabel, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        6 -> {
            val scope = first as ButtonScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // Only this branch uses the actionLabel string.
                Text2.Text(StringResources.stringResource(StringIds.actionLabel, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        // This branch delegates with no skip test of its own. The first argument must be a
        // ChapterModel, and the flags reach ChapterCover.render unchanged.
        7 -> ChapterCover.render(first as ChapterModel, second as Composer, third as Int)
        // This branch works like 7, but it calls DismissCoverAction.render with the same
        // ChapterModel cast and the same unchanged flags.
        8 -> DismissCoverAction.render(first as ChapterModel, second as Composer, third as Int)
        9 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This spacer uses 44f, while branches 13, 24 and 28 use 50f.
                Spacer.render(composer, d_2.f(ModifierCompanion.companion, 44f))
            }
            Unit
        }
        10 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This branch emits one box node that holds a progress indicator. The beginNode
                // below must be matched by the single endNode at the end, or the composer's node
                // structure goes out of balance.
                val modifier = ModifierCompanion.companion
                val boxModifier = a_2.p(d_2.d(modifier, 1.0f), 0.0f, 16f, 1)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.center, false)
                val composerImpl = composer as ComposerImpl
                // The key hash and composition locals are read before beginNode and then written
                // onto the node by the set and updateNode calls that follow.
                val boxHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalScope()
                // The modifier is materialized against this composer before the node opens. Only
                // the materialized result is stored on the node.
                val materializedBox = ComposedModifier.materialize(composer, boxModifier)
                val nodeFactory = ComposeNodeSetters.nodeFactory
                composerImpl.beginNode()
                // On first composition the composer is inserting and builds a fresh node from
                // nodeFactory. On later passes it reuses the node already recorded, and the set
                // calls update it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(composer, boxPolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposeUtils.set(composer, boxLocals, ComposeNodeSetters.setCompositionContext)
                val setVersion = ComposeNodeSetters.setVersion
                // updateNode runs only while inserting, or when the next slot holds a value other
                // than boxHash. If a recomposition finds the same hash in that slot, the stored
                // value is left alone.
                if (composerImpl.inserting || composerImpl.nextSlot() != boxHash) {
                    HashCombiner.updateNode(boxHash, composerImpl, boxHash, setVersion)
                }
                // The modifier is set last, after the measure policy, locals and hash. Every node
                // built in this class uses that same order.
                ComposeUtils.set(composer, materializedBox, ComposeNodeSetters.setModifier)
                // The indicator gets the companion modifier through d_2.p with 24f as its last
                // argument. The leading Ints and Longs are passed through as written.
                ProgressIndicator.show(2, 0, 390, 26, 0L, 0L, composer, d_2.p(modifier, 24f))
                // Nothing else was opened in this branch, so this one endNode balances the single
                // beginNode.
                composerImpl.endNode(true)
            }
            Unit
        }
        11 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This branch shows the text 没有更多了 ("no more") in the theme's textSecondary color,
                // with TextAlignStyle(3) and 14 sp. Branches 22 and 26 are identical copies.
                val textModifier = a_2.p(d_2.d(ModifierCompanion.companion, 1.0f), 0.0f, 16f, 1)
                val fontSize = StringResources.sp(14)
                val colorLocal = ColorLocal.key
                // consume reads the value provided for ColorLocal at this point in the
                // composition. If that key provides something other than a ColorScheme2, the cast
                // throws.
                Text2.Text("没有更多了", textModifier, ((composer as ComposerImpl).consume(colorLocal) as ColorScheme2).textSecondary,
                    fontSize, null, null, null, 0L, null, TextAlignStyle(3), 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 130544)
            }
            Unit
        }
        12 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This branch builds a column node with a nested box. The order is: column opens,
                // box opens, image, box closes, then a spacer and text inside the column, then the
                // column closes. Moving the spacer or text above the first endNode would put them
                // inside the box.
                val modifier = ModifierCompanion.companion
                val columnModifier = a_2.p(d_2.d(modifier, 1.0f), 0.0f, 40f, 1)
                val horizontalAlignment = Alignment.centerHorizontally
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, horizontalAlignment, composer, 48)
                val composerImpl = composer as ComposerImpl
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalScope()
                val materializedColumn = ComposedModifier.materialize(composer, columnModifier)
                val nodeFactory = ComposeNodeSetters.nodeFactory
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // The setters are fetched once into locals here and reused for the nested box
                // below.
                val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                ComposeUtils.set(composer, columnPolicy, setMeasurePolicy)
                val setCompositionContext = ComposeNodeSetters.setCompositionContext
                ComposeUtils.set(composer, columnLocals, setCompositionContext)
                val setVersion = ComposeNodeSetters.setVersion
                if (composerImpl.inserting || composerImpl.nextSlot() != columnHash) {
                    HashCombiner.updateNode(columnHash, composerImpl, columnHash, setVersion)
                }
                val setModifier = ComposeNodeSetters.setModifier
                ComposeUtils.set(composer, materializedColumn, setModifier)
                val imageBoxModifier = d_2.p(modifier, 200f)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.center, false)
                // The box reads its own hash and locals after the column node is open, instead of
                // reusing columnHash and columnLocals.
                val boxHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalScope()
                val materializedBox = ComposedModifier.materialize(composer, imageBoxModifier)
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(composer, boxPolicy, setMeasurePolicy)
                ComposeUtils.set(composer, boxLocals, setCompositionContext)
                if (composerImpl.inserting || composerImpl.nextSlot() != boxHash) {
                    HashCombiner.updateNode(boxHash, composerImpl, boxHash, setVersion)
                }
                ComposeUtils.set(composer, materializedBox, setModifier)
                // The image is painted from an app drawable resource with the content description
                // 暂无数据 ("no data"). The sizing value d_2.c and the final Ints are passed as given.
                AppIcons.Image(PainterResources.painterResource(composer, com.tiegoo.xyy1.R.drawable.meiyoushuji), "暂无数据",
                    d_2.c, null, null, 0.0f, null, composer, 432, 120)
                composerImpl.endNode(true)
                Spacer.render(composer, d_2.f(modifier, 5f))
                val fontSize = StringResources.sp(12)
                val fontWeight = FontWeight.normal
                // Here the text color is a fixed ColorFactory value. Branch 23 and
                // renderEmptyState use the theme's textTertiary instead, and their flag argument
                // differs (199686 instead of 200070).
                Text2.Text("暂无内容", null, ColorFactory.color(4288256409L), fontSize, null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                // This closes the column opened at the top of the branch. The box was already
                // closed above.
                composerImpl.endNode(true)
            }
            Unit
        }
        13 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This 50f spacer matches branches 24 and 28.
                Spacer.render(composer, d_2.f(ModifierCompanion.companion, 50f))
            }
            Unit
        }
        14 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // LoadingFooter.render receives flags 0, not the incoming flags.
                LoadingFooter.render(composer, 0)
            }
            Unit
        }
        15 -> {
            val scope = first as CardScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This card body is a row node that holds an icon, a spacer and a column of title
                // and body text. The two endNode calls at the end close the column first, then the
                // row.
                val modifier = ModifierCompanion.companion
                val rowModifier = a_2.n(modifier, 16f)
                val verticalAlignment = Alignment.centerVertically
                val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.start, verticalAlignment, composer, 48)
                val composerImpl = composer as ComposerImpl
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalScope()
                val materializedRow = ComposedModifier.materialize(composer, rowModifier)
                val nodeFactory = ComposeNodeSetters.nodeFactory
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                ComposeUtils.set(composer, rowPolicy, setMeasurePolicy)
                val setCompositionContext = ComposeNodeSetters.setCompositionContext
                ComposeUtils.set(composer, rowLocals, setCompositionContext)
                val setVersion = ComposeNodeSetters.setVersion
                if (composerImpl.inserting || composerImpl.nextSlot() != rowHash) {
                    HashCombiner.updateNode(rowHash, composerImpl, rowHash, setVersion)
                }
                val setModifier = ComposeNodeSetters.setModifier
                ComposeUtils.set(composer, materializedRow, setModifier)
                // The tip icon is requested again every time this branch runs. It is drawn at 20f
                // in the theme's textPrimary color.
                val tipIcon = VectorIcons.tipIcon()
                val iconModifier = d_2.p(modifier, 20f)
                val colorLocal = ColorLocal.key
                // themeComposer is the same object as composerImpl, cast a second time, so both
                // names read locals from one composer.
                val themeComposer = composer as ComposerImpl
                Icon.render(tipIcon, "提示", iconModifier, (themeComposer.consume(colorLocal) as ColorScheme2).textPrimary,
                    composer, 432, 0)
                Spacer.render(composer, d_2.t(modifier, 12f))
                // The inner column uses the bare companion modifier and Alignment.start, and
                // passes 0 to columnMeasurePolicy rather than the 48 used by the centered columns.
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalScope()
                val materializedColumn = ComposedModifier.materialize(composer, modifier)
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(composer, columnPolicy, setMeasurePolicy)
                ComposeUtils.set(composer, columnLocals, setCompositionContext)
                if (composerImpl.inserting || composerImpl.nextSlot() != columnHash) {
                    HashCombiner.updateNode(columnHash, composerImpl, columnHash, setVersion)
                }
                ComposeUtils.set(composer, materializedColumn, setModifier)
                val themeLocal = ThemeLocal.key
                // The title and body styles come from the AppTextStyles provided under ThemeLocal.
                // Any other type provided there makes the cast fail.
                val titleStyle = (themeComposer.consume(themeLocal) as AppTextStyles).title
                val titleWeight = FontWeight.semiBold
                Text2.Text("温馨提示", null, (themeComposer.consume(colorLocal) as ColorScheme2).textPrimary, 0L, null,
                    titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65498)
                Spacer.render(composer, d_2.f(modifier, 4f))
                val bodyStyle = (themeComposer.consume(themeLocal) as AppTextStyles).body
                // The body is one string with embedded newlines, so its three bullet lines are
                // laid out by a single Text call.
                Text2.Text("• 关闭推送后，您将无法及时收到相关通知\n• 您可以随时调整各类推送的开关状态\n• 系统通知权限关闭后，所有推送都将失效",
                    null, (themeComposer.consume(colorLocal) as ColorScheme2).textPrimary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
                // The first endNode closes the inner column and the second closes the row, which
                // balances both beginNode calls.
                composerImpl.endNode(true)
                composerImpl.endNode(true)
            }
            Unit
        }
        16 -> {
            val scope = first as ButtonScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This branch shows the confirmLabel text, the same as branch 0.
                Text2.Text(StringResources.stringResource(StringIds.confirmLabel, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        17 -> {
            val scope = first as ButtonScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                Text2.Text(StringResources.stringResource(StringIds.cancelLabel, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        18 -> {
            val scope = first as ButtonScope
            val composer = second as Composer
            // flags is a var because the scope's change state may be folded into it below.
            var flags = third as Int
            // When bits 1 and 2 are both zero, the caller gave no change state for the scope, so
            // the composer is asked directly. A changed scope adds 4 and an unchanged scope adds
            // 2.
            if ((flags and 6) == 0) {
                flags = flags or if ((composer as ComposerImpl).changed(scope)) 4 else 2
            }
            // The group may be skipped only with bits 1 and 4 set and bit 0 clear. Example:
            // incoming 16 with an unchanged scope becomes 18, and 18 and 0x13 = 18, so it may
            // skip. A changed scope gives 20, and 20 and 0x13 = 16, so the tabs render.
            if ((flags and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // The tab list is fetched again on each run and each element is cast to AppTab, so
                // an element of any other type throws. An empty list emits nothing.
                val tabs = ProxyFilterMapper.tabs()
                val size = tabs.size
                for (index in 0 until size) {
                    val tab = tabs[index] as AppTab
                    // Only bits 1 to 3 (flags and 0xe) are forwarded, which carries the scope's
                    // change state to renderTab along with the same scope.
                    ProxyFilterMapper.renderTab(ProxyFilterMapper.tabItem, scope, tab, composer, flags and 0xe)
                }
            }
            Unit
        }
        19 -> {
            // The third argument is never cast or read in this branch.
            val scope = first as AnimatedVisibilityScope
            val composer = second as Composer
            // This branch has no skip test, so the surface is emitted on every call, with fixed
            // argument 196608.
            ElevatedSurface.render(null, 0L, 0L, 0.0f, null, composer, 196608)
            Unit
        }
        20 -> {
            val scope = first as CardScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This branch uses the same tab list as 18. Each tab goes to renderRailItem with
                // flags 0, and the CardScope receiver is not passed along.
                val tabs = ProxyFilterMapper.tabs()
                val size = tabs.size
                for (index in 0 until size) {
                    val tab = tabs[index] as AppTab
                    ProxyFilterMapper.tabItem.renderRailItem(tab, composer, 0)
                }
            }
            Unit
        }
        21 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This copy of branch 10 emits one box with a 24f progress indicator. Branch 25 is
                // the same.
                val modifier = ModifierCompanion.companion
                val boxModifier = a_2.p(d_2.d(modifier, 1.0f), 0.0f, 16f, 1)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.center, false)
                val composerImpl = composer as ComposerImpl
                val boxHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalScope()
                val materializedBox = ComposedModifier.materialize(composer, boxModifier)
                val nodeFactory = ComposeNodeSetters.nodeFactory
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(composer, boxPolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposeUtils.set(composer, boxLocals, ComposeNodeSetters.setCompositionContext)
                val setVersion = ComposeNodeSetters.setVersion
                if (composerImpl.inserting || composerImpl.nextSlot() != boxHash) {
                    HashCombiner.updateNode(boxHash, composerImpl, boxHash, setVersion)
                }
                ComposeUtils.set(composer, materializedBox, ComposeNodeSetters.setModifier)
                ProgressIndicator.show(2, 0, 390, 26, 0L, 0L, composer, d_2.p(modifier, 24f))
                composerImpl.endNode(true)
            }
            Unit
        }
        22 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This copy of branch 11 shows the same end-of-list text in textSecondary. Branch
                // 26 is the same.
                val textModifier = a_2.p(d_2.d(ModifierCompanion.companion, 1.0f), 0.0f, 16f, 1)
                val fontSize = StringResources.sp(14)
                val colorLocal = ColorLocal.key
                Text2.Text("没有更多了", textModifier, ((composer as ComposerImpl).consume(colorLocal) as ColorScheme2).textSecondary,
                    fontSize, null, null, null, 0L, null, TextAlignStyle(3), 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 130544)
            }
            Unit
        }
        23 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This matches renderEmptyState line for line. Branch 27 calls that method while
                // this branch repeats its steps, so an edit to one must be made to both.
                val modifier = ModifierCompanion.companion
                val columnModifier = a_2.p(d_2.d(modifier, 1.0f), 0.0f, 40f, 1)
                val horizontalAlignment = Alignment.centerHorizontally
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, horizontalAlignment, composer, 48)
                val composerImpl = composer as ComposerImpl
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalScope()
                val materializedColumn = ComposedModifier.materialize(composer, columnModifier)
                val nodeFactory = ComposeNodeSetters.nodeFactory
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                ComposeUtils.set(composer, columnPolicy, setMeasurePolicy)
                val setCompositionContext = ComposeNodeSetters.setCompositionContext
                ComposeUtils.set(composer, columnLocals, setCompositionContext)
                val setVersion = ComposeNodeSetters.setVersion
                if (composerImpl.inserting || composerImpl.nextSlot() != columnHash) {
                    HashCombiner.updateNode(columnHash, composerImpl, columnHash, setVersion)
                }
                val setModifier = ComposeNodeSetters.setModifier
                ComposeUtils.set(composer, materializedColumn, setModifier)
                val imageBoxModifier = d_2.p(modifier, 200f)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.center, false)
                val boxHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalScope()
                val materializedBox = ComposedModifier.materialize(composer, imageBoxModifier)
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(composer, boxPolicy, setMeasurePolicy)
                ComposeUtils.set(composer, boxLocals, setCompositionContext)
                if (composerImpl.inserting || composerImpl.nextSlot() != boxHash) {
                    HashCombiner.updateNode(boxHash, composerImpl, boxHash, setVersion)
                }
                ComposeUtils.set(composer, materializedBox, setModifier)
                AppIcons.Image(PainterResources.painterResource(composer, com.tiegoo.xyy1.R.drawable.meiyoushuji), "暂无数据",
                    d_2.c, null, null, 0.0f, null, composer, 432, 120)
                composerImpl.endNode(true)
                Spacer.render(composer, d_2.f(modifier, 5f))
                val fontSize = StringResources.sp(12)
                val fontWeight = FontWeight.normal
                val colorLocal = ColorLocal.key
                // The text color is the theme's textTertiary, read through ColorLocal, unlike the
                // fixed color in branch 12.
                Text2.Text("暂无内容", null, (composerImpl.consume(colorLocal) as ColorScheme2).textTertiary, fontSize, null,
                    fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                composerImpl.endNode(true)
            }
            Unit
        }
        24 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This 50f spacer matches branches 13 and 28.
                Spacer.render(composer, d_2.f(ModifierCompanion.companion, 50f))
            }
            Unit
        }
        25 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                val modifier = ModifierCompanion.companion
                val boxModifier = a_2.p(d_2.d(modifier, 1.0f), 0.0f, 16f, 1)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.center, false)
                val composerImpl = composer as ComposerImpl
                val boxHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalScope()
                val materializedBox = ComposedModifier.materialize(composer, boxModifier)
                val nodeFactory = ComposeNodeSetters.nodeFactory
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(composer, boxPolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposeUtils.set(composer, boxLocals, ComposeNodeSetters.setCompositionContext)
                val setVersion = ComposeNodeSetters.setVersion
                if (composerImpl.inserting || composerImpl.nextSlot() != boxHash) {
                    HashCombiner.updateNode(boxHash, composerImpl, boxHash, setVersion)
                }
                ComposeUtils.set(composer, materializedBox, ComposeNodeSetters.setModifier)
                ProgressIndicator.show(2, 0, 390, 26, 0L, 0L, composer, d_2.p(modifier, 24f))
                composerImpl.endNode(true)
            }
            Unit
        }
        26 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                val textModifier = a_2.p(d_2.d(ModifierCompanion.companion, 1.0f), 0.0f, 16f, 1)
                val fontSize = StringResources.sp(14)
                val colorLocal = ColorLocal.key
                Text2.Text("没有更多了", textModifier, ((composer as ComposerImpl).consume(colorLocal) as ColorScheme2).textSecondary,
                    fontSize, null, null, null, 0L, null, TextAlignStyle(3), 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 130544)
            }
            Unit
        }
        // The raw arguments are passed on so that the casts and the skip test happen inside
        // renderEmptyState.
        27 -> renderEmptyState(first, second, third)
        28 -> {
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            if ((flags and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // This 50f spacer matches branches 13 and 24.
                Spacer.render(composer, d_2.f(ModifierCompanion.companion, 50f))
            }
            Unit
        }
        else -> {
            // This branch is reached for any switchIndex outside 0 to 28, negatives included, and
            // the first argument must be a LoadingColor.
            val loadingColor = first as LoadingColor
            val composer = second as Composer
            var flags = third as Int
            // When the caller gave no change state for the color, changedLong compares its raw
            // Long value with the stored one. A new value adds 4 and the same value adds 2.
            if ((flags and 6) == 0) {
                val value = loadingColor.value
                flags = flags or if ((composer as ComposerImpl).changedLong(value)) 4 else 2
            }
            // This uses the same mask as branch 18. An unchanged color turns flags 16 into 18,
            // which may skip; a changed color gives 20, which redraws.
            if ((flags and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // The color's change bits (flags and 0xe) are kept and 0x30 is ORed in. So with
                // incoming bits 2 set, the call receives 2 or 48 = 50.
                ComposeComponents.instance.LoadingIndicator(loadingColor.value, composer, (flags and 0xe) or 0x30)
            }
            Unit
        }
    }

    /**
     * This builds the empty-state column used by branch 27: a centered image box at 200f, a 5f
     * spacer, then the text 暂无内容 ("no content") in textTertiary at 12 sp. Nodes open column then
     * box and close box then column.
     */
    private fun renderEmptyState(column: Any?, composer: Any?, changed: Any?): Any? {
        val scope = column as LazyItemScope
        val c = composer as Composer
        val flags = changed as Int
        if ((flags and 0x11) == 16 && (c as ComposerImpl).isSkipping()) {
            (c as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.companion
            val fillModifier = a_2.p(d_2.d(modifier, 1.0f), 0.0f, 40f, 1)
            val horizontalAlignment = Alignment.centerHorizontally
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, horizontalAlignment, c, 48)
            val composerImpl = c as ComposerImpl
            // startHash and compositionCtx are read before beginNode and written onto the column
            // node right after it is created or reused.
            val startHash = composerImpl.compoundKeyHash
            val compositionCtx = composerImpl.currentCompositionLocalScope()
            val materialFillModifier = ComposedModifier.materialize(c, fillModifier)
            val nodeFactory = ComposeNodeSetters.nodeFactory
            composerImpl.beginNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
            ComposeUtils.set(c, columnPolicy, setMeasurePolicy)
            val setCompositionContext = ComposeNodeSetters.setCompositionContext
            ComposeUtils.set(c, compositionCtx, setCompositionContext)
            val setVersion = ComposeNodeSetters.setVersion
            // The hash is written on first insertion. After that it is rewritten only when the
            // next slot's value no longer equals startHash.
            if (composerImpl.inserting || composerImpl.nextSlot() != startHash) {
                HashCombiner.updateNode(startHash, composerImpl, startHash, setVersion)
            }
            val setModifier = ComposeNodeSetters.setModifier
            ComposeUtils.set(c, materialFillModifier, setModifier)
            val imageModifier = d_2.p(modifier, 200f)
            val centerBox = BoxLayout.boxMeasurePolicy(Alignment.center, false)
            // The box reads its own hash and locals, taken after the column is already open.
            val hash2 = composerImpl.compoundKeyHash
            val ctx2 = composerImpl.currentCompositionLocalScope()
            val materialized2 = ComposedModifier.materialize(c, imageModifier)
            composerImpl.beginNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(c, centerBox, setMeasurePolicy)
            ComposeUtils.set(c, ctx2, setCompositionContext)
            if (composerImpl.inserting || composerImpl.nextSlot() != hash2) {
                HashCombiner.updateNode(hash2, composerImpl, hash2, setVersion)
            }
            ComposeUtils.set(c, materialized2, setModifier)
            AppIcons.Image(PainterResources.painterResource(c, com.tiegoo.xyy1.R.drawable.meiyoushuji), "暂无数据",
                d_2.c, null, null, 0.0f, null, c, 432, 120)
            // This closes the image box, so the spacer and text that follow become children of the
            // column.
            composerImpl.endNode(true)
            Spacer.render(c, d_2.f(modifier, 5f))
            val tipFontSize = StringResources.sp(12)
            val tipFontWeight = FontWeight.normal
            val colorLocal = ColorLocal.key
            Text2.Text("暂无内容", null, (composerImpl.consume(colorLocal) as ColorScheme2).textTertiary, tipFontSize, null,
                tipFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 199686, 0, 131026)
            // This closes the column, so each of the two beginNode calls now has its endNode.
            composerImpl.endNode(true)
        }
        // The method returns Unit whether the group was skipped or emitted.
        return Unit
    }
}
