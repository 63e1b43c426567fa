/*
 * Stores the arguments for one call into either IconComposables or CardComposables and replays
 * that call whenever it is invoked as a composable Function2. Each constructor fixes kind: 0 for
 * the icon target and 1 for the card target. invoke casts target, modifier and alignment back to
 * the types that constructor accepted.
 */
package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.ComposeUtils
import shapes.BaseShape
import shapes.ExtendedColors

class ForwardingComposableLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kind: Int
    val offsetX: Float
    val offsetY: Float
    val color: Long

    /**
     * Typed Any so that one field can hold either target; the cast in invoke is correct only
     * because kind was set by the same constructor.
     */
    val target: Any
    val modifier: Modifier
    /**
     * The card constructor stores an ExtendedColors here, and the card branch casts it back before
     * the call.
     */
    val alignment: BaseShape

    constructor(target: IconComposables, modifier: Modifier.Companion, offsetX: Float, offsetY: Float, alignment: BaseShape, color: Long, flags: Int) : super(2) {
        this.kind = 0
        this.target = target
        this.modifier = modifier
        this.offsetX = offsetX
        this.offsetY = offsetY
        this.alignment = alignment
        this.color = color
    }

    constructor(target: CardComposables, modifier: Modifier, offsetX: Float, offsetY: Float, color: Long, alignment: ExtendedColors, flags: Int) : super(2) {
        this.kind = 1
        this.target = target
        this.modifier = modifier
        this.offsetX = offsetX
        this.offsetY = offsetY
        this.color = color
        this.alignment = alignment
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Neither branch checks for skipping, so every invoke forwards the call, with
                // flags built by ComposeUtils.changedFlags from a fixed constant.
                val changed = ComposeUtils.changedFlags(196609)
                (target as IconComposables).invoke(
                    modifier as Modifier.Companion,
                    offsetX,
                    offsetY,
                    alignment,
                    color,
                    composer,
                    changed,
                )
            }

            else -> {
                val changed = ComposeUtils.changedFlags(196657)
                (target as CardComposables).invoke(
                    modifier,
                    offsetX,
                    offsetY,
                    color,
                    alignment as ExtendedColors,
                    composer,
                    changed,
                )
            }
        }
    }
}
