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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.ui.Alignment
import app.ui.vip.PaymentMethod

class WalletScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The screen model survives recomposition and stays tied to this screen in Voyager, so its
        // state is not recreated while the screen remains on the stack.
        val screenModel = rememberScreenModel { WalletScreenModel() }
        // Collected as Compose state so the balance text recomposes whenever the model publishes a
        // new wallet.
        val state by screenModel.state.collectAsState()

        // Keyed on Unit, so the wallet loads once when the screen first enters composition, not on
        // every recomposition; there is nothing to release on dispose.
        DisposableEffect(Unit) {
            screenModel.loadWallet()
            onDispose { }
        }

        // The back action pops this screen from the navigator.
        PageScaffold("我的钱包", onBack = { navigator.pop() }) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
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
                        Text(
                            state.balance.coins.toString(),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                Text("充值金币", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Row {
                    listOf(PaymentMethod.ALIPAY to "支付宝", PaymentMethod.WECHAT to "微信支付").forEach { (method, label) ->
                        FilterChip(state.paymentMethod == method, { screenModel.selectPaymentMethod(method) }, { Text(label) },
                            Modifier.padding(end = 8.dp))
                    }
                }
                // A created order stays unpaid: the balance only changes once the server records a payment.
                state.coinPackages.forEach { pkg ->
                    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                Text(pkg.name, fontWeight = FontWeight.Bold)
                                Text("${pkg.coins}金币" + if (pkg.bonus > 0) " + 赠${pkg.bonus}" else "", style = MaterialTheme.typography.bodySmall)
                            }
                            Button({ screenModel.recharge(pkg) }) { Text("¥" + String.format("%.2f", pkg.price / 100.0)) }
                        }
                    }
                }
                (state.message ?: state.error)?.let { Text(it, Modifier.padding(vertical = 8.dp), color = MaterialTheme.colorScheme.primary) }
                Spacer(Modifier.height(16.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium,
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                ) {
                    Column(Modifier.padding(16.dp)) {
                        Text("温馨提示", fontWeight = FontWeight.Bold)
                        (state.tips.ifEmpty { listOf("充值订单支付完成后金币才会到账。") }).forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }
        }
    }
}
