/*
 * Renders the account security screen. securityContent wraps SecurityBody in a restart group whose
 * restart calls ScreenContentFunction2 with the same arguments. SecurityBody either shows a
 * sign-in prompt and stops, or it lists the user ID, the bindings, the password and cancel rows
 * and one error line. After the list it adds the unbind confirmation and, separately, at most one
 * binding dialog chosen from the state flags. That dialog keeps its fields and countdown in
 * composition and runs sends and binds in the screen model's scope.
 */
package accountui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch
import app.account.AccountScreenModel
import app.account.ChangePasswordScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.account.BindEmailDialogContent
import app.account.BindPhoneDialogContent
import app.account.ScreenContentFunction2
import app.account.SecurityState
import app.account.SendEmailCodeLambda
import app.account.SendPhoneCodeLambda
import app.account.onBindAlipay
import app.account.onBindEmail
import app.account.onBindPhone
import app.account.smsCodeCountdown

/**
 * 账户安全内容：用户ID（点按复制）、绑定列表（已绑定的点按解绑，未绑定的点按绑定）、错误提示，以及解绑确认和
 * 手机号/邮箱/支付宝绑定对话框。未登录时只显示提示和重试。
 */
/** 账户安全的内容 (see [SecurityBody]); its restart lambda is [ScreenContentFunction2]. */
object StringResources {
    @JvmStatic
    @Composable
    fun securityContent(
        state: SecurityState,
        screenModel: AccountScreenModel,
        onItemClick: (String) -> Unit,
        onBindingClick: (Int) -> Unit,
        onDismissDialog: () -> Unit,
        onCancelAccount: () -> Unit,
        onHideUnbindDialog: () -> Unit,
        onConfirmUnbind: () -> Unit,
        onRetry: () -> Unit,
        onClearError: () -> Unit,
        modifier: Modifier,
    ) = RestartScope(0x5ec0, {
        // RestartScope builds this lambda only after the body has run; it captures this call's
        // arguments, so a restart redraws with the same values.
        ScreenContentFunction2(state, screenModel, onItemClick, onBindingClick, onDismissDialog, onCancelAccount, onHideUnbindDialog, onConfirmUnbind, onRetry, onClearError, modifier, 0)
    }) {
        SecurityBody(state, screenModel, onItemClick, onBindingClick, onDismissDialog, onCancelAccount, onHideUnbindDialog, onConfirmUnbind, onRetry, onClearError, modifier)
    }
}

