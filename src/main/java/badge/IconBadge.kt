/*
 * Draws one primary-tinted icon inside a BadgeGroup strip.
 */
package badge

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A badge that shows one small icon, e.g. on the cover of a manga already in the library. */
@Composable
fun IconBadge(imageVector: ImageVector) {
    BadgeGroup {
        // With no content description, accessibility services skip the icon. Its 14dp size plus
        // 2dp of padding on each side makes an 18dp square.
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(2.dp).size(14.dp),
        )
    }
}
