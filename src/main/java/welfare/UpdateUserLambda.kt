package welfare

private class UpdateUserLambda(private val viewModel: WelfareViewModel) {
    suspend operator fun invoke(userInfo: account.ItemList) {
        viewModel.mutableLoadState.value = userInfo
    }
}
