/*
 * Turns a two-argument callback into a launch of one screen-model method in the model's coroutine
 * scope. The method is chosen by the kind fixed at construction, so the caller gets nothing back
 * and the work runs asynchronously.
 */
package community2

import app.community2.ThreadDetailModel as CommunityThreadFeedModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

class ScreenActionHandler(
    private val screenModel: CommunityThreadFeedModel,
    private val kind: Int,
) : (String, Any?) -> Unit {
    override fun invoke(id: String, data: Any?): Unit = with(screenModel) {
        // The argument is cast before the coroutine is started
        when (kind) {
            0 -> {
                val enabled = data as Boolean
                screenModelScope.launch { loadItem(id, enabled) }
            }
            1 -> {
                val enabled = data as Boolean
                screenModelScope.launch { loadDetails(id, enabled) }
            }
            else -> {
                // Every kind other than 0 and 1 lands here and expects a String.
                val status = data as String
                screenModelScope.launch { saveFailure(id, status) }
            }
        }
    }
}
