/*
 * Gives the standard gaps as a Padding reached from MaterialTheme.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The standard gaps of the lists and rows, from the smallest to the largest. */
class Padding {
    /**
     * Each step doubles the one before: 4, 8, then 16 dp.
     */
    val extraSmall: Dp = 4.dp
    val small: Dp = 8.dp
    val medium: Dp = 16.dp
}

/** The standard gaps, as `MaterialTheme.padding.medium`. */
val MaterialTheme.padding: Padding get() = Padding()
