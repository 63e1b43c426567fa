@file:JvmName("ScreenComponents")

package app.invite

import androidx.compose.material3.ExperimentalMaterial3Api

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import eu.kanade.tachiyomi.util.system.toast

/** The invite page (its JVM form ScreenComponents.MainScaffold is what ScreenLambda calls): the user's code and link, counts, rules, the invited users, share and QR dialogs. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScaffold(
    state: InviteState,
    onBackClick: () -> Unit,
    onNavClick: () -> Unit,
    onShowQrCode: () -> Unit,
    onHideQrCode: () -> Unit,
    onShowShareDialog: () -> Unit,
    onHideShareDialog: () -> Unit,
    onShareToPlatform: (String) -> Unit,
    onCopyInviteCode: () -> Unit,
    onCopyInviteLink: () -> Unit,
    onShowRules: () -> Unit,
    onHideRules: () -> Unit,
    onShowRecords: () -> Unit,
    onHideRecords: () -> Unit,
    onLoadMoreRecords: () -> Unit,
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val info = state.inviteInfo
    fun copy(text: String, done: () -> Unit) {
        clipboard.setText(AnnotatedString(text))
        context.toast("已复制", Toast.LENGTH_SHORT)
        done()
    }
    fun shareTo(platform: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "我的邀请码：${info.inviteCode}\n${info.inviteUrl}")
        context.startActivity(Intent.createChooser(send, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        onShareToPlatform(platform)
    }
    AppScaffold(topBar = { AppBar("邀请好友", navigateUp = onBackClick, scrollBehavior = it) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            state.errorMessage?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            item { SheetContent(info, onShowShareDialog) }
            item { ActionLabel({ copy(info.inviteCode, onCopyInviteCode) }, ::shareTo) }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton({ copy(info.inviteUrl, onCopyInviteLink) }, Modifier.weight(1f)) { Text("复制链接") }
                    OutlinedButton(onShowQrCode, Modifier.weight(1f)) { Text("二维码") }
                }
            }
            item { TextButton(onNavClick, Modifier.fillMaxWidth()) { Text("填写邀请码") } }
            item { InviteItemLambda(state, 0)() }
            item { SectionHeader("邀请规则", state.showRules, onShowRules, onHideRules) }
            if (state.showRules) item { ListContent(state.inviteRules) }
            item { SectionHeader("邀请记录（${state.inviteInfo.totalInvites}）", state.showRecords, onShowRecords, onHideRecords) }
            if (state.showRecords) {
                item { if (state.hasMoreRecords) ClickableList(state.inviteRecords, onLoadMoreRecords) else ListItems(state.inviteRecords) }
            }
        }
    }
    if (state.showQrCode) {
        AlertDialog(
            onDismissRequest = onHideQrCode,
            confirmButton = { TextButton(onHideQrCode) { Text("关闭") } },
            title = { Text("邀请码 ${info.inviteCode}") },
            text = { Text(info.inviteUrl) },
        )
    }
    if (state.showShareDialog) {
        AlertDialog(
            onDismissRequest = onHideShareDialog,
            confirmButton = {
                TextButton({ shareTo("system") }) { Text("分享") }
            },
            dismissButton = { TextButton(onHideShareDialog) { Text("取消") } },
            title = { Text("邀请好友") },
            text = { Text("我的邀请码：${info.inviteCode}\n${info.inviteUrl}") },
        )
    }
}

/** The invite info card (SectionLambda kind 1 restarts it), drawn by the first commit's SectionLambda: [onClick] shares. */
@Composable
fun SheetContent(info: InviteInfo, onClick: () -> Unit) = SectionLambda(info, onClick)()

/** The copy-and-share card (CardLambda kind 1 restarts it), drawn by the first commit's CardLambda. */
@Composable
fun ActionLabel(onClick: () -> Unit, onAction: (String) -> Unit) = CardLambda(onClick, onAction)()

/** The invited users with 加载更多 (ListLambda kind 1 restarts it), drawn by the first commit's ListLambda. */
@Composable
fun ClickableList(items: List<*>, onClick: () -> Unit) = ListLambda(items, onClick)()

/** The invite rules (ActionLambda kind 1 restarts it): each rule's title and description through TextLambda. */
@Composable
fun ListContent(items: List<*>) {
    Column {
        items.forEach { rule ->
            ListItem(
                headlineContent = { TextLambda(rule as InviteRule, 0)() },
                supportingContent = { TextLambda(rule as InviteRule, 1)() },
            )
        }
    }
}

/** The invited users (ActionLambda kind 0 restarts it): each record's nickname, date and reward. */
@Composable
fun ListItems(items: List<*>) {
    Column {
        if (items.isEmpty()) Text("还没有邀请记录", color = MaterialTheme.colorScheme.onSurfaceVariant)
        items.forEach {
            val r = it as InviteRecord
            ListItem(
                headlineContent = { Text(r.nickname) },
                supportingContent = { Text(r.createdAt.take(10)) },
                trailingContent = { Text("+${r.reward} 金币") },
            )
        }
    }
}

@Composable
private fun SectionHeader(title: String, shown: Boolean, onShow: () -> Unit, onHide: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { if (shown) onHide() else onShow() }.padding(vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        Text(if (shown) "收起" else "展开", color = MaterialTheme.colorScheme.primary)
    }
}
