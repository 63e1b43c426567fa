/*
 * Chooses the spec by condition(): true calls f(1f) and then c with fadeOutSpec, false calls c
 * with hideSpec only; both pass target 0f.
 */
package app.ui5

import w.e_2

/**
 * Fade-/Progress-Animation für die Lazy-Progress-Anzeige.
 */
class ProgressFadeSequence(
    private val condition: () -> Boolean,
    private val animatable: e_2<Float, *>
) {
    suspend fun run() {
        if (condition()) {
            animatable.f(1f)
            animatable.c(0f, AnimationDefaults.fadeOutSpec)
        } else {
            animatable.c(0f, AnimationDefaults.hideSpec)
        }
    }
}
