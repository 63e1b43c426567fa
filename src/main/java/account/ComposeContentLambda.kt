/*
 * Draws one of two card bodies from a kind code, an untyped value and a single click handler. Kind
 * 27 casts value to InviteInfo and shows the code, the reward and a share button. Every other kind
 * casts value to a list, hands it to ListItems and appends a load-more button. The caller must
 * pair kind with a value of the matching type, because otherwise the cast throws
 * ClassCastException.
 */
package account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.invite.InviteInfo
import app.invite.ListItems

/**
 * The card contents that app/invite's SectionLambda (kind 27: the invite info, [onClick] shares it) and
 * ListLambda (kind 28: the invited users, [onClick] loads more) draw inside their cards.
 */
class ComposeContentLambda(@JvmField val kind: Int, @JvmField val value: Any?, @JvmField val onClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        // Any kind other than 27 takes the list branch, not only 28.
        when (kind) {
            27 -> {
                val info = value as InviteInfo
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("我的邀请码", style = MaterialTheme.typography.titleMedium)
                    // Only an empty code shows "--". A code made only of spaces is shown as it is,
                    // because ifEmpty does not trim.
                    Text(info.inviteCode.ifEmpty { "--" }, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
                    Text("邀请好友注册，双方可获得 ${info.inviteReward} 金币奖励", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    Button(onClick, Modifier.fillMaxWidth()) { Text("分享") }
                }
            }
            else -> {
                // The cast only checks for List<*>, so the types of the elements are not checked
                // here.
                ListItems(value as List<*>)
                TextButton(onClick, Modifier.fillMaxWidth()) { Text("加载更多") }
            }
        }
    }
}
