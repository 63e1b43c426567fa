/*
 * Feeds each debounced request into a mode 0 collector, which compares the token state with the
 * view model's loaded flag.
 */
package welfare

internal class CollectStateLambda(private val viewModel: WelfareViewModel) {
    suspend operator fun invoke() {
        viewModel.debouncedRequests.collect(WelfareStateCollector(viewModel, 0))
    }
}
