/*
 * Maps a kind number to a fixed composable for the category dialogs: a title, label or icon, a
 * button label, or the favourite icon. Each call builds a new lambda, and any kind not listed,
 * including a negative one, falls back to the else branch.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Label
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/*
 * The fixed slots of the category dialogs (ReplacementRule.kt's dialogSlot01..22). R8 folded each into a
 * kind of a merged lambda class whose file has no such kind; ReplacementRule imports these under the names
 * it writes (ScreenLambda, ComposeLambda, ScreenContentLambda).
 */

/** Titles, labels and texts (ReplacementRule's `ScreenLambda(kind)`). */
fun dialogSlotText(kind: Int): @Composable () -> Unit = when (kind) {
    19 -> { { Text("新建分类") } }
    21 -> { { Text("重命名分类") } }
    23 -> { { Text("删除分类") } }
    // Kinds 24 and 26 give the same text.
    24, 26 -> { { Text("设置分类") } }
    25 -> { { Text("还没有分类") } }
    27 -> { { Text("添加") } }
    // Kinds 28 and 29 are icons with no content description.
    28 -> { { Icon(Icons.Outlined.Add, null) } }
    29 -> { { Icon(Icons.Outlined.Label, null) } }
    else -> { { Text("分类名") } }
}

/** Button texts (ReplacementRule's `ComposeLambda(kind)`). */
fun dialogSlotButton(kind: Int): @Composable () -> Unit = when (kind) {
    // Kinds 13, 15, 18 and 20 share one label and kinds 16 and 17 another; every other kind gets
    // the else label.
    13, 15, 18, 20 -> { { Text("取消") } }
    16, 17 -> { { Text("编辑") } }
    else -> { { Text("确定") } }
}

/** ReplacementRule's `ScreenContentLambda(0)`: kind 0 of that class is the favourite icon. */
fun dialogSlotIcon(kind: Int): @Composable () -> Unit = { Icon(Icons.Outlined.FavoriteBorder, null) }
