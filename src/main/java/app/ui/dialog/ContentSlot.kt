/*
 * Wraps one of two composable bodies in a single three-argument function object, chosen by the
 * constructor used and recorded in kind. With a ComposableLambda, invoke takes PaddingValues,
 * emits one layout node aligned top-start with the background colour applied, and runs the lambda
 * inside it with the same padding values. With an ImageVector, invoke draws the vector through
 * Icon.render tinted with background. Both paths return early when the change bits and the
 * composer allow skipping.
 */
package app.ui.dialog

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt

import animation.HashCombiner

import graphics.ColorFactory

import lambdas.ComposableLambda

import layout.BoxMeasurePolicy2
import layout.PaddingValues

import app.lambdas.Icon

import node.ComposeNodeSetters

import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerImpl

import ui.Alignment
import ui.ComposedModifier

import vector.ImageVector

/**
 * kind is 0 for the lambda constructor and 1 for the image-vector constructor; invoke casts
 * content by kind, so content's runtime type must always match it.
 */
class ContentSlot private constructor(
    val kind: Int,
    val background: Long,
    val content: Any
) : Function3<Any?, Composer, Int, Unit> {
    public constructor(background: Long, content: ComposableLambda) : this(0, background, content)

    public constructor(content: ImageVector, background: Long) : this(1, background, content)

    /**
     * Only kind 0 takes the layout branch; every other value falls through to the icon branch,
     * which casts p1 to String and content to ImageVector.
     */
    public override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (this.kind) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2
                var p3 = p3
                // When the caller has not settled the parameter's change bits, they are filled in
                // from the composer. For example, with p3 = 16, a changed value gives 20 and an
                // unchanged one gives 18.
                if ((p3 and 6) == 0) {
                    p3 = p3 or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                }
                // Skipping needs bit 1 and bit 4 set and bit 0 clear. Continuing the example, 18
                // and 19 equals 18, so it may skip, while 20 and 19 equals 16, so it recomposes.
                if ((p3 and 19) == 18) {
                    val composer = composer as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }

                val fillElement = SizeKt.c
                val shape = ColorFactory.rectangle
                val modifier2 = BackgroundKt.b(fillElement, this@ContentSlot.background, shape)
                val rememberBoxMeasurePolicy = BoxMeasurePolicy2.rememberBoxMeasurePolicy(Alignment.topStart, false)
                // The key hash and local map are read before the node is opened, so they describe
                // the caller's position rather than the new node's.
                val compositionLocalContext = (composer as ComposerImpl).compoundKeyHash
                val canvasLayoutNode = composer.currentCompositionLocalMap()
                val materializeModifier = ComposedModifier.materialize(composer, modifier2)

                val composerImpl = composer as ComposerImpl
                val composeNodeFactory = ComposeNodeSetters.nodeFactory
                composerImpl.startReusableNode()
                // A fresh node is created only while inserting for the first time; on later
                // recompositions the existing node at this position is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeNodeFactory)
                } else {
                    composerImpl.useNode()
                }

                val composeNodeSetters = ComposeNodeSetters.setMeasurePolicy
                ComposeUtils.updateNode(composer, rememberBoxMeasurePolicy, composeNodeSetters)
                val composeNodeSetters2 = ComposeNodeSetters.setLocalMap
                ComposeUtils.updateNode(composer, canvasLayoutNode, composeNodeSetters2)
                val composeNodeSetters3 = ComposeNodeSetters.setKeyHash
                // Writes the key hash only on insertion or when the remembered hash differs, so an
                // unchanged position costs no node update.
                if (composerImpl.inserting || (composerImpl.rememberedValue()) != compositionLocalContext) {
                    HashCombiner.applyKeyHash(compositionLocalContext, composer, compositionLocalContext, composeNodeSetters3)
                }
                val composeNodeSetters4 = ComposeNodeSetters.setModifier
                ComposeUtils.updateNode(composer, materializeModifier, composeNodeSetters4)
                val composableLambda = this@ContentSlot.content as ComposableLambda
                // Passing p3 and 14 forwards only bits 1 to 3, the padding parameter's change
                // bits. For example, p3 = 20 passes 4.
                composableLambda.invoke(paddingValues, composer, p3 and 14)
                // Closes the node opened by startReusableNode; the two must stay paired, or the
                // slot table nesting breaks.
                composerImpl.end(true)
            }
            else -> {
                val str = p1 as String
                val composer = p2
                val p3 = p3
                // Draws unless bit 0 is clear, bit 4 is set and the composer is skipping. For
                // example, p3 = 16 while skipping jumps to the group end, while p3 = 17 always
                // draws.
                if ((p3 and 17) != 16 || !(composer as ComposerImpl).isSkipping()) {
                    Icon.render(this@ContentSlot.content as ImageVector, null, null, this@ContentSlot.background, composer, 48, 4)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
        }
    }
}
