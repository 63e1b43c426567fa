package feedback

import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FeedbackModel : ScreenModel {
    /**
     * The first value shows loading with more expected, so a collector that reads before init has
     * finished sees a spinner.
     */
    private val _state = MutableStateFlow(FeedbackRecordsState(true, false, emptyList<Any?>(), true, null))
    val state : StateFlow<FeedbackRecordsState> = _state.asStateFlow()

    init {
        // Straight after that, the state is set to loaded, empty and with no more pages, so the
        // list always starts empty.
        _state.value = _state.value.copy(
            isLoading = false,
            isLoadingMore = false,
            records = emptyList<Any?>(),
            hasMore = false,
            error = null
        )
    }

    /**
     * Pull to refresh: the records come from nowhere but this model, so the list is set loaded and
     * empty again, as at the start.
     */
    fun refresh() {
        _state.value = _state.value.copy(isLoading = false, isLoadingMore = false, records = emptyList<Any?>(), hasMore = false, error = null)
    }

    /** The next page: there is none while hasMore is false, which this model never sets. */
    fun loadMore() {
        if (!_state.value.hasMore || _state.value.isLoadingMore) return
    }
}
