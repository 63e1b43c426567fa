/*
 * Splits the width into a fixed 360dp start pane and an end pane that fills the rest.
 */
package panel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Two panes side by side on wide screens: [startContent] in a fixed-width column, [endContent] in the rest. */
@Composable
fun TwoPanelBox(
    startContent: @Composable BoxScope.() -> Unit,
    endContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    contentWindowInsets: WindowInsets? = null,
) {
    // Insets are padded only when given; with null the caller's modifier is used as it is.
    Row(if (contentWindowInsets != null) modifier.windowInsetsPadding(contentWindowInsets) else modifier) {
        Box(Modifier.width(360.dp).fillMaxHeight(), content = startContent)
        // weight(1f) takes what the fixed pane leaves: in a 1000dp-wide row the end pane gets
        // 640dp.
        Box(Modifier.weight(1f).fillMaxHeight(), content = endContent)
    }
}
