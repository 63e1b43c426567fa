/*
 * Turns a stored scope, source, index and kind into a no-argument callback. Each invoke starts a
 * new coroutine in scope, built by q_2, e0_2 or h0_2 from the same source and index.
 */
package app.ui

import app.ui2.e0_2
import app.ui2.h0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch

/**
 * Launches one of three coroutines for [source] and [index] in [scope]; [kind] selects which.
 */
class LaunchFunction0(val scope: ContextScope, val source: l0.e_2, val index: Int, val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kinds 0 and 1 pick the first two builders. Any other value, negatives included, falls to
        // h0_2.
        when (kind) {
            0 -> {
                scope.launch(block = q_2(source, index, null) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                scope.launch(block = e0_2(source, index, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                scope.launch(block = h0_2(source, index, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
