/*
 * Provides the app's spacing constants through a MaterialTheme extension.
 */
package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The screens' standard gaps, read as MaterialTheme.padding.small and so on. */
class Padding {
    val small: Dp = 8.dp
    val medium: Dp = 16.dp
}

/**
 * Each read returns a fresh Padding of fixed values, so it reads no theme state.
 */
val MaterialTheme.padding: Padding
    @Composable
    @ReadOnlyComposable
    get() = Padding()
