package app.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object InviteCodeComposables {
    /** A line on what the code gives, then the first commit's code card (InviteCardLambda: the field and the submit button); the outcome shows as a toast. */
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
            // InviteCodeState keeps no field (R8 kept none), so the card's state is a page that isn't loading.
            InviteCardLambda(code, onCodeChange, code.isNotEmpty(), InviteCodeScreenState(0, emptyList(), false, null), onSubmit, 0)(this)
        }
    }
}

/** The code field's label and placeholder that InviteCardLambda draws. */
object InviteCodeFieldTexts {
    val label: @Composable () -> Unit = { Text("邀请码") }
    val placeholder: @Composable () -> Unit = { Text("请输入邀请码") }
}

/** The submit button's content that InviteCardLambda draws (kind 1): a spinner while the page loads, else 提交. */
class SubmitButtonContent(private val state: InviteCodeScreenState, private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (state.isLoading) CircularProgressIndicator(Modifier.size(20.dp)) else Text("提交")
    }
}
