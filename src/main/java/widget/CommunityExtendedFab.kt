/*
 * Wraps Material 3's ExtendedFloatingActionButton so community screens pass the icon, label, click
 * handler and expanded state through one call, with expanded defaulting to true.
 */
package widget

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Extended FAB that collapses to its icon when expanded is false (e.g. while scrolling down). */
@Composable
fun CommunityExtendedFab(
    icon: @Composable () -> Unit,
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
) {
    ExtendedFloatingActionButton(text = text, icon = icon, onClick = onClick, modifier = modifier, expanded = expanded)
}
