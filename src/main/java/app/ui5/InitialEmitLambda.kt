/*
 * Calls a on the model with 1, MutatePriority.Default and e0.d_2.
 */
package app.ui5

import androidx.compose.foundation.MutatePriority

class InitialEmitLambda(
    val model: e0.v_2,
) {
    suspend operator fun invoke() {
        model.a(1, MutatePriority.Default, e0.d_2(model, null))
    }
}
