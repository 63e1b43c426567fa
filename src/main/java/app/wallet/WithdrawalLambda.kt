/*
 * Renders one slice of the withdrawal screen from a single WithdrawalUiState, as a composable
 * function object that fits any slot expecting a composable taking one argument. The kind fixed at
 * construction picks which slice is drawn on every recomposition.
 */
package app.wallet

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared content for the withdrawal screen: the submit button label (kind 0),
 * the balance item (kind 1) and the records item (any other kind).
 */
class WithdrawalLambda(
    val state: WithdrawalUiState,
    val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // The scope argument is never read, so what is drawn depends only on the kind and state
        // captured when the object was built.
        when (kind) {
            0 -> {
                // While loading, a small spinner takes the label's place so the button shows
                // progress instead of text.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(text = "申请提现")
                }
            }

            1 -> {
                BalanceSection(
                    state.balance,
                    state.frozenAmount,
                    null,
                )
            }

            else -> {
                RecordSection(
                    state.records,
                    null,
                )
            }
        }
    }
}
