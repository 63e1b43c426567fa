/*
 * Loads the withdrawal screen once, at construction: it refreshes the user, fetches withdrawal
 * packages, and publishes the result through a read-only state flow backed by an internal mutable
 * one. The two requests run one after another in the screen model's scope. A failed package
 * request keeps the coin balance but sets an empty error message, while a thrown exception leaves
 * coins unchanged and sets the exception text.
 */
package app.wallet

import android.util.Log
import app.finance.ExtensionRepository
import user.UserRepository
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class WithdrawScreenModel(
    private val paymentRepository: ExtensionRepository = Injekt.get(),
    private val userRepository: UserRepository = Injekt.get(),
) : ScreenModel {

    /**
     * Internal visibility lets code in the same module write it, while consumers observe the
     * read-only state below.
     */
    internal val mutableState = MutableStateFlow(
        WithdrawState(),
    )
    val state: StateFlow<WithdrawState> = mutableState.asStateFlow()

    init {
        screenModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            try {
                val userResult = userRepository.refreshUser()
                val withdrawalResult = paymentRepository.getWithdrawalPackages()
                // A failed user refresh still shows the packages, with zero coins
                val goldCoins = userResult.getOrNull()?.goldCoins ?: 0

                if (withdrawalResult.isSuccess) {
                    val withdrawal = withdrawalResult.getOrNull()
                    mutableState.update {
                        // A successful result with a null body still clears loading, falling back
                        // to rate 0.01 and empty lists.
                        it.copy(
                            isLoading = false,
                            goldCoins = goldCoins,
                            exchangeRate = withdrawal?.exchangeRate ?: 0.01,
                            withdrawalRules = withdrawal?.tips ?: emptyList(),
                            withdrawalPackages = withdrawal?.packages ?: emptyList(),
                            errorMessage = null,
                        )
                    }
                    Log.d("WithdrawScreenModel", "" + withdrawal?.packages?.size + "")
                } else {
                    Log.e("WithdrawScreenModel", "", withdrawalResult.exceptionOrNull())
                    // Rate and package lists stay at their current values.
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            goldCoins = goldCoins,
                            errorMessage = "",
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("WithdrawScreenModel", "", e)
                mutableState.update {
                    // Coins keep their prior value here even if the user refresh had already
                    // succeeded.
                    it.copy(
                        isLoading = false,
                        errorMessage = "" + e.message,
                    )
                }
            }
        }
    }
    override fun onDispose() { }
}
