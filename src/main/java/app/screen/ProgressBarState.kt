package app.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CollectionsBookmark
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The badge on a manga's cover that tells it is on the shelf; nothing when it isn't ([enabled] false). */
@Composable
fun ProgressBarState(enabled: Boolean) {
    if (enabled) {
        Badge { Icon(Icons.Filled.CollectionsBookmark, contentDescription = null, modifier = Modifier.size(12.dp)) }
    }
}
