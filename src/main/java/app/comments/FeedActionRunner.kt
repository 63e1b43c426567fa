/*
 * Turns a tap on a feed post into a background toggle. Reason 0 launches a like toggle and any
 * other reason launches a favorite toggle, each in the screen model's scope.
 */
package app.comments

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

private class FeedActionRunner(
    private val `this$0`: CommunityScreenModel,
    private val `$post`: Post,
    private val `$reason`: Int
) : () -> Unit {
    override fun invoke(): Unit {
        when (`$reason`) {
            0 -> {
                // A blank rawId ends the call before anything is launched. The other branch
                // repeats this check.
                val id = `$post`.rawId.takeIf { it.isNotBlank() } ?: return
                `this$0`.screenModelScope.launch { PostLikeToggleTask(`this$0`, id)() }
            }
            else -> {
                val id = `$post`.rawId.takeIf { it.isNotBlank() } ?: return
                `this$0`.screenModelScope.launch { FavoriteToggleTask(`this$0`, id).run() }
            }
        }
    }
}
