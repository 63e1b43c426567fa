/*
 * Emits one of four layouts, chosen by an integer kind fixed at construction. Constructors store
 * their arguments in five untyped fields, and invoke casts them back for its branch: a titled lazy
 * list with scroll-edge dividers, TaskGroup, ItemSplitter, or a row of three action buttons.
 */
package app.ui7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.handlers.ConfirmAction
import app.lazylist.SwitchLambda
import app.model.SplitOptions
import stats.ItemSplitter
import app.notify.confirmLabel
import app.notify.dismissLabel
import app.notify.leadingActionLabel
import app.screens.RunBothAction
import app.ui.screens.BlockList
import app.ui7.ActionButton
import welfare2.TaskGroup

/**
 * Every field is Any? so one class serves all layouts; kind alone decides how items, title,
 * callback and extra are read.
 */
class ContentLambda private constructor(
    private val kind: Int,
    private val items: Any?,
    private val title: Any?,
    private val callback: Any?,
    private val extra: Any?,
) {

    /**
     * Lets the caller pick kind directly; any value other than 0, 1 or 2 selects the button row.
     */
    constructor(title: Any?, items: Any?, callback: Function<*>?, extra: Any?, kind: Int) :
        this(kind, items, title, callback, extra)

    /**
     * Fixes kind at 1 whatever flags holds.
     */
    constructor(items: List<*>?, title: List<*>?, callback: List<*>?, extra: Function1<*, *>?, flags: Int) :
        this(1, items, title, callback, extra)

    /**
     * Fixes kind at 2, matching the ItemSplitter branch, which reads items as a no-argument
     * function and title as a String.
     */
    constructor(items: (() -> Unit)?, callback: Function1<*, *>?, extra: SplitOptions?, title: String?, flags: Int) :
        this(2, items, title, callback, extra)

    @Composable
    operator fun invoke() {
        // Each cast throws ClassCastException when a field's runtime class does not match, so a
        // constructor and kind mismatch fails during composition.
        when (kind) {
            0 -> {
                Column {
                    if (title != null) {
                        // A null title omits the header; otherwise it must be a String.
                        Text(title as String, Modifier.padding(bottom = 8.dp))
                    }
                    Box {
                        val listState = rememberLazyListState()
                        val items2 = items as List<*>
                        val callback2 = callback as Function3<*, *, *, *>
                        val block = extra as BlockList
                        // The content is remembered against items and callback only, so a changed
                        // extra alone keeps the earlier SwitchLambda and its block.
                        LazyColumn(
                            state = listState,
                            content = remember(items2, callback2) { SwitchLambda(items2, block, callback2, 7) }
                        )
                        // Dividers hint that the list can scroll further up or down.
                        if (listState.canScrollBackward) {
                            HorizontalDivider(Modifier.align(Alignment.TopCenter))
                        }
                        if (listState.canScrollForward) {
                            HorizontalDivider(Modifier.align(Alignment.BottomCenter))
                        }
                    }
                }
            }

            1 -> {
                TaskGroup(
                    items as List<*>,
                    title as List<*>,
                    callback as List<*>,
                    extra as Function1<String, Unit>
                )
            }

            2 -> {
                ItemSplitter(
                    items as () -> Unit,
                    callback as Function1<String, Unit>,
                    extra as SplitOptions,
                    title as String
                )
            }

            else -> {
                Row {
                    // Here title carries the hide action and items the second action, whatever the
                    // field names suggest.
                    val onHide = title as () -> Unit
                    val block = items as () -> Unit
                    ActionButton(
                        remember(onHide, block) { RunBothAction(onHide, block, 16) },
                        content = leadingActionLabel
                    )
                    // The weighted spacer takes the free width, pushing the dismiss and confirm
                    // buttons to the row's end.
                    Spacer(Modifier.weight(1f))
                    ActionButton(
                        onHide,
                        content = dismissLabel
                    )
                    val onConfirm = callback as Function2<*, *, *>
                    // The cast of extra to MutableState runs inside remember, so it is evaluated
                    // only when onHide or onConfirm change.
                    ActionButton(
                        remember(onHide, onConfirm) { ConfirmAction(onHide, onConfirm, extra as MutableState<*>, 1) },
                        content = confirmLabel
                    )
                }
            }
        }
    }
}
