/*
 * Draws the item's name as the section title: one line in the title-large style and the list
 * style's content color, cut with an ellipsis when it overflows.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal class ScaffoldTitleContent(
    val item: ItemDetails,
    val theme: Typography,
    val style: ListStyle,
    val dimens: ContentPadding
) {
    @Composable
    operator fun invoke(scope: ComposeBoxScope) {
        Text(
            text = item.name,
            color = style.contentColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = theme.titleLarge
        )
    }
}
