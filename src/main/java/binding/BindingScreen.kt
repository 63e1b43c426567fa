/*
 * Builds the Compose screen for binding a phone number or an email address to the account, with
 * wording and keyboard chosen by the BindingType passed in. Content obtains a ComposeUiNode screen
 * model, collects its ScreenStateHolder and passes that state down through bindingLayout to
 * formCard, so every field, button and message is drawn from one snapshot. Input goes back through
 * the model's update methods. Sending a code and confirming the binding are suspend calls launched
 * in a scope remembered by Content. A LaunchedEffect keyed on the countdown hands each new
 * countdown value back to the model.
 */
package binding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import components.TitledScaffold
import data.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.Spacing
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * 账号绑定页面
 */
class BindingScreen(private val bindingType: BindingType) : Screen {

    /**
     * Reads state, navigator and scope once here and passes them down, so the layout helpers hold
     * no state of their own.
     */
    @Composable
    override fun Content() {
        // 为每个实例创建独立的 ScreenModel
        val viewModel = rememberScreenModel { ComposeUiNode(bindingType, Injekt.get<UserRepository>()) }

        // The delegated read subscribes this composition to the model's state flow, so each
        // emitted ScreenStateHolder recomposes the whole screen.
        val state by viewModel.state.collectAsState()
        // currentOrThrow throws if this screen is shown outside a Voyager Navigator. The same
        // navigator is used to pop on close and is handed to confirmBinding.
        val navigator = LocalNavigator.currentOrThrow
        // This scope belongs to the composition, so coroutines started for sending a code or
        // confirming are cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()

        // Exhaustive when with no else branch: adding a BindingType makes this and every similar
        // when below fail to compile until a case is added.
        val statusBarTitle = when (bindingType) {
            BindingType.PHONE -> "绑定手机号"
            BindingType.EMAIL -> "绑定邮箱"
        }

        TitledScaffold(
            statusBarTitle,
            onClose = { navigator.pop() }
        ) { paddingValues ->
            bindingLayout(scope, viewModel, navigator, state, paddingValues)
        }

        // Keyed on the countdown value, so each change cancels the running effect and starts a new
        // one. For example, a change from 5 to 4 calls loadCountdown(4) in a fresh effect.
        LaunchedEffect(state.countdown) {
            viewModel.loadCountdown(state.countdown)
        }
    }

    /**
     * Lays out the title, the form card, the confirm button and an optional error card in a
     * centred column.
     */
    @Composable
    private fun bindingLayout(
        scope: CoroutineScope,
        viewModel: ComposeUiNode,
        navigator: Navigator,
        state: ScreenStateHolder,
        paddingValues: PaddingValues
    ) {
        // The paddings stack in order: first the scaffold's inner insets, then the horizontal
        // margin, then the extra top margin.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = Spacing().horizontalPadding)
                .padding(top = Spacing().topPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 标题部分
            val subtitle = when (bindingType) {
                BindingType.PHONE -> "请输入您的手机号"
                BindingType.EMAIL -> "请输入您的邮箱地址"
            }
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )

            Spacer(modifier = Modifier.height(Spacing().titleSpacing))

            val messageText = when (bindingType) {
                BindingType.PHONE -> "绑定手机号后可使用手机号登录"
                BindingType.EMAIL -> "绑定邮箱后可使用邮箱登录"
            }
            Text(
                text = messageText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.height(40.dp))

            // 输入区域
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            ) {
                // formCard is a ColumnScope extension, so it can only be called inside a
                // column-scoped block such as this Card's content.
                formCard(viewModel, bindingType, state, scope)
            }

            Spacer(modifier = Modifier.height(40.dp))

            // 验证码须为 6 位才可提交
            val enabled = viewModel.isSendEnabled() &&
                viewModel.mutableState.value.verificationCode.length == 6 &&
                !state.isLoading

            // Enabled only if the model allows sending, the code is exactly 6 characters and no
            // request is running. With "12345" it stays disabled; with "123456" it enables. The
            // length is read from mutableState.value, while loading is read from the collected
            // state.
            Button(
                onClick = { scope.launch { viewModel.confirmBinding(navigator) } },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled = enabled,
                shape = RoundedCornerShape(28.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            ) {
                // While loading, the button is also disabled, so the spinner replaces the label
                // and a second confirm cannot be started.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                    )
                } else {
                    Text(
                        text = "确认绑定",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            // Copied to a local val so the null check smart-casts it to String for the Text below.
            val errorMessage = state.errorMessage
            if (errorMessage != null) {
                Spacer(modifier = Modifier.height(16.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                ) {
                    Text(
                        text = errorMessage,
                        modifier = Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    ////////////////////////
    // 表单卡片
    ////////////////////////

    @Composable
    private fun ColumnScope.formCard(
        viewModel: ComposeUiNode,
        bindingType: BindingType,
        state: ScreenStateHolder,
        scope: CoroutineScope,
    ) {
        // Holds the account field, its error line, the code row and the code error line, stacked
        // in that order.
        Column(
            modifier = Modifier.padding(20.dp),
        ) {
            //输入框
            val keyboardType = when (bindingType) {
                BindingType.PHONE -> KeyboardType.Phone
                BindingType.EMAIL -> KeyboardType.Email
            }

            // Disabled while loading, so the account cannot change while a send or confirm request
            // is running. Each keystroke goes straight to updateAccount.
            OutlinedTextField(
                value = state.account,
                onValueChange = viewModel::updateAccount,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isLoading,
                label = { accountLabel(bindingType) },
                placeholder = { accountPlaceholder(bindingType) },
                isError = state.accountError != null,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = true,
            )

            // Same local-copy pattern as the error message: the text is shown only when the model
            // sets accountError.
            val accountError = state.accountError
            if (accountError != null) {
                Text(
                    text = accountError,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the code field take whatever width the send button leaves in the
                // row.
                OutlinedTextField(
                    value = state.verificationCode,
                    onValueChange = viewModel::updateVerificationCode,
                    modifier = Modifier.weight(1f),
                    enabled = !state.isLoading,
                    label = VerificationCodeLabel,
                    placeholder = VerificationCodePlaceholder,
                    isError = state.codeError != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )

                val countdown = state.countdown
                val sendCode = state.isCodeSent
                // The send button uses the same model check as the confirm button but ignores the
                // code length. This lets a code be requested before any digits are typed.
                val enabled = viewModel.isSendEnabled() && !state.isLoading
                // Countdown and isCodeSent are passed through unchanged. How they are shown is
                // left to SendCodeButton.
                SendCodeButton(
                    countdown = countdown,
                    sendCode = sendCode,
                    enabled = enabled,
                ) {
                    // Launched rather than called directly because sendVerificationCode suspends.
                    // The click handler itself is not a coroutine.
                    scope.launch { viewModel.sendVerificationCode() }
                }
            }

            // Shown under the whole row rather than under the code field, so it spans the button's
            // width too.
            val codeError = state.codeError
            if (codeError != null) {
                Text(
                    text = codeError,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * Chooses the field label text by binding type. It is used as the label slot of the account
     * field.
     */
    @Composable
    private fun accountLabel(bindingType: BindingType) {
        Text(
            text = when (bindingType) {
                BindingType.PHONE -> "手机号"
                BindingType.EMAIL -> "邮箱地址"
            },
        )
    }

    /**
     * Placeholder text shown in the account field while it is empty.
     */
    @Composable
    private fun accountPlaceholder(bindingType: BindingType) {
        Text(
            text = when (bindingType) {
                BindingType.PHONE -> "请输入11位手机号"
                BindingType.EMAIL -> "请输入有效的邮箱地址"
            },
        )
    }
}
