package app.ui.library

/** Copies the received flag into the screen state. */
class ToggleStateUpdater(
    private val viewModel: DetailViewModel,
) {
    /**
     * Retries until compareAndSet wins, so a concurrent state update is never lost; only isLoading
     * changes.
     */
    suspend operator fun invoke(value: Boolean) {
        val flow = viewModel.mutableState
        while (true) {
            val prev = flow.value
            if (flow.compareAndSet(prev, prev.copy(isLoading = value))) break
        }
    }
}
