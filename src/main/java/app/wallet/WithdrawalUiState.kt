/*
 * Holds the withdrawal application's state as one immutable value, and the two user events that
 * change it. A screen reads the state and sends SelectAmount or Submit. Whatever handles those
 * events produces a new copy, with error and successMessage carrying the last outcome.
 * frozenAmount and records have defaults, so they can be left out.
 */
package app.wallet

import app.finance.WithdrawalHistoryModel
import app.finance.WithdrawalPackageModel

/**
 * The withdrawal application: the balance, the amounts that can be asked for (the chosen one as
 * [selectedAmount] yuan), the tips, and the outcome of the last application ([successMessage] or [error]).
 */
data class WithdrawalUiState(
    val isLoading: Boolean,
    val balance: Int,
    val selectedAmount: Double,
    val withdrawalPackages: List<WithdrawalPackageModel>,
    val withdrawalTips: List<WithdrawalTip>,
    val error: String?,
    val successMessage: String?,
    val frozenAmount: Double = 0.0,
    val records: List<WithdrawalHistoryModel> = emptyList(),
) {
    /** The error as the result dialog reads it. */
    val errorMessage: String? get() = error
}

/** What the withdrawal application's user does. */
sealed interface WithdrawalEvent {
    /**
     * The amount is a Double in yuan, the same unit as selectedAmount, while balance is an Int.
     */
    data class SelectAmount(val amount: Double) : WithdrawalEvent

    /** Applies for the chosen amount with the withdrawal password. */
    data class Submit(val password: String) : WithdrawalEvent
}
