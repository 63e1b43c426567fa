/*
 * Shows text through TextComponent.text with one of three semantics setups, chosen by kind. kind 0
 * replaces the text's semantics with MutableStateHolder.textSemantics through a
 * ClearAndSetSemanticsElement. kind 1 adds semantics from a ScaffoldLabel that is remembered per
 * text value. Any other kind works like kind 0 with MutableStateHolder.alignedTextSemantics and
 * also passes TextAlignStyle(3). Every branch skips its body when the low two bits of changed
 * equal 2 and the composer reports skipping.
 */
package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import foundation.ScaffoldLabel
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import semantics.SemanticsModifiers
import style.TextAlignStyle

/**
 * text is the only data carried; every kind other than 0 and 1 falls into the aligned branch.
 */
class SemanticsTextLambda(val text: String, val kind: Int) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val semantics = MutableStateHolder.textSemantics
                    val atomicInteger = SemanticsModifiers.lastIdentifier
                    // A clear-and-set semantics element drops the semantics of the node's
                    // descendants and replaces them with the given block, so accessibility
                    // services see what textSemantics sets rather than the text's own semantics.
                    val element = ClearAndSetSemanticsElement(semantics)
                    // Only text and the modifier element vary; the other arguments are the same
                    // literals that kind 1 passes.
                    TextComponent.text(
                        text,
                        element,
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
                }
            }

            1 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // changed(text) is true when text differs from the value seen here in the
                    // previous composition. A new text, or an empty slot on first composition,
                    // builds a new ScaffoldLabel; otherwise the stored one is reused.
                    val evictChanged = composer.changed(text)
                    var rememberedItem = composer.rememberedValue()
                    if (evictChanged || rememberedItem === Composer.Companion.Empty) {
                        rememberedItem =
                            ScaffoldLabel(
                                text,
                                6,
                            )
                        composer.updateRememberedValue(rememberedItem)
                    }
                    // The remembered label is cast to Function1 and applied as semantics on a
                    // fresh Modifier, not merged into a clearing element as in the other branches.
                    TextComponent.text(
                        text,
                        SemanticsModifiers.semantics(
                            modifier,
                            false,
                            rememberedItem as Function1<*, *>?,
                        ),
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
                        131068,
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val semantics2 = MutableStateHolder.alignedTextSemantics
                    val atomicInteger = SemanticsModifiers.lastIdentifier
                    val element2 = ClearAndSetSemanticsElement(semantics2)
                    // Unlike the other two branches, this one passes textAlignStyle as the tenth
                    // argument and a different final mask.
                    val textAlignStyle = TextAlignStyle(3)
                    TextComponent.text(
                        text,
                        element2,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlignStyle,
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
                        130556,
                    )
                }
            }
        }
    }
}
