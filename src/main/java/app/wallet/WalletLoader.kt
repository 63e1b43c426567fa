/*
 * Loads the wallet screen into the shared state of the given WalletScreenModel. It marks loading,
 * refreshes the user to build a balance, and picks the package list for the selected tab. It then
 * writes one combined state update. Any exception ends loading and records an error instead.
 */
package app.wallet

import android.util.Log
import app.text.TextUtils2

class WalletLoader(private val viewModel: WalletScreenModel) {

    suspend fun load() {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true)
        try {
            val tab = viewModel.mutableState.value.selectedTab
            val userResult = viewModel.userRepository.refreshUser()
            // getOrThrow rethrows a failed refresh, so that failure ends up in the catch below; a
            // successful but null user still gives zero balances.
            val userInfo = userResult.getOrThrow()
            // Elvis binds tighter than >, so isVip is (vipLevel or 0) > 0: vipLevel 3 gives true,
            // and a null user gives false.
            val balance = WalletBalance(
                coinBalance = userInfo?.coins ?: 0,
                virtualBalance = userInfo?.coins ?: 0,
                isVip = userInfo?.vipLevel ?: 0 > 0,
            )
            val packagesData = when (tab) {
                WalletTab.RECHARGE -> app.finance.PaymentPackagesData()
                WalletTab.WITHDRAW -> app.finance.WithdrawalPackagesData()
                WalletTab.HISTORY -> app.finance.PaymentPackagesData()
            }
            val packages = when (tab) {
                WalletTab.RECHARGE, WalletTab.HISTORY -> (packagesData as? app.finance.PaymentPackagesData)?.packages ?: emptyList()
                WalletTab.WITHDRAW -> (packagesData as? app.finance.WithdrawalPackagesData)?.packages ?: emptyList()
            }
            // Only the slot for the selected tab gets the list; the other two are set empty, so
            // lists from other tabs are not kept.
            val (depositPkgs, withdrawPkgs, orderList) = when (tab) {
                WalletTab.RECHARGE -> Triple(packages, emptyList<Any>(), emptyList<Any>())
                WalletTab.WITHDRAW -> Triple(emptyList<Any>(), packages, emptyList<Any>())
                WalletTab.HISTORY -> Triple(emptyList<Any>(), emptyList<Any>(), packages)
            }
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isLoading = false,
                balance = balance,
                depositPackages = depositPkgs,
                withdrawalPackages = withdrawPkgs,
                orderList = orderList,
                currentCoins = balance.virtualBalance,
                error = null,
            )
        } catch (e: Exception) {
            Log.e("WalletViewModel", "", e)
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isLoading = false,
                error = TextUtils2.of("", e.message),
            )
        }
    }
}
