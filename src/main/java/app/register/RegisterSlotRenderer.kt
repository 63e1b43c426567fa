/*
 * Draws one of two parts of the registration form from the AccountRegisterState it was built with:
 * the register button's label or the error message. Making invoke an operator lets a caller build
 * an instance and call it like a composable lambda inside a slot. Nothing is stored or changed.
 * Each call reads the state object given at construction, so the output follows only what that
 * object holds.
 */
package app.register

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// kind 0: register button content; any other kind: error card
class RegisterSlotRenderer(
    private val state: AccountRegisterState,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Only 0 gives button content, so any other value, negative ones included, falls through
        // to the error card.
        when (kind) {
            0 -> {
                // While a request is running, a small spinner replaces the label so the button
                // shows progress instead of text.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(
                        text = "注册",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }

            else -> {
                // The local copy lets the null check smart-cast the message to String for Text.
                val error = state.error
                // When there is no error, nothing is drawn, not even the spacer, so no empty gap
                // is left in the form.
                if (error != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                    ) {
                        // The message is shown as it is, in the colour meant to sit on
                        // errorContainer.
                        Text(error, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}
