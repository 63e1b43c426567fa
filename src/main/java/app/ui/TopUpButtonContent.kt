/*
 * Renders one of two fixed text labels in a Compose scope, chosen by variant. Both branches take
 * the text color from colorScheme.textColor and a style read from LocalExtendedColors through the
 * composer. Each skips its group when the flags test passes and the composer is skipping, and
 * emits the text otherwise.
 */
package app.ui

import androidx.compose.foundation.layout.a_2
import app.layout.ButtonScope
import app.layout.CardScope
import app.lambdas.ColorScheme2
import app.material.ExtendedColors
import app.material.LocalExtendedColors
import app.material.Text2
import app.modifier.ModifierCompanion
import app.runtime.Composer
import app.runtime.ComposerImpl

// Composable content of the top-up screen: variant 0 is the save button label,
// any other variant is the title of the amount card.
class TopUpButtonContent(
    val colorScheme: ColorScheme2,
    val variant: Int,
) : Function3<Any, Composer, Int, Unit> {
    /**
     * scope is cast per branch to ButtonScope or CardScope, so a scope of the other type throws
     * ClassCastException even though the cast value is never used.
     */
    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                val shellScope = scope as ButtonScope
                // The group is skipped only when the flags test and the composer's skipping state
                // both hold; otherwise the label is emitted again.
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The button label uses labelStyle from the extended colors, while the card
                    // title below uses titleStyle.
                    val labelStyle = ((composer as ComposerImpl).consume(LocalExtendedColors) as ExtendedColors).labelStyle
                    Text2.text(
                        "保存", null, colorScheme.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, composer, 6, 0, 65530,
                    )
                }
            }
            else -> {
                val shellScope = scope as CardScope
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val sheetStyle = ((composer as ComposerImpl).consume(LocalExtendedColors) as ExtendedColors).titleStyle
                    // Unlike the button label, the card title passes a modifier built from
                    // ModifierCompanion.INSTANCE and 16.
                    Text2.text(
                        "选择充值金额",
                        a_2.n(ModifierCompanion.INSTANCE, 16), colorScheme.textColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, sheetStyle, composer, 54, 0, 65528,
                    )
                }
            }
        }
    }
}
