package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.finance.WithdrawalHistoryModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

/** The withdrawal application: the balance, the amounts, the withdrawal password, the submit button, the tips and the records. */
@Composable
fun WithdrawalContent(state: WithdrawalUiState, onEvent: (WithdrawalEvent) -> Unit, modifier: Modifier) {
    var password by remember { mutableStateOf("") }
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        WithdrawalLambda(state, 1).invoke(this)
        Text("选择提现金额", fontWeight = FontWeight.Bold)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.withdrawalPackages.forEach { pkg ->
                FilterChip(state.selectedAmount == pkg.amount, { onEvent(WithdrawalEvent.SelectAmount(pkg.amount)) }, { Text("${pkg.amount}元") })
            }
        }
        OutlinedTextField(
            password, { password = it }, Modifier.fillMaxWidth(), label = { Text("提现密码") }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        )
        Button({ onEvent(WithdrawalEvent.Submit(password)) }, Modifier.fillMaxWidth(), enabled = !state.isLoading && state.selectedAmount > 0) {
            WithdrawalLambda(state, 0).invoke(this)
        }
        drawTipMessages(state.withdrawalTips)
        WithdrawalLambda(state, 2).invoke(this)
    }
}

/** The balance that can be withdrawn, and what is held back while applications are checked. */
@Composable
fun BalanceSection(balance: Int, frozenAmount: Double, modifier: Modifier?) {
    Column(modifier ?: Modifier) {
        Text("可提现金币 $balance", style = MaterialTheme.typography.titleMedium)
        if (frozenAmount > 0) Text("审核中 ${frozenAmount}元", color = MaterialTheme.colorScheme.outline)
    }
}

/** The earlier withdrawal applications. */
@Composable
fun RecordSection(records: List<WithdrawalHistoryModel>, modifier: Modifier?) {
    Column(modifier ?: Modifier) {
        records.forEach { Text("${it.createdAt}  ${it.amount}元  ${it.status}", style = MaterialTheme.typography.bodySmall) }
    }
}

/** Chooses an amount, or applies for it: the server checks the withdrawal password and the coins. */
fun WalletScreenModel2.handleEvent(event: WithdrawalEvent) {
    when (event) {
        is WithdrawalEvent.SelectAmount -> mutableState.value = state.value.copy(selectedAmount = event.amount)
        is WithdrawalEvent.Submit -> screenModelScope.launch {
            val pkg = state.value.withdrawalPackages.firstOrNull { it.amount == state.value.selectedAmount } ?: return@launch
            mutableState.value = state.value.copy(isLoading = true, error = null, successMessage = null)
            service.applyWithdrawal(pkg.id, event.password)
                .onSuccess { message -> mutableState.value = state.value.copy(isLoading = false, successMessage = message, balance = state.value.balance - pkg.coins) }
                .onFailure { e -> mutableState.value = state.value.copy(isLoading = false, error = e.message ?: "提现失败") }
        }
    }
}
