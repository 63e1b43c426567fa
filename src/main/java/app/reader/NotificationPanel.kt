package app.reader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The notification permission row that the permission sheet (app.permission.PermissionScaffold) shows, as the
 * [NotificationPanelContent] lambda's kind 1 draws it: its state, and a tap that asks for the other state.
 */
@Composable
fun NotificationPanelContent(onToggle: (Boolean) -> Unit, notify: Boolean) {
    val colors = MaterialTheme.colorScheme
    val muted = if (notify) colors.onSurfaceVariant else colors.onErrorContainer
    Row(Modifier.fillMaxWidth().clickable { onToggle(!notify) }.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            if (notify) Icons.Filled.Notifications else Icons.Filled.NotificationsOff, "通知状态", Modifier.size(48.dp),
            if (notify) colors.primary else colors.error,
        )
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            Text(
                if (notify) "通知权限已开启" else "通知权限已关闭", color = if (notify) colors.onSurface else colors.onErrorContainer,
                fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(4.dp))
            Text(if (notify) "您将收到应用的推送通知" else "点击前往系统设置开启通知权限", color = muted, style = MaterialTheme.typography.bodyMedium)
        }
        if (!notify) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "前往设置", Modifier.size(24.dp), muted)
    }
}
