/*
 * Composable holder with two modes, each chosen by which public constructor is called. Kind 0
 * stores a Navigator and a Modifier and draws the animated navigation host. Kind 1 stores two
 * callbacks and draws a column of two 44 dp buttons, the second enabled only when count reaches
 * threshold. Fields are typed Any and cast back in invoke, so each cast depends on kind matching
 * the constructor that was used.
 */
package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambdas.ActionSurface
import app.lambdas.Surface
import cafe.adriel.voyager.navigator.Navigator
import welfare2.TaskScreenKt

internal class ScreenTransitionContent private constructor(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any,
    private val count: Int,
    private val threshold: Int,
) {

    /**
     * In this mode changed and defaults fill count and threshold, but invoke never reads them.
     */
    constructor(navigator: Navigator, modifier: Modifier, changed: Int, defaults: Int) : this(
        kind = 0,
        primary = navigator,
        secondary = modifier,
        count = changed,
        threshold = defaults,
    )

    constructor(count: Int, threshold: Int, onPrevious: () -> Unit, onNext: () -> Unit) : this(
        kind = 1,
        primary = onPrevious,
        secondary = onNext,
        count = count,
        threshold = threshold,
    )

    @Composable
    operator fun invoke() {
        if (kind == 0) {
            ScreenTransitions.animatedNavigationHost(
                navigator = primary as Navigator,
                modifier = secondary as Modifier,
            )
            // Returning here keeps the button column from being drawn in navigation mode.
            return
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The first button is always enabled and calls the primary callback; its content comes
            // from TaskScreenKt.lambdaBadge.
            Surface(
                onClick = primary as () -> Unit,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                content = TaskScreenKt.lambdaBadge,
            )
            // Only enabled once the count reaches the threshold
            ActionSurface(
                onClick = secondary as () -> Unit,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                enabled = count >= threshold,
            ) {
                // The label shows the threshold itself, e.g. 5, not the current count.
                Text(text = threshold.toString())
            }
        }
    }
}
