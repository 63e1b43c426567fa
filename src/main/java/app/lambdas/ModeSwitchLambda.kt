/*
 * Receives the transition's AnimatedScope, which is not used, and the DisplayModeValue, and
 * returns Unit. The captured values are forwarded unchanged, but delay and onEnd reach only the
 * selector, while the entry form gets startTime, onStart and the remaining selection arguments.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

/**
 * Content lambda that shows the selector for mode 0, the entry form for mode 1 and nothing for
 * any other mode, each inside its own replace group.
 */
class ModeSwitchLambda(
    val startTime: Long?,
    val delay: Long,
    val onStart: Function1<*, *>,
    val onEnd: Function1<*, *>,
    val state: states.CalendarSource,
    val range: IntRange,
    val spec: SelectionFormat,
    val scope: SelectionColors,
    val config: SelectionValidator,
) : Lambda<Any>(4), Function4<transition.AnimatedScope, DisplayModeValue, composition.ComposeContext, Int, Any> {

    override fun invoke(p1: transition.AnimatedScope, p2: DisplayModeValue, p3: composition.ComposeContext, p4: Int): Any {
        val code = (p2 as DisplayModeValue).value
        val composer = p3 as composition.ComposeContext
        when (code) {
            0 -> {
                val rc = composer as composition.ComposeContextImpl
                // Each branch has its own group key, so when the mode changes, the composer
                // replaces the earlier branch's slots instead of reusing them.
                rc.startReplaceGroup(-1870116901)
                SelectorContent.showSelector(startTime, delay, onStart, onEnd, state, range, spec, scope, config, rc, 0)
                rc.endGroup(false)
            }
            1 -> {
                val rc = composer as composition.ComposeContextImpl
                rc.startReplaceGroup(-1870098348)
                EntryContent.showEntry(startTime, onStart, state, range, spec, scope, config, rc, 0)
                rc.endGroup(false)
            }
            else -> {
                // Even the empty case opens and closes a group, so every mode leaves one group at
                // this position.
                val rc = composer as composition.ComposeContextImpl
                rc.startReplaceGroup(-2138080579)
                rc.endGroup(false)
            }
        }
        return Unit
    }
}
