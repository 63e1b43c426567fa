/*
 * Replaces mutableLoadState with the given list; a list of any element type is accepted.
 */
package welfare

import kotlinx.collections.immutable.ImmutableList

private class UpdateUserLambda(private val viewModel: WelfareViewModel) {
    suspend operator fun invoke(userInfo: ImmutableList<*>) {
        viewModel.mutableLoadState.value = userInfo
    }
}
