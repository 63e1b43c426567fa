/*
 * Draws a rounded card in the theme's error-container colour with the state's message inside. Only
 * the message is read, so every state looks alike apart from its text.
 */
package app.banner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.status.ServiceState

/** A banner at the top of a page that tells the user the [state] of the service behind it. */
@Composable
fun StatusBanner(modifier: Modifier, state: ServiceState) {
    // The caller's modifier sizes and places the card. The 8dp rounded shape clips the background.
    Surface(modifier, shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.errorContainer) {
        // onErrorContainer keeps the text readable on that background. The padding is 12dp at the
        // sides and 8dp at top and bottom.
        Text(state.message, Modifier.padding(12.dp, 8.dp), color = MaterialTheme.colorScheme.onErrorContainer)
    }
}
