/*
 * Builds the card body as nested layout nodes: a rounded, surface-coloured outer box holds a
 * horizontally centred column. That column contains an optional leading icon, an optional title, a
 * padded box with the caller's column content, and a button row. Each optional piece sits in its
 * own replace group with separate keys for the present and absent cases, so the slot table stays
 * aligned when a value switches between null and non-null. Nodes are opened with startReusableNode
 * and closed in reverse order: two explicit end calls after the content column, and endNodes for
 * the rest.
 */
package app.ui.dialog

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt

import app.community.ui.DeferredAction

import animation.AnimatedScope
import animation.HashCombiner

import coil3.util.a_2

import draw.Clipping

import font.FontWeight

import graphics.ColorFactory

import helpers.ToStringHelper

import interaction.InteractionState

import lambdas.ComposableLambda

import layout.Arrangement
import layout.Box
import layout.BoxMeasurePolicy2
import layout.ColumnScopeImpl
import layout.FlowLayout
import layout.RowScopeImpl

import app.lambdas.ColorLocal
import material.ColorScheme
import app.lambdas.Icon
import material.Text2

import node.ComposeNodeSetters

import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl

import shapes.Dp

import textstyle.TextAlignStyle

import ui.Alignment
import ui.ComposedModifier
import ui.ModifierCompanion

import units.HardwareClock

import util.StringUtils

import vector.ImageVector

