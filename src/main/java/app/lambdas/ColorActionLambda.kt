/*
 * Holds the arguments of one ColorActionButtons.ColorActionButton call. Invoking it with a
 * Composer as the first argument replays that call and returns Unit, and the second argument is
 * ignored.
 */
package app.lambdas

import composables.ComposableLambda
import modifier.ModifierCompanion
import runtime.ComposeUtils
import runtime.Composer

class ColorActionLambda(@JvmField val checked: Boolean, @JvmField val onAction: () -> Unit, @JvmField val style: ModifierCompanion, @JvmField val pressed: Boolean, @JvmField val label: ComposableLambda, @JvmField val lowColor: Long, @JvmField val highColor: Long, changed: Int): Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The cast throws ClassCastException if the first argument is neither null nor a Composer.
        ColorActionButtons.ColorActionButton(checked, onAction, style, pressed, label, lowColor, highColor, p1 as Composer?, ComposeUtils.updateChangedFlags(24577))
        return Unit
    }


}
