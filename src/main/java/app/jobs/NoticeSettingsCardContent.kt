/*
 * Builds the notification settings card contents: a column of four push category rows, a clickable
 * row that shows whether the system notification permission is on, and a fixed tips row.
 * Everything comes in as arguments. The category flags and isLoading come from the caller's state,
 * and each tap goes back out through a callback, so none of these functions keeps state of its
 * own.
 */
package app.jobs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.MenuBook
import androidx.compose.material.icons.outlined.Recommend
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The notification settings card's content (NoticeSettingsContent): a row a push category, each
 * switched by its callback (JobLauncher 0..3), all disabled while a change is being saved.
 */
@Suppress("UNUSED_PARAMETER")
fun NoticeSettingsCardContent(
    settings: PushSettings,
    isLoading: Boolean,
    onNewChapter: () -> Unit,
    onRecommend: () -> Unit,
    onActivity: () -> Unit,
    onSystem: () -> Unit,
    changed: Int,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The rows follow PushSettings' order, and each one gets its own flag and callback plus
        // the shared isLoading.
        NoticeItemRow(Icons.Outlined.MenuBook, "新章节提醒", "书架中的漫画更新时通知", settings.newChapterEnabled, isLoading, onNewChapter)
        NoticeItemRow(Icons.Outlined.Recommend, "推荐通知", "为您推荐的漫画", settings.recommendEnabled, isLoading, onRecommend)
        NoticeItemRow(Icons.Outlined.Campaign, "活动通知", "福利与活动消息", settings.activityEnabled, isLoading, onActivity)
        NoticeItemRow(Icons.Outlined.Settings, "系统通知", "公告与账号消息", settings.systemEnabled, isLoading, onSystem)
    }
}

/**
 * The permission card's row (the compiled lambda app.reader.NotificationPanelContent kind 1, which
 * Kotlin can't compile: it hands a Composer to composables): the state's icon, title and hint, and
 * while notifications are off an arrow to the system settings.
 */
@Composable
fun NoticeStatus(enabled: Boolean, onClick: () -> Unit) {
    // clickable comes before padding, so the 20 dp padding is part of the tap area; the row takes
    // clicks whether or not the permission is on.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
        // Read once and used for the icon tint, both texts and the arrow.
        val colors = MaterialTheme.colorScheme
        // When enabled, this shows the Notifications icon tinted primary; when disabled, the
        // NotificationsOff icon tinted with the error colour.
        Icon(
            if (enabled) Icons.Filled.Notifications else Icons.Filled.NotificationsOff,
            contentDescription = "通知状态",
            modifier = Modifier.size(48.dp),
            tint = if (enabled) colors.primary else colors.error,
        )
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the texts all the width that the icon and arrow leave, which pushes the
        // arrow to the end of the row.
        Column(Modifier.weight(1f)) {
            // The title and the hint change their text and colour together with enabled; when off,
            // both use onErrorContainer.
            Text(
                if (enabled) "通知权限已开启" else "通知权限已关闭",
                color = if (enabled) colors.onSurface else colors.onErrorContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                if (enabled) "您将收到应用的推送通知" else "点击前往系统设置开启通知权限",
                color = if (enabled) colors.onSurfaceVariant else colors.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The arrow appears only while the permission is off, but onClick is called in both
        // states.
        if (!enabled) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "前往设置", modifier = Modifier.size(24.dp), tint = colors.onErrorContainer)
        }
    }
}

/**
 * The tips card's row (the compiled lambda app.navigation2.ComposeContentLambda kind 15, which
 * Kotlin can't compile: it hands a Composer to composables).
 */
@Composable
fun NoticeTips() {
    // Takes no parameters: an info icon sits beside a heading and a three-bullet text.
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Outlined.Info, contentDescription = "提示", modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onSurface)
        Spacer(Modifier.width(12.dp))
        Column {
            Text("温馨提示", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(4.dp))
            // The bullets are one string split by newline characters, so they wrap as a single
            // text block.
            Text(
                "• 关闭推送后，您将无法及时收到相关通知\n• 您可以随时调整各类推送的开关状态\n• 系统通知权限关闭后，所有推送都将失效",
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
