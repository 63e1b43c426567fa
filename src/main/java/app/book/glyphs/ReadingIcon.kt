package app.book.glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the reading settings. */
val ReadingIcon: ImageVector get() = Icons.AutoMirrored.Outlined.MenuBook
