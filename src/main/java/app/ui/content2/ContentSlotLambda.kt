/*
 * Adapts a four-argument content slot into a call to LoadThreadContinuation.render, passing the
 * shown flag and modifier along with fixed null and false values.
 */
package app.ui.content2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lambdas.LoadThreadContinuation

object ContentSlotLambda : Function4<Boolean, Modifier, Composer, Int, Unit> {
    override fun invoke(shown: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        // Recompute the changed flags for the two slot arguments before deciding whether to skip.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(shown)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        // Skips only when both arguments read as unchanged, bit 1 is clear and bit 128 is set; for
        // example, a dirty value of 146 skips.
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            LoadThreadContinuation.render(
                shown,
                null,
                modifier,
                false,
                null,
                composer,
                dirty and 14 or 48 or (dirty shl 3 and 896),
                56
            )
        }
    }
}
