package account

// Account cancellation state data class
data class AccountCancellationState(
    val agreedToTerms: Boolean,
    val isLoading: Boolean,
    val errorMessage: String?,
    val cancellationSuccess: Boolean,
)
