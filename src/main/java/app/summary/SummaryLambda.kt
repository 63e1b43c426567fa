/*
 * Draws the invite totals from InviteState.inviteInfo as a padded row of label-and-value columns.
 */
package app.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.invite.InviteState

/** The counts inside InviteItemLambda's summary card (kind 18, the one its caller passes): invited users and the coins they gave. */
class SummaryLambda(private val state: InviteState, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each pair holds a label and its count. Because every Column has weight(1f), the two
            // pairs each take half the row's width, with 12 dp between them.
            listOf("累计邀请" to state.inviteInfo.totalInvites, "获得奖励" to state.inviteInfo.totalReward).forEach { (label, value) ->
                Column(Modifier.weight(1f)) {
                    // The label is small text above its number.
                    Text(label, style = MaterialTheme.typography.bodySmall)
                    // The value is converted with toString and drawn larger than its label, in the
                    // primary colour.
                    Text(value.toString(), style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}
