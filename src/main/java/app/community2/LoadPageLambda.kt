/*
 * Loads one given page in replace mode (append = false), setting loading on the screen model's
 * state before it asks for that page's items.
 */
package app.community2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadPageLambda(
    val owner: CommunityReplyInboxScreenModel,
    val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mutableState.update { current ->
            current.copy(loading = true)
        }
        owner.loadItems(page, append = false)
    }
}
