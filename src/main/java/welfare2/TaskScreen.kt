/*
 * Renders the welfare screen's Compose UI: task group cards, reading-task rows with staged coin
 * milestones, a seven-day sign-in grid and several coin or invite dialogs. Task lists flow from
 * TaskPage into TaskGroup, then into one InviteItem per task, whose status button comes from
 * ClaimStatusLabel and TaskButton. Reading tasks take a separate path: TaskRow builds its status
 * text, calls ClaimButton and shows one TaskItem chip per stage. Clicks only travel upward through
 * callbacks, and the only local state is InviteItem's dialog flag.
 */
package welfare2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.tiegoo.xyy1.R

// 福利任务页面组件
@Composable
fun TaskPage(
    newcomerTasks: List<WelfareTask>,
    dailyTasks: List<WelfareTask>,
    tomorrowTasks: List<WelfareTask>,
    onTaskClick: (WelfareTask) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // The newcomer group and its spacer appear together, so an empty newcomer list leaves no
        // gap above the daily group.
        if (newcomerTasks.isNotEmpty()) {
            TaskGroup("新手任务", newcomerTasks, null, onTaskClick)
            Spacer(Modifier.height(12.dp))
        }
        // The daily group is always drawn, even when dailyTasks is empty, so its title card still
        // shows.
        TaskGroup("日常任务", dailyTasks, tomorrowTasks, onTaskClick)
    }
}

// 金币奖励弹窗
@Composable
fun RewardCard(
    kind: Int,
    coins: Int,
    balance: Int,
    onClick: () -> Unit,
    onClaim: () -> Unit,
    onDetail: () -> Unit
) {
    // Tapping outside the dialog or pressing back calls onClick, the same callback as the cancel
    // button. The balance button calls onDetail and the coin button calls onClaim.
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = {
            Row {
                TextButton(onClick = onDetail) { Text(balance.toString()) }
                TextButton(onClick = onClaim) { Text(coins.toString()) }
            }
        },
        dismissButton = {
            TextButton(onClick = onClick) { Text(stringResource(android.R.string.cancel)) }
        },
        icon = {
            Image(painterResource(R.drawable.jingbi), contentDescription = "金币")
        },
        title = { Text(kind.toString()) },
        text = {
            Column {
                Text(coins.toString())
                Text(balance.toString())
            }
        },
        shape = MaterialTheme.shapes.large,
        containerColor = MaterialTheme.colorScheme.surface
    )
}

// 领取按钮
@Composable
fun ClaimButton(task: ReadTask, onClick: () -> Unit) {
    // The first stage's sid picks the wording. An empty stage list makes sid null, which falls
    // through to the listening label.
    val firstItem = task.list.firstOrNull()
    val sid = firstItem?.sid
    val unreceivedCount = task.toReceive
    // A pending reward wins over the sid checks. For example, toReceive 2 with sid 1 gives "领取",
    // and primary is true, so the button is filled.
    val text = when {
        unreceivedCount > 0 -> "领取"
        sid == 1 -> "去阅读"
        sid == 2 -> "去看漫画"
        else -> "去听书"
    }
    // Enabled is always true, so this button can be pressed in every state, including after all
    // stages are done.
    TaskButton(
        text = text,
        primary = unreceivedCount > 0,
        enabled = true,
        onClick = onClick
    )
}

