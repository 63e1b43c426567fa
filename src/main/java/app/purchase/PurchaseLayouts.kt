/*
 * Compose pieces for a purchase screen: a full-width clickable header and a horizontal tab strip.
 * Both are stateless. The header only forwards taps to its onClick. The tab strip receives
 * selectedIndex from the caller and reports taps through onItemClick with the tapped position. The
 * caller must update its own state and pass the new index back for the highlight to move.
 */
package app.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The outer Box makes the whole width one click target, and the Column adds 10 dp of vertical
 * padding inside that target.
 */
@Composable
fun purchaseHeader(onClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth()
            .clickable(onClick = onClick),
    ) {
        Column(
            Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
            }
        }
    }
}

/**
 * Draws one cell per entry of items inside a fixed 44 dp white bar. An empty list draws only the
 * bar. A selectedIndex outside 0 until items.size highlights nothing.
 */
@Composable
fun purchaseItemList(
    selectedIndex: Int,
    items: List<String>,
    onItemClick: (Int) -> Unit
) {
    Box(
        Modifier.fillMaxWidth()
            .background(
                Color.White,
                shape = RectangleShape
            )
            .height(44.dp)
    ) {
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) splits the width evenly, so three items on a 360 dp bar get 120 dp each.
            // The callback gets the list position rather than the text, so duplicate labels still
            // stay distinct.
            items.forEachIndexed { index: Int, item: String ->
                Box(
                    modifier = Modifier.weight(1.0f)
                        .fillMaxHeight(1.0f)
                        .clickable(onClick = { onItemClick(index) }),
                    contentAlignment = Alignment.Center
                ) {
                    // The Column fills the cell height with Top arrangement, so the Box's Center
                    // alignment only centres it horizontally and the text starts 8 dp from the
                    // top.
                    Column(
                        Modifier.fillMaxHeight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Only the cell whose position equals selectedIndex gets bold 20 sp
                        // primary text. Every other cell gets 14 sp normal onSurfaceVariant text.
                        val isSelected = selectedIndex == index
                        Text(
                            text = item,
                            modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                            color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = if (isSelected) 20.sp else 14.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                        )
                        // Unselected cells leave the bar out entirely rather than drawing it
                        // invisible.
                        if (isSelected) {
                            // Underline indicator below the selected item
                            Box(
                                modifier = Modifier.width(12.dp)
                                    .height(3.dp)
                                    .background(
                                        color = MaterialTheme.colorScheme.primary,
                                        shape = RoundedCornerShape(3.dp)
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}
