/*
 * Renders a paged list of gift records for the currently selected tab. TipRow turns one GiftRecord
 * into a two-line entry with its amount, choosing the wording and currency by GiftCategory.
 * TipList reads a GiftRecordsState and shows one of four screens: a shimmer placeholder, an error
 * with a retry button, an empty message, or the list itself. While the list is shown, a
 * snapshotFlow watches the scroll position and calls onLoadMore when the last item becomes
 * visible, more pages exist and no load is running.
 */
package app.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 打赏记录行组件
@Composable
fun TipRow(record: GiftRecord,category: GiftCategory, onClick: () -> Unit) {
    val appColors = LocalAppColors.current

    // 根据记录类型显示不同内容
    val msg = when (category) {
        // The when is used as a value and has no else branch, so a new category must get its own
        // branch here and in actualAmount.
        GiftCategory.TICKET -> "打赏《${record.data.name}》"
        // With name "A" and giftName "B" this gives "打赏《A》(1个B)"; a null giftName falls back to
        // the same text as the ticket case.
        GiftCategory.COIN -> record.giftName?.let { "打赏《${record.data.name}》(1个${it})" }
            ?: "打赏《${record.data.name}》"
    }
    val actualAmount = when (category) {
        // A null num is shown as "-0票券"; a num of 5 gives "-5票券".
        GiftCategory.TICKET -> "-${record.num ?: 0}票券"
        // The coin amount comes from the cion field, and null is shown as 0.
        GiftCategory.COIN -> "-${record.cion ?: 0}金币"
    }

    // The clickable sits before the padding, so the whole padded area, including the vertical
    // spacing, reacts to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the text column all the width the amount leaves over, so the amount
            // stays at the right edge and a long title is cut with an ellipsis.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                Text(
                    text =msg,
                    fontSize = 14.sp,
                    color = appColors.primary,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text =record.addtime,
                    fontSize = 12.sp,
                    color = appColors.secondary,
                    fontWeight = FontWeight.Normal
                )
            }
            Text(
                text =actualAmount,
                fontSize = 14.sp,
                color = appColors.primary,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Divider(color = appColors.divider)
    }
}

@Composable
fun TipList(
    tipsState: GiftRecordsState,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onRecordClick: (GiftRecord) -> Unit
) {
    val tips = tipsState.records
    val isLoading = tipsState.isLoading
    val error = tipsState.error

    // The checks run in this order so that the shimmer and error screens only replace an empty
    // list; once records exist, a later loading or error state keeps the list on screen.
    if (isLoading && tips.isEmpty()) {
        ShimmerBox()
    } else if (error != null && tips.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = error,
                style = AppTheme.textStyle,
                textAlign = TextAlign.Center
            )
            Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) {
                Text("重试")
            }
        }
    } else if (tips.isEmpty()) {
        EmptyStateText(
            text = "暂无打赏记录",
            modifier = Modifier.fillMaxSize()
        )
    } else {
        val listState = rememberLazyListState()
        // rememberUpdatedState lets the long-running effect below read the latest state and
        // callback without restarting when they change.
        val currentTipsState = rememberUpdatedState(tipsState)
        val currentOnLoadMore = rememberUpdatedState(onLoadMore)

        // Keyed only on listState, so the collector keeps running across recompositions.
        LaunchedEffect(listState) {
            snapshotFlow {
                val layoutInfo = listState.layoutInfo
                val totalItemsNumber = layoutInfo.totalItemsCount
                val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // With 20 items and last visible index 19 this is true; with no items it is false
                // because of the count check.
                lastVisibleItemIndex >= totalItemsNumber - 1 && totalItemsNumber > 0
            }.collect { isAtEnd ->
                if (isAtEnd && currentTipsState.value.hasMorePages && !currentTipsState.value.isLoading) {
                    currentOnLoadMore.value()
                }
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background, shape = RectangleShape),
            state = listState,
            contentPadding = PaddingValues(
                  start = 17.dp, end = 17.dp,
                top = 0.dp,
                bottom = 0.dp
            ),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // Every row is drawn with the tab's category from tipsState.selectedTab, not a
            // category stored on the record.
            itemsIndexed(tips) { index, item ->
                TipRow(
                    record = item,
                    category = tipsState.selectedTab
                ) {
                    onRecordClick(item)
                }
            }
        }
    }
}
