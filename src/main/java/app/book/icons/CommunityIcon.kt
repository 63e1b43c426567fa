package app.book.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the community settings. */
val CommunityIcon: ImageVector get() = Icons.Outlined.Forum