// 任务行
@Composable
fun TaskRow(task: ReadTask, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        // Only this header row is clickable. The milestone strip below it takes no clicks.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(task.name, color = colors.onSurface, style = typography.bodyLarge)
                    Spacer(Modifier.width(10.dp))
                    Image(painterResource(R.drawable.jingbi), contentDescription = "金币", modifier = Modifier.size(14.dp))
                    // The headline uses the last stage's coin value. An empty list shows 0.
                    val lastItem = task.list.lastOrNull()
                    Text(
                        "最高可得${lastItem?.cion ?: 0}金币",
                        modifier = Modifier.padding(start = 5.dp),
                        color = colors.primary,
                        style = typography.labelSmall
                    )
                }
                val list = task.list
                // This fallback stays when the task has no stages.
                var statusText = "任务暂不可用"
                if (list.isNotEmpty()) {
                    val firstItem = list.firstOrNull()
                    if (firstItem != null) {
                        val progress = task.stateKey
                        // 当前阶段，越界时取最后一个阶段
                        val current = list.getOrNull(progress.coerceIn(0, list.lastIndex)) ?: list.last()
                        // Completion is checked before the zero case. With 3 stages, stateKey 3
                        // shows "全部已完成". stateKey 0 shows the first stage's goal. stateKey 1 shows
                        // today's dayTime minutes with list[1].cion. Values above the size or
                        // below zero land in the last branch with the clamped stage.
                        statusText = if (progress == list.size) {
                            "全部已完成"
                        } else if (progress == 0) {
                            // The sid values map to the same three media kinds as in ClaimButton:
                            // 1 is reading, 2 is comics, and anything else is listening.
                            when (firstItem.sid) {
                                1 -> "阅读${current.min}分钟可得${current.cion}金币"
                                2 -> "看漫画${current.min}分钟可得${current.cion}金币"
                                else -> "听书${current.min}分钟可得${current.cion}金币"
                            }
                        } else {
                            when (firstItem.sid) {
                                1 -> "今日已阅读${task.dayTime}分钟，奖励${current.cion}金币"
                                2 -> "今日已看漫画${task.dayTime}分钟，奖励${current.cion}金币"
                                else -> "今日已听书${task.dayTime}分钟，奖励${current.cion}金币"
                            }
                        }
                    }
                }
                Text(
                    statusText,
                    modifier = Modifier.padding(top = 5.dp),
                    color = colors.onSurfaceVariant,
                    style = typography.bodySmall
                )
            }
            ClaimButton(task, onClick)
        }
        // The stage strip scrolls horizontally and is skipped entirely when there are no stages.
        if (task.list.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The items have no keys, so each chip's identity is its position in the list.
                items(task.list) { item ->
                    TaskItem(item)
                }
            }
        }
    }
}

// 任务项
@Composable
fun TaskItem(item: ReadTaskListItem) {
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    // 已完成且不再待领取即为已领取
    val received = item.doneState && !item.toReceive
    // Each chip has a fixed 70dp square cell. The coin pill sits 10dp from the top, and the label
    // is pinned to the bottom centre.
    Box(modifier = Modifier.width(70.dp).height(70.dp), contentAlignment = Alignment.TopCenter) {
        // A chip has three visual states. A received stage is dimmed on surfaceContainerHigh, a
        // done but unclaimed stage is filled with primary, and an unfinished stage uses
        // surfaceContainerHighest.
        val background = if (received) {
            colors.surfaceContainerHigh
        } else if (item.doneState) {
            colors.primary
        } else {
            colors.surfaceContainerHighest
        }
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .widthIn(min = 44.dp)
                .height(25.dp)
                .background(background, RoundedCornerShape(5.dp))
                .padding(horizontal = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(R.drawable.jingbi),
                    contentDescription = "金币",
                    modifier = Modifier.size(10.dp),
                    alpha = if (received) 0.55f else 1f
                )
                // The text colour depends only on doneState, so received chips also use onPrimary.
                Text(
                    item.cion.toString(),
                    modifier = Modifier.padding(start = 3.dp),
                    color = if (item.doneState) colors.onPrimary else colors.primary,
                    style = typography.labelSmall
                )
            }
        }
        // The label follows the same order as the background. An unfinished stage shows its
        // required minutes, for example "15分钟".
        val label = if (received) {
            "已领取"
        } else if (item.doneState) {
            "已完成"
        } else {
            "${item.min}分钟"
        }
        Text(
            label,
            modifier = Modifier.align(Alignment.BottomCenter).padding(top = 45.dp),
            color = colors.onSurfaceVariant,
            style = typography.labelSmall
        )
    }
}

