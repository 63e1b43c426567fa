package util

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Tints a selected item's background; unselected items are left as they are. */
@Composable
fun Modifier.selectedBackground(isSelected: Boolean): Modifier =
    if (isSelected) background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.22f)) else this
