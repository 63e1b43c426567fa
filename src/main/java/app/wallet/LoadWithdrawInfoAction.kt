/*
 * Fetches the withdrawal packages from viewModel.service and copies the balance, package list and
 * tips into WalletScreenModel2's state. Any previous error is cleared first, and an error message
 * is set on failure or exception.
 */
package app.wallet

import app.finance.WithdrawalPackagesData

class LoadWithdrawInfoAction(private val viewModel: WalletScreenModel2) {
    suspend fun run() {
        try {
            viewModel.mutableState.value = viewModel.state.value.copy(
                isLoading = true,
                error = null
            )

            val result = viewModel.service.getWithdrawalPackages()

            if (result.isSuccess) {
                val packages = result.getOrNull() ?: WithdrawalPackagesData()
                // A successful load resets selectedAmount to 0.0, so any earlier choice is
                // dropped.
                viewModel.mutableState.value = viewModel.state.value.copy(
                    isLoading = false,
                    selectedAmount = 0.0,
                    balance = packages.goldCoins,
                    withdrawalPackages = packages.packages,
                    withdrawalTips = packages.tips,
                    error = null
                )
            } else {
                // On failure, the earlier balance and packages stay in state; only the loading
                // flag and error change.
                viewModel.mutableState.value = viewModel.state.value.copy(
                    isLoading = false,
                    error = (result.exceptionOrNull()?.message ?: "加载提现信息失败")
                )
            }
        } catch (e: Exception) {
            viewModel.mutableState.value = viewModel.state.value.copy(
                isLoading = false,
                error = (e.message ?: "加载异常")
            )
        }
    }
}
