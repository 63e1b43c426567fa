package app.invite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyItemRenderer(
    val kind: Int,
    val state: InviteState) {

    // Content of a single lazy list item; kind selects which part of the state is shown
    @Composable
    fun LazyItemScope.Render() {
        // Kind 0 renders the stats, and any other value renders the invite info.
        when (kind) {
            0 -> InviteStatsItem(state.stats)
            else -> InviteInfoItem(state.inviteInfo)
        }
    }
}
