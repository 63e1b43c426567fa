package app.ui.library

import app.browse.ProxyFilterMapper
import kotlinx.coroutines.flow.StateFlow

/** Passes the negated flag of the current state to [ProxyFilterMapper.updateFilter]. */
class CollectSettingValueJob(
    private val stateFlow: StateFlow<DetailState>,
) {
    suspend operator fun invoke() {
        // Reads the value once; later changes to isLoading are not followed by this call.
        ProxyFilterMapper.updateFilter(!stateFlow.value.isLoading)
    }
}
