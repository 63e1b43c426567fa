/*
 * Stores the given color in the controller's animation as delayMillis, then calls onUpdate.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import ca.ContentController

suspend fun DelayStateEffect(
    owner: ContentController,
    delayMillis: Color,
) {
    owner.animation.apply {
        this.delayMillis = delayMillis
        onUpdate()
    }
}
