/*
 * Shows the wallet page: a card with the coin balance and a withdraw button, a row of links to
 * other wallet pages, and a tips card. State comes from a WalletScreenModel whose state flow is
 * collected, so the balance text updates whenever the model emits. The load starts once, when the
 * screen enters composition. Navigation uses the current Voyager navigator, which pushes new
 * screens and pops on back.
 */
package app.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.community.ui.FeedbackStates.PageScaffold
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.TextButton

class WalletScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps the same WalletScreenModel across recompositions, so its state
        // and load are not recreated on each redraw.
        val screenModel = rememberScreenModel { WalletScreenModel() }
        val state by screenModel.state.collectAsState()

        // Keyed on Unit, this runs once when the screen enters composition and not on each
        // recomposition. DisposableEffect requires the onDispose, which here does nothing on
        // leaving.
        DisposableEffect(Unit) {
            screenModel.loadWallet()
            onDispose { }
        }

        PageScaffold("我的钱包", onBack = { navigator.pop() }) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
            ) {
                Spacer(Modifier.height(16.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium,
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            "金币余额",
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The balance is shown with toString() and no formatting. It shows the
                        // initial value until the load updates state.
                        Text(
                            state.wallet.coins.toString(),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineMedium
                        )
                        Spacer(Modifier.height(8.dp))
                        // The outline and text use onPrimary so the button stands out against the
                        // primary card colour; its label comes from
                        // WalletComposables.withdrawButtonContent.
                        OutlinedButton(
                            onClick = { navigator.push(WithdrawScreen()) },
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = MaterialTheme.colorScheme.onPrimary
                            ),
                            border = BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimary),
                            content = WalletComposables.withdrawButtonContent
                        )
                    }
                }
                // The recharge packages, the coin details, the monthly tickets and the gift records each have a page of their own.
                FlowRow {
                    TextButton({ navigator.push(BookCoinRechargeScreen()) }) { Text("充值") }
                    TextButton({ navigator.push(GoldCoinWalletScreen()) }) { Text("金币明细") }
                    // TicketPurchaseScreen is pushed without a constructor call, so the same
                    // object is pushed each time, unlike the other three screens.
                    TextButton({ navigator.push(app.ticket.TicketPurchaseScreen) }) { Text("购买月票") }
                    TextButton({ navigator.push(app.gift.GiftRecordsScreen()) }) { Text("打赏记录") }
                }
                Spacer(Modifier.height(16.dp))
                // The tips card gets its content from WalletComposables.tipsCardContent and uses
                // surfaceVariant, unlike the primary-coloured balance card above.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium,
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    content = WalletComposables.tipsCardContent
                )
            }
        }
    }
}
