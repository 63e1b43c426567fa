/*
 * Lays out check-in days in rows of three inside a padded, full-width column and hands each day to
 * DayItem with click and long-click callbacks that report the day's position in the whole list.
 * Make-up is offered for a day only when the flag is on and that day is neither checked nor
 * special.
 */
package welfare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.CardRowsContent(
    items: List<CheckInDay>,
    onItemClick: (Int) -> Unit,
    onItemLongClick: (Int) -> Unit,
    makeUpEnabled: Boolean,
    makeUpCost: Int,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(16.dp)
    ) {
        // 每行三个，不足的位置用等宽空白补齐
        items.chunked(3).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // The row-local index is dropped; indexOf returns the first element of items equal
                // to day, so the callbacks get the position in the full list.
                row.forEachIndexed { _, day ->
                    DayItem(
                        day = day,
                        onClick = { onItemClick(items.indexOf(day)) },
                        onLongClick = { onItemLongClick(items.indexOf(day)) },
                        makeUpEnabled = makeUpEnabled && !day.isChecked && !day.isSpecial,
                        makeUpCost = makeUpCost,
                    )
                }
                // With seven days the rows hold 3, 3 and 1, so the last row gets two spacers.
                repeat(3 - row.size) {
                    Spacer(
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
