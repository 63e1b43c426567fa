/*
 * Draws an invite info section in one of two forms fixed at construction: kind 0 puts
 * ComposeContentLambda kind 27 inside a padded full-width card, and any other kind calls
 * SheetContent directly. Both public constructors take the same info and click callback and differ
 * only in the kind they set.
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
 * Kotlin copy of SectionLambda.java (Java can't call material3's CardDefaults.cardColors, ColorScheme's
 * getters or Modifier.padding, whose JVM names are mangled).
 * Kind 0 draws invite info inside a themed card; kind 1 restarts SheetContent.
 */
class SectionLambda private constructor(@JvmField val kind: Int, @JvmField val info: InviteInfo, @JvmField val onClick: () -> Unit) {

    constructor(info: InviteInfo, onClick: () -> Unit) : this(0, info, onClick)

    /**
     * The extra int only selects kind 1 and is not stored.
     */
    constructor(info: InviteInfo, onClick: () -> Unit, changed: Int) : this(1, info, onClick)

    @Composable
    operator fun invoke() {
        // Only 0 selects the card; every other kind, not just 1, falls through to SheetContent.
        when (kind) {
            0 -> {
                // Full width with 12 padding on all sides, matching CardLambda's card.
                val modifier = Modifier.fillMaxWidth(1.0f).padding(12.dp)
                // Uses the large shape, with the theme's surface colour as the card's container
                // colour.
                Card(modifier, MaterialTheme.shapes.large, CardDefaults.cardColors(MaterialTheme.colorScheme.surface)) {
                    ComposeContentLambda(27, this@SectionLambda.info, onClick)()
                }
            }
            else -> SheetContent(this.info, onClick)
        }
    }
}
