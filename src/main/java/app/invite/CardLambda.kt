package app.invite

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.CardContentLambda

/**
 * Kotlin copy of CardLambda.java (Java can't call material3's CardDefaults.cardColors, ColorScheme's
 * getters or Modifier.padding, whose JVM names are mangled).
 * Kind 0 wraps card content in a surface; kind 1 re-invokes ActionLabel as a restart lambda.
 */
class CardLambda private constructor(@JvmField val kind: Int, @JvmField val onClick: () -> Unit, @JvmField val onAction: (String) -> Unit) {

    constructor(onClick: () -> Unit, onAction: (String) -> Unit) : this(0, onClick, onAction)

    /**
     * Uses the swapped argument order to select kind 1; changed is ignored.
     */
    constructor(onAction: (String) -> Unit, onClick: () -> Unit, changed: Int) : this(1, onClick, onAction)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Fills the full width with 12 padding on all sides.
                val modifier = Modifier.fillMaxWidth(1.0f).padding(12.dp)
                // Shape and color come from composition locals, so this card follows the
                // current theme.
                Card(modifier, MaterialTheme.shapes.large, CardDefaults.cardColors(MaterialTheme.colorScheme.surface)) {
                    CardContentLambda(onClick, this@CardLambda.onAction)()
                }
            }
            else -> ActionLabel(onClick, this.onAction)
        }
    }
}
