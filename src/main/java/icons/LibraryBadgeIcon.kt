package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CollectionsBookmark
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the badge on a manga that is already in the library. */
fun libraryBadgeIcon(): ImageVector = Icons.Filled.CollectionsBookmark
