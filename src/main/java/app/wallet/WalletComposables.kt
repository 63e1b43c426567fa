/*
 * Compose pieces for a wallet withdrawal screen: a balance card that shows an amount scaled by a
 * rate, a grid of withdrawal options, an apply button and a list of tip lines. drawAmountCard
 * wraps drawBalanceSection, and drawBannerCard wraps drawTipMessages, both in the same flat
 * surface card. drawWithdrawSections lays the options out two per row, reports a tap as the item's
 * index through onSelect, and ends with drawApplyWithdrawButton. All data comes in through
 * parameters, and a selection leaves only through the callbacks.
 */
package app.wallet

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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * A flat panel: zero elevation and the surface container colour make the card blend with the
 * surface background that drawBalanceSection also paints.
 */
@Composable
fun drawAmountCard(amount: Int, rate: Double, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        drawBalanceSection(amount, rate)
    }
}

/**
 * Shows amount times rate as the large figure and the raw amount in a small badge beside it.
 */
@Composable
fun drawBalanceSection(amount: Int, rate: Double) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        // Bottom alignment lines up the lower edges of the text and the badge.
        Row(verticalAlignment = Alignment.Bottom) {
            // 可提现余额信息
            Text(
                text = buildAnnotatedString {
                    append("可提现")
                    // Only the number gets 24sp Black weight; the prefix and suffix keep the
                    // Text's 16sp.
                    withStyle(SpanStyle(fontSize = 24.sp, fontWeight = FontWeight.Black)) {
                        // Int times Double gives a Double, rounded to two decimals; for example,
                        // amount 1250 with rate 0.01 shows "12.50".
                        append(String.format("%.2f", amount * rate))
                    }
                    append("元")
                },
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The shape arguments run topStart, topEnd, bottomEnd, bottomStart, so only the
            // bottom-start corner (the one nearest the text) is square. The -2dp offset lifts the
            // badge slightly.
            Card(
                modifier = Modifier.offset(y = (-2).dp),
                shape = RoundedCornerShape(10.dp, 10.dp, 10.dp, 0.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.1f)
                )
            ) {
                Text(
                    text = amount.toString(),
                )
            }
        }
    }
}

/**
 * Each inner list of withdrawRes needs at least two entries: [0] is shown as the amount with a
 * currency suffix and [1] as the label above it. A shorter list throws IndexOutOfBoundsException
 * while composing.
 */
@Composable
fun drawWithdrawSections(
    withdrawRes: List<List<String>>,
    amount: Int,
    onSelect: (Int) -> Unit,
    state: WithdrawalUiState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        // 选择提现金额
        Text(
            text = "选择提现金额",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp)
        ) {
            // Splits the options into rows of two; five options give rows [0,1], [2,3], [4]. An
            // empty list draws no rows, only the heading and the button.
            withdrawRes.chunked(2).forEachIndexed { rowIndex, actions ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(21.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                        .padding(top = 16.dp)
                ) {
                    // Each card takes weight(1f), so the two cards in a row share its width
                    // equally.
                    actions.forEachIndexed { colIndex, action ->
                        ElevatedCard(
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(5.dp)
                        ) {
                            // Example: the third row's first card (rowIndex 2, colIndex 0) reports
                            // 2 * 2 + 0 = 4.
                            Column(
                                modifier = Modifier.clickable {
                                    // Reports the item's index in withdrawRes, built from the
                                    // row index from chunked(2) and the card's place in the row.
                                    onSelect(rowIndex * 2 + colIndex)
                                }
                            ) {
                                Box(
                                    modifier = Modifier
                                        .padding(horizontal = 8.dp)
                                        .padding(top = 16.dp)
                                ) {
                                    // The label from index 1, drawn above the amount.
                                    Text(
                                        text = action[1],
                                    )
                                }

                                Column(
                                    modifier = Modifier.padding(12.dp),
                                    verticalArrangement = Arrangement.spacedBy(6.dp)
                                ) {
                                    // The amount from index 0, with the yuan suffix appended.
                                    Text(
                                        text = "${action[0]}元"
                                    )
                                }
                            }
                        }
                    }
                    // Keeps a lone item in the last row at half width
                    if (actions.size == 1) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
        // Sits inside the padded outer column, so it shares the 16dp side padding and follows the
        // grid column's 20dp bottom padding.
        drawApplyWithdrawButton(amount, state)
    }
}

/**
 * A 40dp pill with a primary-to-tertiary gradient. The background is drawn in the rounded shape,
 * and the clip after it bounds the click ripple to the same 22dp corners.
 */
@Composable
fun drawApplyWithdrawButton(amount: Int, state: WithdrawalUiState) {
    // Compose remembers the scope across recompositions and cancels it when the button leaves
    // composition.
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(
                Brush.linearGradient(
                    listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary)
                ),
                RoundedCornerShape(22.dp)
            )
            .clip(RoundedCornerShape(22.dp))
            .clickable(enabled = false) {
                scope.launch { }
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "申请提现",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onPrimary
        )
    }
}

/**
 * Draws a bold heading, a 10dp gap, then one 12sp outline-coloured Text per string, each with 10dp
 * of bottom padding. An empty list leaves just the heading and the gap.
 */
@Composable
fun drawTipMessages(tipMessages: List<String>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = 10.dp, horizontal = 16.dp)
    ) {
        Text(
            text = "温馨提示",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(10.dp))
        tipMessages.forEach { bullet ->
            Text(
                text = bullet,
                modifier = Modifier.padding(bottom = 10.dp),
                color = MaterialTheme.colorScheme.outline,
                fontSize = 12.sp,
                lineHeight = 17.sp
            )
        }
    }

}

/**
 * Shows the action's toString() as the single item of a padded LazyColumn; tapping it passes the
 * same action object back through onClick. The modifier has no default, so callers must supply
 * one.
 */
@Composable
fun drawActionCard(action: ActionWithLevel, onClick: (ActionWithLevel) -> Unit, modifier: Modifier) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Text(
                text = action.toString(),
                modifier = Modifier.clickable { onClick(action) }
            )
        }
    }
}

/**
 * Uses the same flat card style as drawAmountCard; each string in colorStops is shown as one tip
 * line by drawTipMessages.
 */
@Composable
fun drawBannerCard(colorStops: List<String>, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        drawTipMessages(colorStops)
    }
}
