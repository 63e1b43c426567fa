/*
 * Renders the invite-code input card in one of two modes. Mode 0 draws a full-width, flat,
 * surface-coloured card and fills it by creating a second instance with mode 1. Every other mode
 * draws the card body: a single-line number-keyboard text field and a full-width submit button
 * below it. The field and button share the same label, callbacks and state. The button passes the
 * current label to onSubmit.
 */
package app.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * 邀请码输入卡片：mode 0 为列表项外层卡片，其余为卡片内容
 */
class InviteCardLambda(
    private val label: String,
    private val onTextChange: (String) -> Unit,
    private val canSubmit: Boolean,
    private val inviteState: InviteCodeScreenState,
    private val onSubmit: (String) -> Unit,
    private val mode: Int,
) {
    // scope 为列表项或卡片内容的接收者
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.large,
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surface
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                ) {
                    // The nested instance receives every constructor value unchanged, so the field
                    // and button inside the card read the same label, canSubmit and inviteState as
                    // the outer card.
                    InviteCardLambda(label, onTextChange, canSubmit, inviteState, onSubmit, 1)(this)
                }
            }
            else -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The field shows label as its value, so typing only appears once the caller
                    // updates label from onTextChange. The number keyboard is only a hint and does
                    // not filter the text.
                    OutlinedTextField(
                        value = label,
                        onValueChange = onTextChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = InviteCodeFieldTexts.label,
                        placeholder = InviteCodeFieldTexts.placeholder,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                    // The button is enabled only while canSubmit is true and no load is running.
                    // For example, canSubmit true with isLoading true leaves it disabled.
                    Button(
                        onClick = { onSubmit(label) },
                        modifier = Modifier.fillMaxWidth().height(44.dp),
                        enabled = canSubmit && !inviteState.isLoading,
                    ) {
                        // The button's row scope is passed along as the scope argument.
                        SubmitButtonContent(inviteState, 1)(this)
                    }
                }
            }
        }
    }

}
