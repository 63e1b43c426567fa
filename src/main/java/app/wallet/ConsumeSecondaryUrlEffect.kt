package app.wallet

import kotlinx.coroutines.CoroutineScope
import app.lambdas.AppTheme
import runtime.ObservableState

class ConsumeSecondaryUrlEffect(
    val stateSource: ObservableState<WithdrawState>,
    val urlResolver: AppTheme,
    val target: WithdrawScreenModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns early when there is no success message, so the effect only acts once per
        // message.
        val successMessage = stateSource.value.successMessage ?: return
        val pendingTarget = target
        AppTheme.showMessage(urlResolver, successMessage, null, 14)
        val c = pendingTarget.mutableState
        // The loop retries the compare-and-set until it wins. Mask 255 differs from the error
        // effect's 383, so a different set of fields is reset.
        while (true) {
            val value = c.value
            if (c.compareAndSet(value, WithdrawState.copyWithDefaults(value, false, 0, 0.0, null, null, null, 255))) break
        }
    }
}
