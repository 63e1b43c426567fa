/*
 * Wraps Material 3 dialog pieces as static composables whose parameters Java can pass easily.
 * confirmDialog builds an AlertDialog with an optional tinted icon, a body that can fade in, and
 * dismissal rules. textButton shows selection through font weight. textField gives a single-line
 * outlined field with an optional label and helper text. Nothing is stored between calls, and all
 * state comes in through the arguments.
 */
package app.ui.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties

/** The dialog pieces that app/ui/dialog's lambdas draw (Java calls them as static methods; a colour comes as its Long bits). */
object ComposeComponents {
    /**
     * A confirm dialog: [icon] in [iconTint], [title], [message] with [content] under it, the
     * [confirmLabel] button (calls [onConfirm], usable while [enabled]) and a cancel button that calls
     * [onDismiss]; a tap outside or back dismisses it only when [dismissible]. When [animated] the body
     * fades in.
     */
    @Composable
    @JvmStatic
    fun confirmDialog(
        enabled: Boolean,
        onConfirm: () -> Unit,
        title: String,
        icon: ImageVector?,
        iconTint: Long,
        message: String?,
        confirmLabel: String,
        onDismiss: () -> Unit,
        dismissible: Boolean,
        animated: Boolean,
        content: @Composable () -> Unit = {},
    ) {
        // The cancel button and onDismissRequest both call onDismiss. Back presses and outside
        // taps reach it only when dismissible is true.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm, enabled = enabled) { Text(confirmLabel) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
            icon = icon?.let { { Icon(it, contentDescription = null, tint = Color(iconTint.toULong())) } },
            title = { Text(title) },
            text = {
                val visible = remember { MutableTransitionState(!animated).apply { targetState = true } }
                AnimatedVisibility(visibleState = visible, enter = fadeIn()) {
                    Column {
                        // message goes above content. A null message leaves only content, which by
                        // default draws nothing.
                        message?.let { Text(it) }
                        content()
                    }
                }
            },
            properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
        )
    }

    /** [title] as a text button, in bold while [selected]. */
    @Composable
    @JvmStatic
    fun textButton(title: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, selected: Boolean = false) {
        TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            // A null weight falls back to the text style's weight, so only a selected button looks
            // different.
            Text(title, fontWeight = if (selected) FontWeight.Bold else null)
        }
    }

    /** A dialog's text field: [text] edited through [onValueChange], [hint] as its label, [supportingText] under it. */
    @Composable
    @JvmStatic
    fun textField(
        text: String,
        onValueChange: (String) -> Unit,
        hint: String?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        readOnly: Boolean = false,
        supportingText: String? = null,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
    ) {
        // The field is always single-line, and fillMaxWidth is added after the caller's modifier.
        // A null hint or supportingText leaves that slot empty.
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            label = hint?.let { { Text(it) } },
            supportingText = supportingText?.let { { Text(it, style = MaterialTheme.typography.bodySmall) } },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
        )
    }
}
