package app.wallet

import feedback.DeferredAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.community2.toErrorMessage
import app.payment.AppStateHolder
import app.payment.PaymentState
import app.payment.PaymentWebViewScreen
import billing.PackageFilter
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * The coin recharge page over [PackageScreenModel]: the balance, the packages, the ways to pay and
 * the order. A created order opens its cashier page in [PaymentWebViewScreen]; what that page
 * reports comes back to the model as [OnPaymentCompleted].
 */
class BookCoinRechargeScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { PackageScreenModel() }
        val state by model.state.collectAsState()
        val payment by AppStateHolder.settings.collectAsState()
        LaunchedEffect(payment) {
            val order = payment as PaymentState
            val url = order.lastPayUrl
            if (order.isProcessing && url != null) {
                AppStateHolder.mutableSettings.value = order.copy(isProcessing = false)
                navigator.push(PaymentWebViewScreen(url, order.lastOrderId) { success ->
                    (DispatchHandler(model, 0) as (Boolean, PackageFilter?) -> Any?)(success, order.currentPaymentType)
                })
            }
        }
        Scaffold(topBar = {
            TopAppBar(
                title = { Text("书币充值") },
                navigationIcon = DispatchHandler(model, 1) as @Composable () -> Unit,
                actions = { TextButton({ navigator.push(RechargeScreen) }) { Text("充值记录") } },
            )
        }) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text("书币余额 ${state.currentCoins}", style = MaterialTheme.typography.titleMedium)
                state.rechargePackages.forEachIndexed { index, pkg ->
                    val selected = index == state.selectedIndex
                    Card(
                        Modifier.fillMaxWidth().clickable(onClick = DeferredAction(model, index, 2) as () -> Unit),
                        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
                    ) {
                        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                Text(pkg.name, fontWeight = FontWeight.Bold)
                                Text("${pkg.coins}书币" + if (pkg.bonus > 0) " + 赠${pkg.bonus}" else "", style = MaterialTheme.typography.bodySmall)
                            }
                            Text("¥" + String.format("%.2f", pkg.price / 100.0), color = MaterialTheme.colorScheme.primary)
                        }
                    }
                }
                state.error?.let {
                    Text(errorText(it), Modifier.clickable(onClick = LazyResolver(model, 3) as () -> Unit), color = MaterialTheme.colorScheme.error)
                }
                state.successMessage?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
                Button(LazyResolver(model, 0) as () -> Unit, Modifier.fillMaxWidth(), enabled = !state.isLoading) { Text("立即充值") }
                Spacer(Modifier.height(8.dp))
                if (state.description.isNotEmpty()) Text(state.description, style = MaterialTheme.typography.bodySmall)
            }
        }
        if (state.showPaymentOptions) {
            AlertDialog(
                onDismissRequest = LazyResolver(model, 2) as () -> Unit,
                confirmButton = { TextButton(LazyResolver(model, 1) as () -> Unit, enabled = state.selectedPaymentType.isNotEmpty()) { Text("去支付") } },
                dismissButton = { TextButton(LazyResolver(model, 2) as () -> Unit) { Text("取消") } },
                title = { Text("选择支付方式") },
                text = {
                    Column {
                        state.availablePayTypes.values.flatten().distinctBy { it.type }.forEach { payType ->
                            Row(
                                Modifier.fillMaxWidth().clickable { model.handleEvent(OnPaymentTypeChanged(payType.type)) },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                RadioButton(state.selectedPaymentType == payType.type, { model.handleEvent(OnPaymentTypeChanged(payType.type)) })
                                Text(payType.name)
                            }
                        }
                    }
                },
            )
        }
    }

    companion object {
        /** The model's error keys as the page shows them; anything else is the server's own text. */
        private fun errorText(error: String) = when (error) {
            "select_package_first" -> "请先选择套餐"
            "payment_cancelled" -> "支付未完成，订单待支付"
            "network_error", "load_packages_failed" -> "加载失败，点击重试"
            else -> error
        }

        /** Pay: opens the ways to pay once a package is chosen. */
        @JvmStatic
        fun onBackPressed(model: PackageScreenModel): Any {
            model.handleEvent(OnNavigateBack.INSTANCE)
            return Unit
        }

        /** Confirms the way to pay, which creates the order. */
        @JvmStatic
        fun onRefreshClicked(model: PackageScreenModel): Any {
            model.handleEvent(OnRefreshed.INSTANCE)
            return Unit
        }

        /** Closes the ways to pay. */
        @JvmStatic
        fun onRetryClicked(model: PackageScreenModel): Any {
            model.handleEvent(OnRetryClicked.INSTANCE)
            return Unit
        }

        /** Clears the error. */
        @JvmStatic
        fun onHelpClicked(model: PackageScreenModel): Any {
            model.handleEvent(OnSearchCleared.INSTANCE)
            return Unit
        }

        /** What the cashier page reported for the order. */
        @JvmStatic
        fun onCoinEvent(model: PackageScreenModel, success: Boolean, payType: PackageFilter?): Any {
            model.handleEvent(OnPaymentCompleted(success))
            return Unit
        }

        @JvmStatic
        @Composable
        fun renderBackButton(model: PackageScreenModel): Any {
            val navigator = LocalNavigator.currentOrThrow
            IconButton({ navigator.pop() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
            return Unit
        }
    }
}

/** Creates the order for the chosen package and way to pay; the page then opens the order's cashier page. */
internal suspend fun PackageScreenModel.createOrder(pkg: RechargePackage, payType: String) {
    try {
        val order = extensionManager.createPaymentOrder(pkg.id, payType)
        AppStateHolder.mutableSettings.value = PaymentState(
            isProcessing = true, currentPaymentType = PackageFilter.entries.firstOrNull { it.value == payType },
            currentAmount = pkg.price / 100.0, currentDescription = pkg.name, lastOrderId = order.orderId, lastPayUrl = order.payUrl,
        )
    } catch (e: Exception) {
        mutableState.value = state.value.copy(error = e.toErrorMessage())
    }
}

/** Reads the packages and the balance again, after a payment result. */
internal suspend fun PackageScreenModel.refreshCoins() = PackageLoadCoroutine(this).run()
