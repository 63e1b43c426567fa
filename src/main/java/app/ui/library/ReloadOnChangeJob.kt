package app.ui.library

/** Reloads the screen model for a signal from [stateEvents]. */
class ReloadOnChangeJob(
    private val viewModel: DetailViewModel,
) {
    /**
     * The signal carries no data; every signal causes one reload.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") ignored: Unit) {
        viewModel.reload()
    }
}
