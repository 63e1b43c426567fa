/*
 * Renders Border with the captured flag, block and default flags for the given composer, forcing
 * the lowest bit of changedFlags on and ignoring the incoming int argument.
 */
package app.compose.lambdas

import runtime.ChangedFlags
import runtime.Composer
import app.notify.Border

public class ContentLambda(
    @JvmField public val flag: Boolean,
    @JvmField public val block: () -> Unit,
    @JvmField public val changedFlags: Int,
    @JvmField public val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    public override fun invoke(p1: Composer?, p2: Int) {
        Border.render(flag, block, p1, ChangedFlags.update(changedFlags or 0b1), defaultFlags)
    }
}
