package app.coroutine

/**
 * Hands [delayMillis] to the owning state together with its outer scope.
 */
internal suspend fun DeltaScope.delayedSend(delayMillis: Long) {
    // The trailing 1 is passed unchanged on every call.
    state.applyDelta(state.outerScope, delayMillis, 1)
}
