/*
 * Builds the bodies of two bind dialogs, one for a phone number and one for an email address, with
 * the same layout: a contact field, a verification-code field beside a send button, an optional
 * error card and a centered footnote. Every value lives in MutableState objects owned by the
 * caller, and these functions only read them and write typed text back. The send button passes the
 * current contact string to onSubmit. Nothing here changes countdown, so the caller sets and
 * lowers it, for example with resendCountdown, to disable the button and show the seconds left.
 */
package app.account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton

/** 绑定手机号对话框 */
@Composable
fun ColumnScope.BindPhoneDialogContent(
    hint: String?,
    phoneState: MutableState<String>,
    onSubmit: (String) -> Unit,
    codeState: MutableState<String>,
    countdown: MutableState<Int>,
) {
    // Reading the state during composition makes this content recompose on every change, which
    // keeps canSend below current.
    val phone = phoneState.value
    OutlinedTextField(
        value = phone,
        onValueChange = { phoneState.value = it },
        placeholder = { Text("请输入手机号") },
        modifier = Modifier.padding(bottom = 12.dp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    )
    // The code field takes the width left over by weight(1f) after the fixed 100 dp button and the
    // 12 dp gap.
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        val code = codeState.value
        OutlinedTextField(
            value = code,
            onValueChange = { c: String -> codeState.value = c },
            placeholder = { Text("请输入验证码") },
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        val s = countdown.value
        // A countdown of 5 shows "5秒", and 0 or below shows the send label.
        val countdownText = if (s > 0) "${s}秒" else "发送验证码"
        // Only the length is checked, not the digits: "13800000000" with countdown 0 enables the
        // button, while any countdown other than 0, including a negative one, disables it.
        val canSend = phone.length == 11 && countdown.value == 0
        TextButton(
            onClick = { onSubmit(phoneState.value) },
            modifier = Modifier.width(100.dp),
            enabled = canSend,
        ) { Text(countdownText) }
    }
    // A null hint hides the card, but an empty string still shows an empty error card.
    if (hint != null) {
        androidx.compose.material3.Card(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.errorContainer,
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.error.copy(alpha = .5f)),
        ) {
            androidx.compose.material3.Text(
                text = hint, fontSize = 12.sp,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(12.dp),
            )
        }
    }
    Text(
        text = "绑定手机号后可使用手机号登录",
        fontSize = 12.sp,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        textAlign = TextAlign.Center,
    )
}

/** 绑定邮箱对话框 */
@Composable
fun ColumnScope.BindEmailDialogContent(
    hint: String?,
    emailState: MutableState<String>,
    onSubmit: (String) -> Unit,
    codeState: MutableState<String>,
    countdown: MutableState<Int>,
) {
    val email = emailState.value
    OutlinedTextField(
        value = email,
        onValueChange = { emailState.value = it },
        placeholder = { Text("请输入邮箱地址") },
        modifier = Modifier.padding(bottom = 12.dp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
    )
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        val code = codeState.value
        OutlinedTextField(
            value = code,
            onValueChange = { c: String -> codeState.value = c },
            placeholder = { Text("请输入验证码") },
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        val s = countdown.value
        val countdownText = if (s > 0) "${s}秒" else "发送验证码"
        // Any text containing "@", such as "a@", passes, and the same countdown rule as the phone
        // dialog applies.
        val canSend = email.contains("@") && countdown.value == 0
        TextButton(
            onClick = { onSubmit(emailState.value) },
            modifier = Modifier.width(100.dp),
            enabled = canSend,
        ) { Text(countdownText) }
    }
    if (hint != null) {
        androidx.compose.material3.Card(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.errorContainer,
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.error.copy(alpha = .5f)),
        ) {
            androidx.compose.material3.Text(
                text = hint, fontSize = 12.sp,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(12.dp),
            )
        }
    }
    // The footnote shows whether or not a hint is present.
    Text(
        text = "绑定邮箱后可使用邮箱登录",
        fontSize = 12.sp,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        textAlign = TextAlign.Center,
    )
}
