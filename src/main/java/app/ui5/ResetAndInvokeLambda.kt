/*
 * Sets the alpha state to 0 and then calls onFinished straight away, without waiting for the fade.
 */
package app.ui5

import androidx.compose.runtime.MutableFloatState

class ResetAndInvokeLambda(
    val onFinished: () -> Unit,
    val animatable: MutableFloatState,
) {
    suspend operator fun invoke() {
        val fadeSpec = ModalDialogs.fadeSpec
        animatable.floatValue = 0f
        onFinished()
    }
}
