/*
 * Renders a reward amount as text in one of seven forms chosen by kind: a bare number, a delegated
 * amount view, coin and day labels, a daily-earnings line, a column with a reward line and a
 * caption, and a colored reward caption. Each call takes a Composer and a changed mask, and every
 * branch except kind 1 first checks whether it may skip. Text styles and colors are read from the
 * composer's locals at render time, so they follow the current theme.
 */
package app.book.ui

import layout.ColumnLayout
import layout.ColumnMeasurePolicy
import layout.SpacedArrangement
import layout.Spacing
import app.lambdas.ColorLocal
import app.lambdas.ColorScheme2
import material.Text2
import material.TextStyles
import material.TextStylesLocal
import node.NodeConstructor
import node.NodeOps
import node.NodeSetter
import reward.RewardViews
import runtime.Composer
import runtime.ComposerImpl
import runtime.LocalValueMap
import runtime.RuntimeHelpers
import app.html.StringBuilderHelper
import app.ui.lambda.TextStyle
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import ui.ModifierMaterializer
import util.ComposeUtils
import kotlin.Unit

/**
 * amount feeds every branch. kind picks the branch, and any value outside 0..5 falls to the last
 * one.
 */
class RewardPanelContent(val amount: Int, val kind: Int, marker: Byte) :
    Function2<Composer?, Int, Unit> {

    // This form ignores its second argument and always renders kind 1.
    constructor(amount: Int, ignored: Int) : this(amount, 1, 0)

    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer reports skipping. For example, changed 6 has low bits 2 and can skip,
                // while changed 0 or 1 always renders.
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    Text2.Text(
                        amount.toString(), null, 0L, 0L, null,
                        null, null, 0L, null, null,
                        0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            1 -> {
                // There is no skip test here. The delegate gets the amount with changed flags
                // derived from 1 by RuntimeHelpers.updateChangedFlags, and it decides on its own
                // whether to skip.
                RewardViews.AmountView(
                    amount, RuntimeHelpers.updateChangedFlags(1), composer
                )
            }

            2 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // The text is built from the amount and the coin suffix through
                    // StringBuilderHelper, starting from an empty builder.
                    Text2.Text(
                        StringBuilderHelper.appendToString(amount, " 金币", StringBuilder()), null, 0L, 0L, null,
                        null, null, 0L, null, null,
                        0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            3 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // Emits a column node that holds the two texts below.
                    val arrangement: SpacedArrangement = Spacing.spacedBy(8f)
                    val modifier = ModifierCompanion.INSTANCE
                    // Children are spaced 8 apart and placed with the shared column alignment. The
                    // policy is computed before the node starts.
                    val measurePolicy: ColumnMeasurePolicy =
                        ColumnLayout.measurePolicy(arrangement, Alignments.columnAlignment, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: LocalValueMap = composerImpl.currentCompositionLocalMap
                    val materialized: Modifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory: NodeConstructor = NodeOps.create
                    // Node setup must follow this order: start the reusable node, create it when
                    // inserting or reuse the existing one, then apply the setters. end(true)
                    // closes the node after both texts are emitted.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    RuntimeHelpers.setNodeValue(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash: NodeSetter = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so recomposition skips a redundant update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeUtils.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNodeValue(composer, materialized, NodeOps.setModifier)
                    // Unlike kind 2, this builder starts with a prefix rather than empty.
                    val rewardText = StringBuilderHelper.appendToString(amount, " 金币", StringBuilder("获得 "))
                    val titleStyle: TextStyle =
                        (composerImpl.consume(TextStylesLocal.key) as TextStyles).titleMedium
                    Text2.Text(
                        rewardText, null, (composerImpl.consume(ColorLocal.key) as ColorScheme2).onSurface,
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 0, 65530
                    )
                    val captionStyle: TextStyle =
                        (composerImpl.consume(TextStylesLocal.key) as TextStyles).bodySmall
                    // The fixed caption uses bodySmall with the onSurfaceVariant color, which sets
                    // it apart from the titleMedium, onSurface reward line above.
                    Text2.Text(
                        "观看完整视频后可领取双倍奖励", null,
                        (composerImpl.consume(ColorLocal.key) as ColorScheme2).onSurfaceVariant,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        captionStyle,
                        composer, 6, 0, 65530
                    )
                    composerImpl.end(true)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            4 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // This is a plain string template: amount 30 yields the label followed by a
                    // space and 30.
                    Text2.Text(
                        "今日收益 $amount", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            5 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // This line is built like kind 3's reward line, but with the day prefix and
                    // suffix, and it is shown in titleLarge.
                    val dayText = StringBuilderHelper.appendToString(amount, " 天补签", StringBuilder("第 "))
                    Text2.Text(
                        dayText, null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, ((composer as ComposerImpl).consume(TextStylesLocal.key) as TextStyles).titleLarge,
                        composer, 0, 0, 65534
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            else -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // Every kind outside 0..5 lands here: a prefixed coin line in bodySmall,
                    // tinted with the scheme's primary color.
                    val rewardText = StringBuilderHelper.appendToString(amount, " 金币", StringBuilder("奖励 "))
                    val composerImpl = composer as ComposerImpl
                    val captionStyle: TextStyle =
                        (composerImpl.consume(TextStylesLocal.key) as TextStyles).bodySmall
                    Text2.Text(
                        rewardText, null, (composerImpl.consume(ColorLocal.key) as ColorScheme2).primary,
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, captionStyle,
                        composer, 0, 0, 65530
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
        }
    }
}