// 签到日历点
@Composable
fun TaskBadge(day: SignInDay, onClick: () -> Unit, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    // The colour and border switch on isSignedIn alone. Only the coin amount is shown.
    Card(
        modifier = modifier.height(72.dp).clickable { onClick() },
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = if (day.isSignedIn) colors.primaryContainer else colors.surfaceDim),
        elevation = CardDefaults.cardElevation(0.dp),
        border = BorderStroke(1.dp, if (day.isSignedIn) colors.primary.copy(alpha = 0.35f) else colors.outlineVariant)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.jingbi), contentDescription = "金币")
            Text(day.coins.toString())
        }
    }
}

/**
 * This badge uses the same card styling as TaskBadge but shows the day number instead of the coin
 * amount. TaskList uses it only for the seventh entry.
 */
@Composable
fun TaskBadgeAlt(day: SignInDay, onClick: () -> Unit, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    Card(
        modifier = modifier.height(72.dp).clickable { onClick() },
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = if (day.isSignedIn) colors.primaryContainer else colors.surfaceDim),
        elevation = CardDefaults.cardElevation(0.dp),
        border = BorderStroke(1.dp, if (day.isSignedIn) colors.primary.copy(alpha = 0.35f) else colors.outlineVariant)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.jingbi), contentDescription = "金币")
            Text(day.day.toString())
        }
    }
}

// 签到日历列表
@Composable
fun TaskList(list: List<SignInDay>, onItemClick: (SignInDay) -> Unit) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The first row holds days one to four with equal weights. Any days beyond the seventh
            // are never shown.
            list.take(4).forEach { day ->
                TaskBadge(day, { onItemClick(day) }, Modifier.weight(1f).padding(horizontal = 7.dp))
            }
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The second row shows days five and six at weight 1, plus day seven at weight 2. With
            // seven days the weights add up to 4, so the row lines up with the four columns above.
            // With five days the single badge takes the whole row width.
            list.drop(4).take(2).forEach { day ->
                TaskBadge(day, { onItemClick(day) }, Modifier.weight(1f).padding(horizontal = 7.dp))
            }
            if (list.size > 6) {
                // Only start padding is used here, so the wide badge's right edge stays flush with
                // the row.
                TaskBadgeAlt(list[6], { onItemClick(list[6]) }, Modifier.weight(2f).padding(start = 7.dp))
            }
        }
    }
}

// 任务分类标签
@Composable
fun TaskCategoryTabs(
    list: List<WelfareTask>,
    selected: Int,
    list2: List<WelfareTask>,
    onSelect: (Int) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(top = 12.dp),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Each name reports its index in list when clicked. The index is not mapped back to
            // the task here.
            list.forEachIndexed { index, task ->
                Text(task.name, modifier = Modifier.clickable { onSelect(index) })
            }
        }
    }
}

// 金币奖励弹窗
@Composable
fun CoinReward(coins: Int, onClick: () -> Unit, onClose: () -> Unit) {
    // Dismissing the dialog and pressing cancel both call onClick. Only the OK button calls
    // onClose.
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = {
            TextButton(onClick = onClose) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onClick) { Text(stringResource(android.R.string.cancel)) }
        },
        icon = {
            Image(painterResource(R.drawable.jingbi), contentDescription = "金币")
        },
        title = { Text("金币") },
        text = { Text(coins.toString()) },
        shape = MaterialTheme.shapes.large,
        containerColor = MaterialTheme.colorScheme.surface
    )
}

// 领取状态按钮
@Composable
fun ClaimStatusLabel(doneState: Int, toReceive: Int, onClick: () -> Unit) {
    // The done check comes first, so doneState 1 shows "已领取" even when toReceive is 1, and only
    // that case disables the button. For example, doneState 0 with toReceive 1 gives a filled,
    // enabled "领取". Any toReceive other than 1 counts as not pending.
    val text = when {
        doneState == 1 -> "已领取"
        toReceive == 1 -> "领取"
        else -> "去完成"
    }
    TaskButton(
        text = text,
        primary = toReceive == 1,
        enabled = doneState != 1,
        onClick = onClick
    )
}