@Composable
private fun SecurityBody(
    state: SecurityState,
    screenModel: AccountScreenModel,
    onItemClick: (String) -> Unit,
    onBindingClick: (Int) -> Unit,
    onDismissDialog: () -> Unit,
    onCancelAccount: () -> Unit,
    onHideUnbindDialog: () -> Unit,
    onConfirmUnbind: () -> Unit,
    onRetry: () -> Unit,
    onClearError: () -> Unit,
    modifier: Modifier,
) {
    // Without a login only the prompt and the retry button draw, and returning here also skips
    // every dialog below.
    if (!state.isLoggedIn) {
        Column(modifier.padding(24.dp)) {
            Text("请先登录")
            Button(onClick = onRetry, modifier = Modifier.padding(top = 12.dp)) { Text("重试") }
        }
        return
    }
    LazyColumn(modifier) {
        item {
            // Tapping the ID row hands the same short ID it displays to onItemClick.
            ListItem(headlineContent = { Text("用户ID") }, supportingContent = { Text(state.shortId) },
                modifier = Modifier.clickable { onItemClick(state.shortId) })
        }
        // The index, not the binding, goes to onBindingClick, so the caller resolves it against
        // the same bindingList.
        itemsIndexed(state.bindingList) { index, binding ->
            ListItem(
                headlineContent = { Text(binding.title) },
                supportingContent = { Text(if (binding.isBound) binding.value!! else "未绑定") },
                trailingContent = { Text(if (binding.isBound) "解绑" else "绑定", color = MaterialTheme.colorScheme.primary) },
                modifier = Modifier.clickable { onBindingClick(index) },
            )
        }
        item {
            // currentOrThrow fails if the screen is shown without a Voyager navigator.
            val navigator = LocalNavigator.currentOrThrow
            ListItem(headlineContent = { Text("修改提现密码") }, modifier = Modifier.clickable { navigator.push(ChangePasswordScreen()) })
        }
        item {
            ListItem(headlineContent = { Text("注销账号") }, supportingContent = { Text("永久删除账号及其数据") },
                modifier = Modifier.clickable(onClick = onCancelAccount))
        }
        (state.bindingError ?: state.error ?: state.securityMessage)?.let { message ->
            item {
                // Only one message shows, taken from bindingError first, then error, then
                // securityMessage; tapping it calls onClearError.
                Text(message, color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onClearError).padding(16.dp))
            }
        }
    }
    val selected = state.selectedBinding
    // The dialog needs both the flag and a selected binding; with no selection the flag alone
    // draws nothing.
    if (state.showUnbindDialog && selected != null) {
        // Confirm stays disabled while an unbind is in progress, which blocks a second request.
        AlertDialog(
            onDismissRequest = onHideUnbindDialog,
            title = { Text("解绑${selected.title}") },
            text = { Text("确定解绑 ${selected.value}？") },
            confirmButton = { TextButton(onClick = onConfirmUnbind, enabled = !state.isProcessingUnbind) { Text("解绑") } },
            dismissButton = { TextButton(onClick = onHideUnbindDialog) { Text("取消") } },
        )
    }
    // If several flags are set, phone wins over email and email over Alipay; with none set the
    // function returns and no binding dialog draws.
    val kind = when {
        state.showPhoneBindingDialog -> "phone"
        state.showEmailBindingDialog -> "email"
        state.showAlipayBindingDialog -> "alipay"
        else -> return
    }
    // Keyed on kind, so switching to another binding dialog starts with empty fields and a zero
    // countdown.
    val value = remember(kind) { mutableStateOf("") }
    val code = remember(kind) { mutableStateOf("") }
    val countdown = remember(kind) { mutableStateOf(0) }
    // The effect restarts each time countdown.value changes, so every new value gets a fresh run
    // of smsCodeCountdown.
    LaunchedEffect(countdown.value) { smsCodeCountdown(countdown) }
    // Work launched here belongs to the screen model, so a send or bind keeps running if the
    // dialog closes.
    val scope = screenModel.screenModelScope
    AlertDialog(
        onDismissRequest = onDismissDialog,
        title = { Text(when (kind) { "phone" -> "绑定手机号"; "email" -> "绑定邮箱"; else -> "绑定支付宝" }) },
        text = {
            Column {
                // The send callbacks start the request and set the countdown to 60 at once,
                // without waiting for the result.
                when (kind) {
                    "phone" -> BindPhoneDialogContent(state.bindingError ?: state.securityMessage, value,
                        { scope.launch { SendPhoneCodeLambda(it, screenModel)() }; countdown.value = 60 }, code, countdown)
                    "email" -> BindEmailDialogContent(state.bindingError ?: state.securityMessage, value,
                        { scope.launch { SendEmailCodeLambda(it, screenModel)() }; countdown.value = 60 }, code, countdown)
                    else -> AlipayField(value, state.bindingError)
                }
            }
        },
        confirmButton = {
            TextButton(
                enabled = value.value.isNotEmpty() && !state.isProcessingBinding,
                onClick = {
                    val flow = screenModel.mutableStateFlow
                    scope.launch {
                        // The bind uses the text in the value field, and onBindPhone and the
                        // others receive the model's mutableStateFlow along with it.
                        when (kind) {
                            "phone" -> onBindPhone(flow, value.value)
                            "email" -> onBindEmail(flow, value.value)
                            else -> onBindAlipay(flow, value.value)
                        }
                    }
                },
            ) { Text("绑定") }
        },
        dismissButton = { TextButton(onClick = onDismissDialog) { Text("取消") } },
    )
}

/**
 * A single text field bound to the dialog's remembered value, with the binding error, if any,
 * under it.
 */
@Composable
private fun AlipayField(account: MutableState<String>, error: String?) {
    OutlinedTextField(value = account.value, onValueChange = { account.value = it }, placeholder = { Text("请输入支付宝账号") })
    error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 8.dp)) }
}
