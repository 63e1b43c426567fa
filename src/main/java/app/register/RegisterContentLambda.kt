/*
 * Builds two composable slot lambdas from an AccountLoginState: one fills a card column with the
 * error text, and the other fills a button row with either a spinner or the login label. Each
 * lambda reads the state it captured when it was built, so a caller must build it again to show a
 * newer state.
 */
package app.register

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object RegisterContentLambda {
    /**
     * Emits nothing when error is null, which leaves the card body empty.
     */
    fun cardContent(state: AccountLoginState): @Composable ColumnScope.() -> Unit = {
        state.error?.let { error ->
            Text(
                text = error,
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(12.dp),
                textAlign = TextAlign.Center
            )
        }
    }

    fun buttonContent(state: AccountLoginState): @Composable RowScope.() -> Unit = {
        if (state.isLoading) {
            // While loading, the spinner replaces the label instead of overlaying it, and its 20dp
            // size keeps it inside the button.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp,
                color = MaterialTheme.colorScheme.onPrimary,
            )
        } else {
            Text(
                text = "登录", style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
