/*
 * Renders one of three composable bodies, chosen by kind, each time the composer invokes it. kind
 * 0 wraps a RowContentLambda and hands it to ButtonShape.provideStyle with the current typography.
 * kind 1 builds a Surface.button from a remembered IndexedContinuation and a LabelLambda. Any
 * other kind passes color, state and label to ComposeEffects.provide. state and label are stored
 * as Any? and cast on every call to the type the chosen branch expects, so the constructor
 * arguments must match kind.
 */
package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import buttons.LabelLambda
import composable.ComposableLambdas
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import layout.ContentPadding
import material.ComposeEffects
import providers.RowContentLambda
import resources.ButtonShape

/**
 * A state or label of the wrong type for kind is not rejected here; the cast in invoke throws only
 * when that branch runs.
 */
class ComposableActionLambda(
    val kind: Int,
    val color: Long,
    val state: Any?,
    val label: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // All three branches use the same skip rule: when the low two bits of changed
                // equal 2 and the composer reports skipping, the body is skipped with
                // skipToGroupEnd and the previous output is kept.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typographyLocal = TypographyLocals.localTypography
                    // The typography is read through composer.consume, so this branch uses the
                    // value provided by the nearest enclosing composition local, and only its
                    // defaultStyle is passed on.
                    val textStyle = (composer.consume(typographyLocal) as TypographySet).defaultStyle
                    val content = ComposableLambdas.composableLambda(
                        1327513942,
                        composer,
                        RowContentLambda(6, state as ContentPadding?, label as Function3<*, *, *, *>?),
                    )
                    ButtonShape.provideStyle(color, textStyle, content, composer, 384)
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val shape = ButtonStyles.contentPadding
                    val contentColor = ButtonStyles.colors(color, composer)
                    val host = state as ActionHost?
                    val changed = composer.changed(host)
                    var value = composer.rememberedValue()
                    // Remember pattern keyed on host: the IndexedContinuation is rebuilt only when
                    // host differs from the previous composition or the slot is still empty, so an
                    // unchanged host reuses the same instance.
                    if (changed || value === Composer.Companion.Empty) {
                        value = IndexedContinuation(host, 1)
                        composer.updateRememberedValue(value)
                    }
                    Surface.button(
                        value as Function0<*>,
                        null,
                        false,
                        null,
                        contentColor,
                        null,
                        ComposableLambdas.composableLambda(
                            521110564,
                            composer,
                            LabelLambda(label as String?, 1),
                        ),
                        composer,
                        805306368,
                        0x1EE,
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch uses no typography and no remembered value; color, state and
                    // label go straight through after their casts.
                    ComposeEffects.provide(
                        color,
                        state as TextStyle?,
                        label as Function2<*, *, *>?,
                        composer,
                        0,
                    )
                }
            }
        }
    }
}
