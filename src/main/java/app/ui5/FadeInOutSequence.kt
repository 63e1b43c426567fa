package app.ui5

import w.e_2

/**
 * Verantwortlich für das Ein- und Ausblenden abhängig von der Scrollaktivität.
 */
class FadeInOutSequence(
    private val condition: () -> Boolean,
    private val animatable: e_2<Float, *>
) {
    suspend fun run() {
        if (condition()) {
            animatable.f(1f)
            // Restarting at 1 makes every sampled scroll event show the indicator fully before it
            // fades out.
            animatable.c(0f, AnimationDefaults.fadeOutSpec)
        } else {
            animatable.c(0f, AnimationDefaults.hideSpec)
        }
    }
}
