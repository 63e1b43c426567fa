/*
 * Loads recharge packages for a PackageScreenModel and writes the outcome into its UI state.
 * Loading is switched on first. The repository result then either fills packages, tips, pay types
 * and description, or sets an error string, and a thrown exception also ends loading with an
 * error.
 */
package app.wallet

import app.finance.PaymentPackagesData
import app.marker.EmptyMarker

class PackageLoadCoroutine(private val screenModel: PackageScreenModel) {
    suspend fun run() {
        try {
            val current = screenModel.state.value
            screenModel.mutableUiState.value = current.copy(isLoading = true, error = null)

            val action = (screenModel.extensionManager as EmptyMarker).javaClass
            val result = screenModel.extensionManager.getPaymentPackagesData()

            if (result.isSuccess) {
                // A successful but null payload falls back to a default PaymentPackagesData.
                val data = result.getOrNull() ?: PaymentPackagesData()
                val packages = data.packages
                val tips = data.tips
                val availablePayTypes = data.availablePayTypes

                // State is read again instead of reusing current, so changes made while the
                // request ran are kept; tips ["a", "b"] give the description "a\nb".
                screenModel.mutableUiState.value = screenModel.state.value.copy(
                    isLoading = false,
                    description = tips.joinToString("\n"),
                    tips = tips,
                    rechargePackages = packages,
                    selectedIndex = 1,
                    availablePayTypes = availablePayTypes,
                    error = null
                )
            } else {
                screenModel.mutableUiState.value = screenModel.state.value.copy(
                    isLoading = false,
                    error = result.exceptionOrNull()?.message ?: "load_packages_failed"
                )
            }
        } catch (e: Exception) {
            // Falls back to network_error when the exception has no message.
            screenModel.mutableUiState.value = screenModel.state.value.copy(
                isLoading = false,
                error = e.message ?: "network_error"
            )
        }
    }
}
