/*
 * Draws a checkbox marker as text through MessageList.StyledText, prefixed "[x] " when checked and
 * "[ ] " otherwise.
 */
package app.links.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

class CheckboxItem(
    private val textStyle: TextStyle
) {
    @Composable
    operator fun invoke(checked: Boolean, modifier: Modifier) {
        val prefix = if (checked) "[x] " else "[ ] "
        MessageList.StyledText(
            text = prefix,
            modifier = modifier,
            style = textStyle.copy(fontFamily = FontFamily.Monospace)
        )
    }
}
