/*
 * Composes a full-size overlay: a box filled with the colour scheme's scrim colour and clickable
 * unless collapsed, whose centred child is an ExpandableCardContent shown with scale-and-fade
 * enter and exit transitions. The card's fields are passed positionally, so each
 * ExpandableCardContent parameter receives the field in the same position here, even where the
 * names differ. Remembered slots are read in a fixed order (interaction source, onClick change
 * check, click action, key hash), so inserting a remember call between them shifts every later
 * slot.
 */
package app.ui.dialog

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.SizeKt

import app.community.ui.DeferredAction

import animation.EnterTransitions
import animation.HashCombiner

import animationspec.AnimationSpecs

import graphics.ColorFactory

import helpers.ToStringHelper

import interaction.InteractionState

import lambdas.ComposableLambda
import lambdas.ComposableLambdas

import layout.BoxMeasurePolicy2

import app.lambdas.ColorLocal
import material.ColorScheme

import node.ComposeNodeSetter
import node.ComposeNodeSetters

import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl

import ui.Alignment
import ui.ComposedModifier

import vector.ImageVector

class ExpandableCard(
    val iconColor: Long,
    val label: ImageVector?,
    val subtitle: String?,
    val description: String?,
    val hint: String?,
    val onClick: Function0<Unit>,
    val onDismiss: Function0<Unit>?,
    val content: ComposableLambda,
    val collapsed: Boolean,
    val selected: Boolean
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // Skips only when bit 0 is clear and bit 1 is set and the composer is skipping. For
        // example, changed = 2 can skip, while 3 or 0 always recomposes.
        if ((changed and 3) == 2) {
            val composer = composer as ComposerImpl
            if (composer.isSkipping()) {
                composer.skipToGroupEnd()
                return
            }
        }
        val fillElement = SizeKt.c
        val colorScheme: ColorScheme = (composer as ComposerImpl).consume(ColorLocal.colorScheme) as ColorScheme
        val modifier2 = BackgroundKt.b(fillElement, colorScheme.scrim, ColorFactory.rectangle)
        // A collapsed overlay still draws the scrim but passes false as the click-enabled flag.
        val clickEnabled = !this.collapsed
        val remembered = composer.rememberedValue()
        val composerConstants = ComposerConstants.empty
        // The slot holds the empty sentinel only on first composition; after that the same
        // InteractionState is reused.
        val interactionSource = (if (remembered === composerConstants) ToStringHelper.rememberInteractionSource(composer) else remembered) as InteractionState
        val onClickChanged = composer.changed(this.onClick)
        var onClickAction = composer.rememberedValue()
        // The DeferredAction wrapper is rebuilt whenever onClick changes identity, so it never
        // keeps calling a stale lambda.
        if (onClickChanged || onClickAction === composerConstants) {
            onClickAction = DeferredAction(this.onClick, 9)
            composer.updateRememberedValue(onClickAction)
        }
        val modifier = ClickableKt.b(modifier2, interactionSource, null, clickEnabled, null, onClickAction as Function0<Unit>, 24)
        val rememberBoxMeasurePolicy = BoxMeasurePolicy2.rememberBoxMeasurePolicy(Alignment.center, false)
        val compositionLocalContext = composer.compoundKeyHash
        val canvasLayoutNode = composer.currentCompositionLocalMap()
        val materializeModifier = ComposedModifier.materialize(composer, modifier)
        val composeNodeFactory = ComposeNodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(composeNodeFactory)
        } else {
            composer.useNode()
        }
        ComposeUtils.updateNode(composer, rememberBoxMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposeUtils.updateNode(composer, canvasLayoutNode, ComposeNodeSetters.setLocalMap)
        val composeNodeSetters: ComposeNodeSetter = ComposeNodeSetters.setKeyHash
        // Updates the key hash only on insertion or when the remembered hash differs from the
        // current compound key.
        if (composer.inserting || (composer.rememberedValue()) != compositionLocalContext) {
            HashCombiner.applyKeyHash(compositionLocalContext, composer, compositionLocalContext, composeNodeSetters)
        }
        ComposeUtils.updateNode(composer, materializeModifier, ComposeNodeSetters.setModifier)
        // Entry combines a scale from 0.8f driven by a spring spec with a fade-in. Exit mirrors it
        // with a scale to 0.8f and a fade-out.
        val transition = EnterTransitions.scaleIn(0.8f, AnimationSpecs.spring(200.0f, 4, null)).plus(EnterTransitions.fadeIn(null, 3))
        val transition2 = EnterTransitions.scaleOut(null, 0.8f, 5).plus(EnterTransitions.fadeOut(null, 3))
        val composableLambda = this.content

        val selected = this.selected
        val hint = this.hint
        val label = this.label
        val subtitle = this.subtitle
        val iconColor = this.iconColor
        val description = this.description
        val onDismiss = this.onDismiss
        val onClick = this.onClick
        val collapsed = this.collapsed

        // The visibility flag is always true. The positional mapping runs iconColor to titleColor,
        // label to prefix, subtitle to title, description to subtitle, hint to actionLabel,
        // onDismiss to onAction, content to rowContent, collapsed to enabled and selected to
        // highlighted. The key 805205095 must stay constant so the remembered lambda is found
        // again on recomposition.
        AnimatedVisibilityKt.d(true, null, transition, transition2, null, ComposableLambdas.rememberComposableLambda(805205095, composer, ExpandableCardContent(iconColor, label, subtitle, description, hint, onClick, onDismiss, composableLambda, collapsed, selected)), composer, 199686, 18)
        // Closes the scrim box node; it must pair with startReusableNode above.
        composer.end(true)
    }
}
