package app.paging

import app.compose.BasePageLoader

/**
 * Load state of each kind of load.
 *
 * @param refresh state of refresh loads.
 * @param prepend state of prepend loads.
 * @param append state of append loads.
 */
data class LoadStates(
    val refresh: BasePageLoader,
    val prepend: BasePageLoader,
    val append: BasePageLoader,
) {
    init {
        if (refresh !is StringResources && append !is StringResources) {
            prepend is StringResources
        }
        if (refresh is UserHomeViewModel && append is UserHomeViewModel) {
            prepend is UserHomeViewModel
        }
    }

    companion object {
        /** Instance with all three states set to [UserHomeViewModel.DEFAULT]. */
        @JvmField
        val IDLE = LoadStates(
            refresh = UserHomeViewModel.DEFAULT,
            prepend = UserHomeViewModel.DEFAULT,
            append = UserHomeViewModel.DEFAULT,
        )
    }
}
