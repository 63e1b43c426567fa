/*
 * Sets the animation's phase to 4 and frame to 20, calling onUpdate after each assignment.
 */
package app.ui3

import ca.ContentController

suspend fun PlaybackStateEffect(owner: ContentController) {
    owner.animation.apply {
        phase = 4
        onUpdate()
    }
    owner.animation.apply {
        frame = 20
        onUpdate()
    }
}
