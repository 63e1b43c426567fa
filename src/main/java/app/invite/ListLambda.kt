/*
 * Draws an invite list in one of two forms fixed at construction: kind 0 puts ComposeContentLambda
 * kind 28 inside a full-width card, and any other kind calls ClickableList directly. Both public
 * constructors take the same items and click callback, so the two forms differ only in the kind
 * they set.
 */
package app.invite

import account.ComposeContentLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Kotlin copy of ListLambda.java (Java can't call material3's CardDefaults.cardColors, ColorScheme's
 * getters or Modifier.padding, whose JVM names are mangled).
 * Kind 0 draws the items inside a themed card; kind 1 restarts ClickableList.
 */
class ListLambda private constructor(@JvmField val kind: Int, @JvmField val items: List<*>, @JvmField val onClick: () -> Unit) {

    constructor(items: List<*>, onClick: () -> Unit) : this(0, items, onClick)

    /**
     * The extra int only selects kind 1 and is not stored.
     */
    constructor(items: List<*>, onClick: () -> Unit, changed: Int) : this(1, items, onClick)

    @Composable
    operator fun invoke() {
        // Only 0 selects the card; every other kind, not just 1, falls through to ClickableList.
        when (kind) {
            0 -> {
                // Uses padding of 12 on one axis only, unlike the all-sides padding in the
                // sibling cards.
                val modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 12.dp)
                Card(modifier, MaterialTheme.shapes.large, CardDefaults.cardColors(MaterialTheme.colorScheme.surface)) {
                    // A new lambda is built and invoked on each composition of the card.
                    ComposeContentLambda(28, this@ListLambda.items, onClick)()
                }
            }
            else -> ClickableList(this.items, onClick)
        }
    }
}
