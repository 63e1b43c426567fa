package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * The withdrawal page over [WithdrawScreenModel]: the gold coins and what they are worth, the
 * amounts, the rules; its messages show as snackbars. Applying opens [WithdrawalScreen].
 */
@OptIn(ExperimentalMaterial3Api::class)
class WithdrawScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { WithdrawScreenModel() }
        val state = model.state.collectAsState()
        val snackbar = remember { SnackbarHostState() }
        LaunchedEffect(state.value.errorMessage, block = ConsumePrimaryUrlEffect(state, snackbar, model))
        LaunchedEffect(state.value.successMessage, block = ConsumeSecondaryUrlEffect(state, snackbar, model))
        AppScaffold(topBar = { AppBar("提现", navigateUp = { navigator.pop() }, scrollBehavior = it) }, snackbarHost = { SnackbarHost(snackbar) }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                drawAmountCard(state.value.goldCoins, state.value.exchangeRate)
                drawTipMessages(state.value.withdrawalPackages.map { "${it.coins}金币 可提现 ${it.amount}元" } + state.value.withdrawalRules)
                Button({ navigator.push(WithdrawalScreen) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { Text("申请提现") }
            }
        }
    }
}

/** The confirm button of the withdrawal result dialog. */
internal val dialogConfirmButtonContent: @Composable RowScope.() -> Unit = { Text("确定") }
