/*
 * Wraps a board-loading action over the scope, progress holder and two states in a scoped block,
 * then runs it in the scope's context.
 */
package app.ui

import app.coroutine.ScopedBlock
import app.notify.AppUtils
import input.CoroutineScopeHolder
import state.MutableState
import state.ProgressHolder

suspend fun runWithScope(scope: CoroutineScopeHolder, store: ProgressHolder, first: MutableState, second: MutableState) {
    val action = BoardLoadLambda(scope, store, first, second)
    AppUtils.runInContext(scope, ScopedBlock(action, null))
}
