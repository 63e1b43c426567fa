package app.ui.library

import app.browse.ProxyFilterMapper
import kotlinx.coroutines.flow.StateFlow as e1_2

/** Passes the negated flag of the current state to [ProxyFilterMapper.updateFilter]. */
class CollectSettingValueJob(
    private val stateFlow: e1_2<DetailState>,
) {
    suspend operator fun invoke() {
        // Reads the value once; later changes to isLoading are not followed by this call.
        ProxyFilterMapper.updateFilter(!stateFlow.value.isLoading)
    }
}
