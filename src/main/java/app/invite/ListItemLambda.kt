/*
 * Renders the entry at index of an untyped list, choosing the renderer from mode. Mode 0 draws
 * plain small secondary text, mode 1 an invite entry list item, and mode 2 an announcement. Any
 * other mode draws a recharge record. The list's element type must match the mode.
 */
package app.invite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.announcement.AnnouncementItem
import app.dto.AnnouncementPublicDto
import app.wallet.RechargeRecord
import app.wallet.RechargeScreen

/**
 * 列表条目内容，按 mode 选择渲染方式
 */
class ListItemLambda(
    private val items: List<*>,
    private val mode: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (mode) {
            0 -> {
                // If the list does not hold Strings in mode 0, this cast throws ClassCastException
                // during composition.
                val text = items[index] as String
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            1 -> {
                val entry = items[index] as InviteEntry
                // The same entry is passed to InviteEntryText twice: selector 0 fills the headline
                // and selector 1 the supporting line.
                ListItem(
                    headlineContent = { InviteEntryText(entry, 0)() },
                    supportingContent = { InviteEntryText(entry, 1)() },
                    colors = ListItemDefaults.colors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerLowest
                    ),
                )
            }
            2 -> {
                val announcement = items[index] as AnnouncementPublicDto
                AnnouncementItem(announcement)
            }
            else -> {
                // This branch catches every mode other than 0, 1 and 2, so a mode of 3 or -1
                // expects RechargeRecord elements.
                val record = items[index] as RechargeRecord
                RechargeScreen.RechargeRecordItem(record)
            }
        }
    }

}
