/*
 * Composes a text field and hands the result to ButtonGroup.invoke. It builds the modifier, adding
 * a semantics label when selected is true and then a default minimum size. It picks the cursor
 * color from selected and wraps a DecorationBoxLambda as the decoration box. Because selected
 * drives the semantics label, the cursor color and the decoration box, all three always agree.
 */
package app.lambdas

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import com.tiegoo.xyy1.R
import composable.ComposableLambda
import composable.ComposableLambdas
import fields.ButtonGroup
import fields.FieldActions
import fields.FieldTextStyle
import foundation.ScaffoldLabel
import input.InputTransform
import interaction.ContentFilter
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import material.ComposeEffects
import resources.AboutScreen
import semantics.SemanticsModifiers

class ScaffoldContentLambda(
    val modifier: Modifier,
    val selected: Boolean,
    val colors: TextFieldColors,
    val text: String,
    val onClick: Function1<*, *>,
    val textStyle: TextStyle,
    val shape: FieldTextStyle,
    val enabled: Boolean,
    val minHeight: Int,
    val maxHeight: Int,
    val interactionSource: InputTransform,
    val contentPadding: ContentFilter,
    val content: ComposableLambda,
    val theme: Shape,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    init {
        // Loads the default field actions holder.
        val defaultActions = FieldActions.DEFAULT
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Skipped entirely when the low two bits of changed equal 2 and the composer reports
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fallbackError = AboutScreen.getStringResource(
                composer,
                R.string.default_error_message,
            )
            val disabled = ComposeEffects.alpha
            // In the error state the fallback message is attached to the semantics.
            val labelledModifier = if (selected) {
                SemanticsModifiers.semantics(
                    modifier,
                    false,
                    ScaffoldLabel(fallbackError, 10),
                )
            } else {
                modifier
            }
            // defaultMinSize applies only when the incoming constraints set no minimum, so any
            // minimum the caller puts on modifier still wins; the two TextFieldDefaults values are
            // the default minimum width and height.
            val paddedModifier = labelledModifier.defaultMinSize(
                TextFieldDefaults.paddingStart,
                TextFieldDefaults.paddingEnd,
            )

            // With selected true the brush uses colors.focusedColor, otherwise
            // colors.unfocusedColor.
            val borderColor = if (selected) {
                colors.focusedColor
            } else {
                colors.unfocusedColor
            }
            val cursorBrush = SolidColor(borderColor)

            val isEnabled = enabled
            // The decoration box gets the same text, enabled flag, interaction source, padding and
            // selected value as the field itself, plus the caller's content, the theme shape and
            // colors.
            val decorationBox = ComposableLambdas.composableLambda(
                -288211827,
                composer,
                DecorationBoxLambda(
                    text,
                    isEnabled,
                    interactionSource,
                    contentPadding,
                    selected,
                    content,
                    theme,
                    colors,
                ),
            )

            // FieldActions.DEFAULT is passed whatever the constructor arguments are, and the
            // trailing integer flags are fixed literals.
            ButtonGroup.invoke(text, onClick, paddedModifier, true, false, textStyle, shape, FieldActions.DEFAULT, isEnabled, minHeight, maxHeight, interactionSource, null, contentPadding, cursorBrush, decorationBox, composer, 0, 0x30000, 4096)
        }
    }
}
