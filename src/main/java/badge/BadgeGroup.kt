/*
 * Lays badges in one row, clipped to a shape and filled with surfaceVariant.
 */
package badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Badges side by side on one rounded strip, as shown on a cover's corner. */
@Composable
fun BadgeGroup(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    content: @Composable RowScope.() -> Unit,
) {
    // Clip comes before background, so the fill takes the shape's rounded corners instead of
    // square ones.
    Row(modifier = modifier.clip(shape).background(MaterialTheme.colorScheme.surfaceVariant)) { content() }
}
