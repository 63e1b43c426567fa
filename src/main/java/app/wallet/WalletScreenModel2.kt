/*
 * Screen model for WithdrawalUiState, starting with empty lists and nulls. It resolves
 * ExtensionRepository through Injekt, then launches LoadWithdrawInfoAction in screenModelScope
 * when created.
 */
package app.wallet

import app.finance.ExtensionRepository
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt

class WalletScreenModel2 : StateScreenModel<WithdrawalUiState>(
    WithdrawalUiState(false, 0, 0.0, emptyList(), emptyList(), null, null),
) {

    val service: ExtensionRepository = Injekt.getInstance(
        WalletServiceTypeReference().type,
    )

    init {
        screenModelScope.launch {
            LoadWithdrawInfoAction(this@WalletScreenModel2).run()
        }
    }

}
