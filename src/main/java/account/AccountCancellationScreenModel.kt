/*
 * Drives the account cancellation screen by holding an AccountCancellationState that starts with
 * every flag false and no error, changing it only through mutableState.update. cancelAccount calls
 * the injected LegacyUserApi on screenModelScope and folds the result into either success or an
 * error message, while updateState lets the UI apply any other change.
 */
package account

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import account2.LegacyUserApi
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt

// Account cancellation screen model
class AccountCancellationScreenModel : StateScreenModel<AccountCancellationState>(
    AccountCancellationState(
        agreedToTerms = false,
        isLoading = false,
        errorMessage = null,
        cancellationSuccess = false,
    ),
) {
    val deleteAccount:LegacyUserApi = Injekt.getInstance(DeleteAccountTypeRef().type)

    fun cancelAccount() {
            screenModelScope.launch {
                val response=deleteAccount.rejectAsRemoved()
                response.fold(
                    onSuccess = {
                        mutableState.update {
                            // Both outcomes clear isLoading, so a spinner set elsewhere stops
                            // either way.
                            it.copy(cancellationSuccess=true,isLoading=false)
                        }
                    },
                    onFailure = { error ->
                        mutableState.update {
                            // A fixed fallback message is used when the throwable carries none.
                            it.copy(isLoading=false,errorMessage=error.message?:"账户注销失败")
                        }
                    }
                )
            }
    }

    fun updateState(transform: (AccountCancellationState) -> AccountCancellationState) = mutableState.update(transform)
}
