package app.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

object InviteCodeComposables {
    /** The code field and the submit button; the outcome shows as a toast. */
    @Composable
    fun InviteCodeContent(
        state: InviteCodeState,
        code: String,
        onCodeChange: (String) -> Unit,
        onSubmit: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("填写好友的邀请码，绑定成功后双方都可获得金币奖励", style = MaterialTheme.typography.bodyMedium)
            OutlinedTextField(
                value = code,
                onValueChange = onCodeChange,
                label = { Text("邀请码") },
                placeholder = { Text("请输入邀请码") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth(),
            )
            Button(onClick = { onSubmit(code) }, enabled = code.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
                Text("提交")
            }
        }
    }
}
