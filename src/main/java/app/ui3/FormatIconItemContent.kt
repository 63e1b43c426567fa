/*
 * Draws one lazy-list item of a text editor as a clickable format icon chosen by an integer kind:
 * 0 is bold, 1 italic, 2 underline, 3 bulleted list, and any other value numbered list. Each
 * branch asks the controller whether its format is active, either from the current span style or
 * from list state, and passes that flag with a remembered toggle callback to ClickableItem.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted
import androidx.compose.material.icons.outlined.FormatBold
import androidx.compose.material.icons.outlined.FormatItalic
import androidx.compose.material.icons.outlined.FormatListNumbered
import androidx.compose.material.icons.outlined.FormatUnderlined
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import editor.ContentController

class FormatIconItemContent(
    private val controller: ContentController,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when {
            kind == 0 -> {
                val isSelected = controller.currentSpanStyle().fontWeight == FontWeight.Bold
                // remember keyed on controller keeps one lambda across recompositions, so
                // ClickableItem gets the same callback until the controller changes.
                val onClick = remember(controller) { { controller.toggleBold() } }
                ClickableItem(onClick, Icons.Outlined.FormatBold, isSelected, null)
            }
            kind == 1 -> {
                // A null fontStyle counts as not italic, because the null-safe let yields null and
                // null == true is false.
                val isSelected = controller.currentSpanStyle().fontStyle?.let { it == FontStyle.Italic } == true
                val onClick = remember(controller) { { controller.toggleItalic() } }
                ClickableItem(onClick, Icons.Outlined.FormatItalic, isSelected, null)
            }
            kind == 2 -> {
                // contains still reports underline when it is combined with other decorations, and
                // a null decoration means not selected.
                val isSelected = controller.currentSpanStyle().textDecoration?.let { it.contains(TextDecoration.Underline) } == true
                val onClick = remember(controller) { { controller.toggleUnderline() } }
                ClickableItem(onClick, Icons.Outlined.FormatUnderlined, isSelected, null)
            }
            kind == 3 -> {
                val isSelected = controller.isBulletList.value
                val onClick = remember(controller) { { controller.toggleBulletList() } }
                ClickableItem(onClick, Icons.AutoMirrored.Outlined.FormatListBulleted, isSelected, null)
            }
            else -> {
                val isSelected = controller.isNumberedList.value
                val onClick = remember(controller) { { controller.toggleNumberedList() } }
                ClickableItem(onClick, Icons.Outlined.FormatListNumbered, isSelected, null)
            }
        }
    }
}
