package welfare

import kotlinx.collections.immutable.ImmutableList as ItemList

private class UpdateUserLambda(private val viewModel: WelfareViewModel) {
    suspend operator fun invoke(userInfo: ItemList<*>) {
        viewModel.mutableLoadState.value = userInfo
    }
}
