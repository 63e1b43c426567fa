/*
 * Works as a single (Any?) -> Unit callback whose behaviour is fixed by the integer kind given at
 * construction, so one class can serve many event handlers that write into one shared
 * MutableState. Most kinds cast the argument to the type their state expects and store it,
 * sometimes after trimming or length-checking it. Kinds 4, 5, 13, 16 and 17 pass the state and
 * argument to helpers on other objects. Kinds 1 and 2 fill a grid with one entry per option.
 * Passing an argument of the wrong type for a kind makes its cast throw.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.events.Event
import app.forms.FormActions
import app.navigation2.BoardModel
import app.navigation2.FlowHelpers
import community2.CommunityThreadDetailScreen
import community2.CommunityThreadFeedScreen

class StateSetter(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {

    // Always behaves as kind 20; the second argument is ignored
    constructor(state: MutableState<Any?>, marker: Long) : this(state, 20)

    override operator fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                // Used as a Canvas onDraw by ResetStateSideEffect; the value is read at each draw,
                // and a null state draws nothing.
                val d = p1 as DrawScope
                (state.value as b2.w_2?)?.let { d.q(it.a) }
                return Unit
            }

            1 -> {
                val grid = p1 as j0.i_2
                // Kinds 1 and 2 differ only in their source list and the index given to ItemKey
                // and ChoiceItemContent. The grid gets exactly items.size entries, so an empty
                // list adds none.
                val items = options
                grid.q(
                    items.size,
                    ItemKey(items, 0),
                    composableLambdaInstance(699646206, true, ChoiceItemContent(items, state, 0))
                )
                return Unit
            }

            2 -> {
                val grid = p1 as j0.i_2
                val items = DefaultSource.defaults
                grid.q(
                    items.size,
                    ItemKey(items, 1),
                    composableLambdaInstance(699646206, true, ChoiceItemContent(items, state, 1))
                )
                return Unit
            }

            3 -> { state.value = p1 as String; return Unit }
            // The helper's result is returned directly, so the state update is left entirely to
            // it.
            4 -> return CommunityThreadDetailScreen.toggleLinkedItem(state, p1 as Event)
            5 -> return CommunityThreadFeedScreen.onLinkedMangaToggled(state, p1 as Event)
            6 -> { state.value = p1 as String; return Unit }
            7 -> { state.value = p1 as Boolean; return Unit }
            // Line breaks are removed before truncating, so they do not count toward the 20
            // characters; for example "ab\r\ncd" is stored as "abcd".
            8 -> { state.value = (p1 as String).replace(Regex("[\\r\\n]+"), "").take(20); return Unit }
            9 -> { state.value = p1 as Int; return Unit }
            10 -> { state.value = (p1 as String).take(100); return Unit }
            11 -> { state.value = p1 as Boolean; return Unit }
            12 -> { state.value = p1 as String; return Unit }
            13 -> return FormActions.filterDigitsAction(state, p1 as String)

            // Kinds 14 and 15 behave identically.
            14, 15 -> {
                BoardModel.Default
                state.value = p1 as Boolean
                return Unit
            }
            16 -> return FlowHelpers.handleValueChange(state, p1 as i3.c0_2)
            17 -> return FlowHelpers.handleInputChange(state, p1 as i3.c0_2)
            18 -> { state.value = p1 as Boolean; return Unit }

            19 -> {
                p1 as Boolean
                // Toggles the stored flag and ignores the argument's value. The state must already
                // hold a Boolean, or this cast throws.
                state.value = !(state.value as Boolean)
                return Unit
            }

            20 -> { state.value = p1 as c3.n0_2; return Unit }
            21 -> { state.value = p1 as String; return Unit }
            22 -> { state.value = p1 as String; return Unit }
            // Input that is too long is rejected rather than trimmed. A 12-character string leaves
            // the previous value in place.
            23 -> { (p1 as String).let { if (it.length <= 11) state.value = it }; return Unit }
            24 -> { (p1 as String).let { if (it.length <= 6) state.value = it }; return Unit }
            25 -> { state.value = p1 as String; return Unit }
            26 -> { (p1 as String).let { if (it.length <= 6) state.value = it }; return Unit }
            27 -> { state.value = p1 as String; return Unit }
            28 -> { state.value = p1 as String; return Unit }
            else -> { (p1 as String).let { if (it.length <= 6) state.value = it }; return Unit }
        }
    }
}
