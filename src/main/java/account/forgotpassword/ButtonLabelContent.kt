/*
 * Builds the label of a password-reset button inside a Row. The ButtonAction given at construction
 * picks the wording, and the state's isLoading flag swaps that wording for an in-progress one,
 * shown after a 20 dp spinner and an 8 dp gap. The RESEND case never shows a spinner and ignores
 * isLoading; it shows the remaining resendCooldown seconds while that value is above zero.
 */
package account.forgotpassword

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp

internal class ButtonLabelContent(
    private val buttonAction: ButtonAction,
    private val state: AccountForgotPasswordState
) {
    @Composable
    operator fun RowScope.invoke() {
        when (buttonAction) {
            ButtonAction.SEND_CODE -> {
                // The spinner and spacer appear only while loading, so the idle label sits alone
                // in the row.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                }
                Text(if (state.isLoading) "发送中..." else "发送验证码")
            }

            ButtonAction.VERIFY -> {
                if (state.isLoading) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                }
                Text(if (state.isLoading) "验证中..." else "验证")
            }

            ButtonAction.RESET_PASSWORD -> {
                if (state.isLoading) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                }
                Text(if (state.isLoading) "重置中..." else "重置密码")
            }

            ButtonAction.RESEND -> {
                val cooldown = state.resendCooldown
                // For example, a cooldown of 30 renders the label followed by "(30s)", while 0 or
                // a negative value renders the bare label.
                Text(if (cooldown > 0) "重新发送($cooldown" + "s)" else "重新发送")
            }
        }
    }
}
