package app.wallet

import kotlinx.coroutines.CoroutineScope
import app.lambdas.AppTheme
import runtime.ObservableState

class ConsumePrimaryUrlEffect(
    val stateSource: ObservableState<WithdrawState>,
    val urlResolver: AppTheme,
    val target: WithdrawScreenModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing when no error message is pending, so rerunning the effect after the state
        // is cleared is a no-op.
        val errorMessage = stateSource.value.errorMessage ?: return
        val pendingTarget = target
        AppTheme.showMessage(urlResolver, errorMessage, null, 14)
        val c = pendingTarget.mutableState
        // The compare-and-set retry keeps concurrent updates to the state from being overwritten.
        // Mask 383 selects which fields are reset to defaults.
        while (true) {
            val value = c.value
            if (c.compareAndSet(value, WithdrawState.copyWithDefaults(value, false, 0, 0.0, null, null, null, 383))) break
        }
    }
}