// 任务组
@Composable
fun TaskGroup(
    title: String,
    list: List<WelfareTask>,
    list2: List<WelfareTask>? = null,
    onClick: (WelfareTask) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(title)
            // Every task is drawn by InviteItem, and its click is forwarded with that task.
            list.forEach { task ->
                InviteItem(task) { onClick(task) }
            }
        }
    }
}

// 任务项，邀请类任务点击时弹出提示
@Composable
fun InviteItem(task: WelfareTask, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    // 是否为需要填写邀请码的邀请任务
    val needInviteCode = if (task.type.startsWith("invite") || task.name.contains("邀请码") || task.text.contains("邀请码")) {
        true
    } else {
        val mentionsInvite = task.name.contains("邀请好友") || task.text.contains("邀请好友")
        val mentionsFill = task.name.contains("填写") || task.text.contains("填写")
        mentionsInvite && mentionsFill
    }
    // Keying on task.id resets the dialog flag when this slot starts showing a different task.
    val showDialog = remember(task.id) { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // For invite-code tasks, a row click opens the hint dialog and never reaches
                // onClick.
                if (needInviteCode) showDialog.value = true else onClick()
            }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = task.pic,
            contentDescription = task.name,
            modifier = Modifier.size(28.dp).clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val total = task.num
                // The progress suffix appears only when num is greater than 1. For example, name
                // "分享" with doneNum 1 and num 3 shows "分享1/3".
                val title = if (total > 1) "${task.name}${task.doneNum}/$total" else task.name
                Text(title, color = colors.onSurface, style = typography.bodyLarge)
                val reward = task.cion
                // The coin badge is hidden when cion is zero or negative.
                if (reward > 0) {
                    Spacer(Modifier.width(10.dp))
                    Image(painterResource(R.drawable.jingbi), contentDescription = "金币", modifier = Modifier.size(15.dp))
                    Text(
                        "+$reward",
                        modifier = Modifier.padding(start = 5.dp),
                        color = colors.primary,
                        fontWeight = FontWeight.Bold,
                        style = typography.labelMedium
                    )
                }
            }
            // The description is cut to one line with an ellipsis.
            Text(
                task.text,
                color = colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodySmall
            )
        }
        // The button uses the same routing as the row. When doneState is 1 the button is disabled,
        // but the row itself can still be clicked.
        ClaimStatusLabel(task.doneState, task.toReceive) {
            if (needInviteCode) showDialog.value = true else onClick()
        }
    }
    // The dialog needs both flags. Closing it only clears showDialog, and the task callback is not
    // called.
    if (needInviteCode && showDialog.value) {
        CloseButton { showDialog.value = false }
    }
}

// 任务按钮：primary 为实心按钮，否则为描边按钮
@Composable
fun TaskButton(text: String, primary: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // Both button styles share this minimum width, height and padding, so filled and outlined
    // buttons line up in a row.
    val modifier = Modifier.widthIn(min = 68.dp).height(32.dp)
    val contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp)
    if (primary) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = MaterialTheme.shapes.medium,
            contentPadding = contentPadding
        ) {
            Text(text)
        }
    } else {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = MaterialTheme.shapes.medium,
            contentPadding = contentPadding
        ) {
            Text(text)
        }
    }
}

// 邀请任务提示弹窗
@Composable
fun CloseButton(onClick: () -> Unit) {
    // Dismissing the dialog and pressing OK both run the same onClick.
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = {
            TextButton(onClick = onClick) { Text(stringResource(android.R.string.ok)) }
        },
        text = { Text("填写邀请码") }
    )
}

// 空状态
@Composable
fun EmptyState(kind: Int, count: Int, onClick: () -> Unit) {
    // Only count is displayed, centred in a box that fills the space the card is given.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(count.toString())
        }
    }
}
