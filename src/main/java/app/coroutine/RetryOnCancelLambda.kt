package app.coroutine

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.pointer.awaitPointersUp
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/**
 * Runs [block] repeatedly while [context] is active, waiting for all pointers to be released after
 * each run. A cancellation is rethrown only once [context] is no longer active.
 */
internal suspend fun AwaitPointerEventScope.retryOnCancel(
    context: CoroutineContext,
    block: suspend AwaitPointerEventScope.() -> Unit,
) {
    // Checked again after each run, so an inactive context ends the loop without a throw.
    while (context.isActive) {
        try {
            block()
            awaitPointersUp()
        } catch (error: CancellationException) {
            // A cancellation while the context is still active counts as an interrupted gesture:
            // it is swallowed and the loop waits for release before retrying.
            if (!context.isActive) {
                throw error
            }
            awaitPointersUp()
        }
    }
}
