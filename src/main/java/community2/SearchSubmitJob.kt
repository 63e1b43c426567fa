/*
 * Packages a community search as a suspend function of a CoroutineScope, so it can be handed to
 * code that launches it. Each invoke forwards the stored states, api object and input to
 * screen.search with a final false.
 */
package community2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.dto.CommunityApi

/** Runs the screen's search for [input] unless the query is blank. */
public class SearchSubmitJob(
    private val screen: CommunityScreen,
    private val target: MutableState<*>,
    private val tab: MutableState<*>,
    private val page: MutableState<*>,
    private val _lockedPrev: MutableState<*>,
    private val current: MutableState<*>,
    private val signal: MutableState<*>,
    private val input: String,
    private val payloadHolder: CommunityApi
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Empty or whitespace-only input makes invoke do nothing.
        if (!input.isBlank()) {
            screen.search(target, tab, page, payloadHolder, input, _lockedPrev, current, signal, false)
        }
    }
}
