package welfare

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One day of the check-in card: its label, its coins, whether it is checked, and the mystery gift of the last day. */
data class CheckInDay(val label: String, val coins: Int, val isChecked: Boolean, val isSpecial: Boolean)

/** The balance at the top of the check-in page, and the days checked in a row. */
@Composable
fun CheckInHeader(points: Int, days: Int) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("我的金币", color = MaterialTheme.colorScheme.onPrimary)
        Text(points.toString(), color = MaterialTheme.colorScheme.onPrimary, fontSize = 32.sp, fontWeight = FontWeight.Bold)
        Text("已连续签到 $days 天", color = MaterialTheme.colorScheme.onPrimary)
    }
}

/** The days of the check-in card, three a row; a long press on a missed day checks it in late. */
@Composable
fun ShowTaskList(days: List<CheckInDay>, onItemClick: (Int) -> Unit, onItemLongClick: (Int) -> Unit, makeUpEnabled: Boolean, makeUpCost: Int) {
    Column(Modifier.padding(horizontal = 16.dp).background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))) {
        CardRowsContent(days, onItemClick, onItemLongClick, makeUpEnabled, makeUpCost)
    }
}

/** A day of the card; a missed day that may be made up says what it costs. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RowScope.DayItem(day: CheckInDay, onClick: () -> Unit, onLongClick: () -> Unit, makeUpEnabled: Boolean, makeUpCost: Int) {
    val colors = MaterialTheme.colorScheme
    Column(
        Modifier.weight(1f).padding(4.dp)
            .background(if (day.isChecked) colors.primaryContainer else colors.surfaceVariant, RoundedCornerShape(8.dp))
            .combinedClickable(onClick = onClick, onLongClick = onLongClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(day.label, style = MaterialTheme.typography.labelMedium)
        Text(if (day.isSpecial) "神秘大礼" else "${day.coins}金币", fontWeight = FontWeight.Bold)
        Text(if (day.isChecked) "已签到" else if (makeUpEnabled) "长按补签 -$makeUpCost" else "未签到", style = MaterialTheme.typography.labelSmall)
    }
}

/** The reward overlay: it grows and fades in, and [onFinished] runs once it has shown. */
@Composable
fun PulseAnimation(onFinished: () -> Unit) {
    val progress = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(Unit, block = DelayedCallbackLambda(onFinished, progress))
    val scale by animateFloatAsState(0.5f + progress.value / 2)
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
        Text("+40金币", Modifier.scale(scale).alpha(progress.value), color = MaterialTheme.colorScheme.onPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    }
}

/** A titled group of rule lines on the welfare rules page. */
@Composable
fun SectionHeader(title: String, rules: List<String>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        rules.forEach { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp) }
    }
}
