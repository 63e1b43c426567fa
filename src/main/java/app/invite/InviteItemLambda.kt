/*
 * Renders one of two pieces of invite UI, chosen by kind. Kind 0 wraps a summary in a full-width
 * Surface with no tonal or shadow elevation, so it shows the plain surface colour. Any other kind
 * produces the content of a claim button.
 */
package app.invite

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.summary.SummaryLambda

class InviteItemLambda(
    private val state: InviteState,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.large,
                    color = MaterialTheme.colorScheme.surface,
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp,
                ) {
                    SummaryLambda(state, 18)()
                }
            }
            else -> {
                // Button content: a spinner while loading, the label otherwise
                if (state.isLoading) {
                    // The spinner is held at 18dp with a 2dp stroke so it fits inside the button.
                    // It uses onPrimary so it stays visible on a primary-coloured background.
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    // The label returns once isLoading is false, so the button's size follows the
                    // loading state.
                    Text("立即领取")
                }
            }
        }
    }
}
