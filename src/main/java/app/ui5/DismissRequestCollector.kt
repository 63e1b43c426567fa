package app.ui5

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch

/** Starts the sheet state job in [scope], then passes every later snapshot of the sheet state to the dismiss action. */
class DismissRequestCollector(
    val scope: ContextScope,
    val state: e0.v_2,
    val onDismissRequest: () -> Unit,
) {
    /**
     * Launching in the outer scope lets the sheet job run alongside the collection below instead
     * of waiting behind it.
     */
    suspend operator fun invoke() {
        scope.launch { SheetStateLaunchLambda(state).invoke() }
        // The first snapshot is dropped so only later state changes reach the dismiss action;
        // collectLatest cancels a running action when a newer value arrives.
        SheetValueFlow(snapshotFlow(kotlin.collections.b_2(state, 24)).drop(1), 0).collectLatest { value ->
            DismissCollectAction(onDismissRequest).invoke(value)
        }
    }
}
