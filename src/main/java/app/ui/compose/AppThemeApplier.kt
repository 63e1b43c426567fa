/*
 * Builds the withdrawal-password dialog and its form. inputDialog wraps inputContent in a Surface
 * inside a Dialog. Each function runs through RestartScope with its own key and a
 * ScreenContentLambda2 factory, and the two factories differ only in their last argument. The form
 * keeps the three passwords and the error text in remembered state. Only edits to the new password
 * go out through onValueChange. The checks and the onSubmit call are left to
 * PasswordValidationAction, which is given the same state objects.
 */
@file:JvmName("AppThemeApplier")

package app.ui.compose

import accountui.RestartScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.account.PasswordValidationAction
import app.account.ScreenContentLambda2

/**
 * The withdrawal password dialog (the security page's showWithdrawPasswordDialog): [inputContent] in a
 * Dialog. Its restart lambda is [ScreenContentLambda2] kind 0.
 */
@Composable
fun inputDialog(
    onDismiss: () -> Unit,
    onSubmit: (String?, String) -> Unit,
    onValueChange: (String) -> Unit,
    hasOldPassword: Boolean,
    title: String,
) = RestartScope(0x1d1a, { ScreenContentLambda2(onDismiss, onSubmit, onValueChange, hasOldPassword, title, 0, 0) }) {
    // Back and taps outside call onDismiss. The dialog closes only when the caller stops composing
    // it.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            inputContent(onDismiss, onSubmit, onValueChange, hasOldPassword, title)
        }
    }
}

/**
 * The dialog's body: the title, the current password (while one is set), the new password twice, the
 * check's message, 取消 and 确定 (PasswordValidationAction, which hands the passwords to [onSubmit]).
 * [onValueChange] gets the new password as it is typed. Its restart lambda is [ScreenContentLambda2] kind 1.
 */
@Composable
fun inputContent(
    onDismiss: () -> Unit,
    onSubmit: (String?, String) -> Unit,
    onValueChange: (String) -> Unit,
    hasOldPassword: Boolean,
    title: String,
) = RestartScope(0x1d1b, { ScreenContentLambda2(onDismiss, onSubmit, onValueChange, hasOldPassword, title, 0, 1) }) {
    // The fields start empty and are remembered only while the form is composed, so closing and
    // reopening the dialog clears them.
    val oldPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    // A null value means no message is shown. PasswordValidationAction is given this same state.
    val error = remember { mutableStateOf<String?>(null) }
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        // The current-password field is shown only when hasOldPassword is true. Otherwise
        // oldPassword stays empty but is still passed on.
        if (hasOldPassword) PasswordInput("当前密码", oldPassword, {})
        // Only this field reports its edits outward. The other two pass a no-op.
        PasswordInput("新密码", newPassword, onValueChange)
        PasswordInput("确认新密码", confirmPassword, {})
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text("取消") }
            // The action holds the State objects rather than their values, so when clicked it
            // reads whatever text is current.
            TextButton(onClick = PasswordValidationAction(onSubmit, hasOldPassword, newPassword, error, confirmPassword, oldPassword)) {
                Text("确定")
            }
        }
    }
}

/**
 * The local state is updated before onChange is called, so the field shows every keystroke
 * whatever onChange does. PasswordVisualTransformation masks the text.
 */
@Composable
private fun PasswordInput(label: String, value: MutableState<String>, onChange: (String) -> Unit) = OutlinedTextField(
    value = value.value, onValueChange = { value.value = it; onChange(it) }, label = { Text(label) }, singleLine = true,
    visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth(),
)