class ExpandableCardContent(
    val titleColor: Long,
    val prefix: ImageVector?,
    val title: String?,
    val subtitle: String?,
    val actionLabel: String?,
    val onClick: Function0<Unit>,
    val onAction: Function0<Unit>?,
    val rowContent: ComposableLambda,
    val enabled: Boolean,
    val highlighted: Boolean
) : Function3<AnimatedScope, Composer, Int, Unit> {
    /**
     * There is no early skip check here, so every invocation re-emits the whole card.
     */
    public override fun invoke(animatedScope: AnimatedScope, composer: Composer, changed: Int) {

        val modifier = SizeKt.v(SizeKt.t(ModifierCompanion.empty, 318f), 3)
        // The card is clipped to Dp.shape(12.0f) before the surface colour is applied, so the
        // background follows the rounded outline.
        val modifier2 = BackgroundKt.b(Clipping.clip(modifier, Dp.shape(12.0f)), ((composer as ComposerImpl).consume(ColorLocal.colorScheme) as ColorScheme).surface, ColorFactory.rectangle)

        val composerImpl = composer as ComposerImpl
        val interactionSource = composerImpl.rememberedValue()
        val composerConstants = ComposerConstants.empty
        // The interaction source is created only when the slot holds the empty sentinel, which
        // happens on first composition.
        val emptyInteractionSource = (if (interactionSource === composerConstants) ToStringHelper.rememberInteractionSource(composerImpl) else interactionSource) as InteractionState
        var remember = composerImpl.rememberedValue()
        // a_2(12) is built once and never rebuilt, because no key is checked before reusing it.
        if (remember === composerConstants) {
            remember = a_2(12)
            composerImpl.updateRememberedValue(remember)
        }
        val modifier4 = ClickableKt.b(modifier2, emptyInteractionSource, null, false, null, remember as Function0<Unit>, 24)
        val rememberBoxMeasurePolicy = BoxMeasurePolicy2.rememberBoxMeasurePolicy(Alignment.topStart, false)
        val compositionLocalContext = composer.compoundKeyHash
        val canvasLayoutNode = composer.currentCompositionLocalMap()
        val materializeModifier = ComposedModifier.materialize(composer, modifier4)
        val composeNodeFactory = ComposeNodeSetters.nodeFactory

        // Opens the outer box node; it stays open until endNodes at the end of invoke.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeNodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(composerImpl, rememberBoxMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposeUtils.updateNode(composerImpl, canvasLayoutNode, ComposeNodeSetters.setLocalMap)
        val composeNodeSetters = ComposeNodeSetters.setKeyHash
        if (composerImpl.inserting || (composerImpl.rememberedValue()) != compositionLocalContext) {
            HashCombiner.applyKeyHash(compositionLocalContext, composer, compositionLocalContext, composeNodeSetters)
        }
        ComposeUtils.updateNode(composerImpl, materializeModifier, ComposeNodeSetters.setModifier)

        val prefix = prefix

        val modifier5 = SizeKt.d(ModifierCompanion.empty, 1.0f)
        val vertical = Arrangement.top
        val alignmentLine = Alignment.centerHorizontally
        // The outer column stacks its children from the top and centres them horizontally.
        val rememberRowMeasurePolicy = Box.columnMeasurePolicy(vertical, alignmentLine, composer, 48)
        val compositionLocalContext2 = composer.compoundKeyHash
        val canvasLayoutNode2 = composer.currentCompositionLocalMap()
        val materializeModifier2 = ComposedModifier.materialize(composer, modifier5)
        // The same node factory is reused for every nested node in this method.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeNodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(composerImpl, rememberRowMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposeUtils.updateNode(composerImpl, canvasLayoutNode2, ComposeNodeSetters.setLocalMap)
        if (composerImpl.inserting || (composerImpl.rememberedValue()) != compositionLocalContext2) {
            HashCombiner.applyKeyHash(compositionLocalContext2, composer, compositionLocalContext2, composeNodeSetters)
        }
        ComposeUtils.updateNode(composerImpl, materializeModifier2, ComposeNodeSetters.setModifier)

        // The two group keys differ by one, so switching between an icon and no icon replaces the
        // group instead of misreading its slots.
        if (prefix != null) {
            composer.startReplaceGroup(708826190)
            Icon.render(prefix, null, SizeKt.p(PaddingKt.r(ModifierCompanion.empty, 0.0f, 24.0f, 0.0f, 0.0f, 13), 48.0f), titleColor, composer, 432, 0)
            composer.end(false)
        } else {
            composer.startReplaceGroup(708826189)
            composer.end(false)
        }

        // 添加标题
        val title = title
        if (title != null) {
            composer.startReplaceGroup(709125557)
            // The second padding value depends on the icon: 16 when an icon is shown above the
            // title, 24 otherwise. Text is sized 18 sp, uses the heading weight and is coloured
            // with onSurface.
            Text2.render(title, PaddingKt.q(SizeKt.d(ModifierCompanion.empty, 1.0f), 24.0f, if ((prefix != null)) 16.0f else 24.0f, 24.0f, 16.0f), (composer.consume(ColorLocal.colorScheme) as ColorScheme).onSurface, HardwareClock.sp(18), null, FontWeight.heading, null, 0L, null, TextAlignStyle(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130512)
            composer.end(false)
        } else {
            composer.startReplaceGroup(709125556)
            composer.end(false)
        }

        // 内容区域
        val boxModifier = PaddingKt.r(PaddingKt.p(SizeKt.v(SizeKt.d(ModifierCompanion.empty, 1.0f), 3), 24.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 8.0f, 7)
        // This box wraps the caller's content with the padding built above and aligns it
        // top-start.
        val boxMeasurePolicy = BoxMeasurePolicy2.rememberBoxMeasurePolicy(Alignment.topStart, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocalMap = composer.currentCompositionLocalMap()
        val boxMaterialized = ComposedModifier.materialize(composer, boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeNodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(composerImpl, boxMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposeUtils.updateNode(composerImpl, boxLocalMap, ComposeNodeSetters.setLocalMap)
        if (composerImpl.inserting || (composerImpl.rememberedValue()) != boxKeyHash) {
            HashCombiner.applyKeyHash(boxKeyHash, composer, boxKeyHash, composeNodeSetters)
        }
        ComposeUtils.updateNode(composerImpl, boxMaterialized, ComposeNodeSetters.setModifier)

        val columnModifier = SizeKt.v(SizeKt.d(ModifierCompanion.empty, 1.0f), 3)
        // The inner column separates children by 4 and aligns them to the start edge.
        val columnMeasurePolicy = Box.columnMeasurePolicy(Arrangement.spacedBy(4.0f), Alignment.start, composer, 6)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocalMap = composer.currentCompositionLocalMap()
        val columnMaterialized = ComposedModifier.materialize(composer, columnModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeNodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(composerImpl, columnMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposeUtils.updateNode(composerImpl, columnLocalMap, ComposeNodeSetters.setLocalMap)
        if (composerImpl.inserting || (composerImpl.rememberedValue()) != columnKeyHash) {
            HashCombiner.applyKeyHash(columnKeyHash, composer, columnKeyHash, composeNodeSetters)
        }
        ComposeUtils.updateNode(composerImpl, columnMaterialized, ComposeNodeSetters.setModifier)
        // rowContent receives the shared ColumnScopeImpl instance and the fixed flag 6, not this
        // method's own change bits.
        rowContent.invoke(ColumnScopeImpl.instance, composer, 6)
        // The first end closes the inner column and the second closes the content box, in that
        // order. Removing either one leaves the button row nested inside the content box.
        composerImpl.end(true)
        composerImpl.end(true)

        // 按钮行
        val inserted = PaddingKt.n(SizeKt.d(ModifierCompanion.empty, 1.0f), 24.0f)
        // Buttons are spaced by 12 and centred vertically; each one present takes weight 1, so two
        // buttons split the width equally.
        val verticalArrangement = FlowLayout.rowMeasurePolicy(Arrangement.spacedBy(12.0f), Alignment.centerVertically, composer, 6)
        val compositionLocalContext3 = composer.compoundKeyHash
        val canvasLayoutNode3 = composer.currentCompositionLocalMap()
        val materializeModifier3 = ComposedModifier.materialize(composer, inserted)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(composeNodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(composerImpl, verticalArrangement, ComposeNodeSetters.setMeasurePolicy)
        ComposeUtils.updateNode(composerImpl, canvasLayoutNode3, ComposeNodeSetters.setLocalMap)
        if (composerImpl.inserting || (composerImpl.rememberedValue()) != compositionLocalContext3) {
            HashCombiner.applyKeyHash(compositionLocalContext3, composer, compositionLocalContext3, composeNodeSetters)
        }
        ComposeUtils.updateNode(composerImpl, materializeModifier3, ComposeNodeSetters.setModifier)

        val rowScope = RowScopeImpl.instance
        val subtitle = subtitle
        val enabled = enabled
        // The primary button appears only when subtitle is non-null; its text is subtitle.
        if (subtitle != null) {

            composerImpl.startReplaceGroup(-1951559633)
            // The flag passed as the last primaryButton argument is the inverse of enabled. For
            // example, enabled = false passes true.
            val disableInteraction = !enabled
            val weightModifier = rowScope.weight(ModifierCompanion.empty, 1.0f, true)
            val emphasized = subtitle
            val actionEnabled = onClick

            // Both changed calls consume slots, so the wrapper is rebuilt when onClick changes
            // identity and is otherwise reused.
            val remember2 = composerImpl.changed(null) or composerImpl.changed(actionEnabled)
            var value = composerImpl.rememberedValue()
            if (remember2 || value === composerConstants) {
                value = DeferredAction(actionEnabled, 8)
                composerImpl.updateRememberedValue(value)
            }
            // The primary button triggers the same onClick that the surrounding overlay uses for
            // its scrim click.
            ComposedModifierFactory.primaryButton(0, composerImpl, emphasized, value as Function0<Unit>, weightModifier, disableInteraction)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1951316965)
            composerImpl.end(false)
        }

        val onAction = onAction
        if (onAction != null) {
            composerImpl.startReplaceGroup(-1951252981)
            val highlighted = highlighted
            val actionLabel = actionLabel
            // For example, highlighted true with enabled false gives true, but enabled true always
            // gives false.
            val isHighlighted = highlighted && !enabled
            val weightModifier = rowScope.weight(ModifierCompanion.empty, 1.0f, true)
            // onAction is passed straight through without a remembered wrapper; actionLabel may be
            // null here.
            ComposedModifierFactory.secondaryButton(actionLabel, onAction, weightModifier, isHighlighted, enabled, composerImpl, 0, 0)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1950975717)
            composerImpl.end(false)
        }

        // Three nodes are still open here (the button row, the outer column and the outer box),
        // and this is the last call in invoke. Any node added or removed above therefore has to be
        // matched in how the nesting is closed.
        StringUtils.endNodes(composer, true, true, true)
    }
}
