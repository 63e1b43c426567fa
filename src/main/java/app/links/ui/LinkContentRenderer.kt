/*
 * Draws the painter resolved for a link string and pushes that painter's size into the shared
 * PlaceholderState through a launched effect. When no painter state resolves, nothing is drawn and
 * no size is set.
 */
package app.links.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import placeholder.state.PainterSizeProvider
import placeholder.state.PlaceholderState

class LinkContentRenderer(
    private val painterProvider: PainterSizeProvider,
    private val state: PlaceholderState
) {
    @Composable
    operator fun invoke(link: String) {
        val painterState = painterProvider.resolvePainterState(link) ?: return

        val size = painterProvider.getPainterSize(
            painter = painterState.painter,
        )

        // The effect restarts whenever size changes, so the state follows the latest painter size,
        // and remember reuses one lambda for each state and size pair.
        LaunchedEffect(key1 = size, block = remember(state, size) {
            SetStateLambda(state = state, size = size)
        })

        Image(
            painter = painterState.painter,
            contentDescription = painterState.contentDescription,
            modifier = painterState.modifier,
            alignment = painterState.alignment,
            contentScale = painterState.contentScale,
            alpha = painterState.alpha,
            colorFilter = null
        )
    }
}
