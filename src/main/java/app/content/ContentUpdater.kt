/*
 * Renders a single-line text field bound to a caller-owned MutableState<String>, with a layout
 * chosen by the kind integer. Kind 0 wraps the field in a Column under a resolved description
 * string and uses repoUrlLabel with a URI keyboard. Every other kind shows only the field,
 * labelled with ReplacementRule.textFieldLabel. Both branches attach the FocusRequester so the
 * caller can focus the field, and both mark it as an error from the current text plus the enabled
 * flag the caller recomputes.
 */
package app.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import ma.StringResources
import qp.StringIds
import app.account.StateUpdateLambda
import app.ui.screens.ReplacementRule

/**
 * The instance is built and invoked inside composition, as CreateRepoDialog does, so a fresh
 * ContentUpdater carries the latest enabled value on each recomposition.
 */
class ContentUpdater(
    private val scrollAnimator: FocusRequester,
    private val enabled: Boolean,
    private val state: MutableState<String>,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 is matched, so kinds 1, 2 or 7 all render the same field from the else branch.
        when (kind) {
            0 -> {
                Column {
                    Text(
                        text = StringResources.resolve(
                            StringIds.createRepoDescription,
                        ),
                    )

                    // Binding the requester here gives a later requestFocus call, such as the
                    // delayed one started by CreateRepoDialog, a field to move focus into.
                    val modifier: Modifier = Modifier.focusRequester(scrollAnimator)
                    val value1 = state.value
                    val length = state.value.length
                    // The text is flagged when it is non-empty and already present
                    val _isEnabled = length > 0 && enabled
                    OutlinedTextField(
                        value = value1,
                        onValueChange = StateUpdateLambda(state, 3),
                        modifier = modifier,
                        label = repoUrlLabel,
                        supportingText = TextLabelLambda(enabled, state, 0),
                        isError = _isEnabled,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                        singleLine = true,
                    )
                }
            }

            else ->  {
                val modifier: Modifier = Modifier.focusRequester(scrollAnimator)
                val value1 = state.value
                val length = state.value.length
                // This is the same error rule as the kind 0 branch. With enabled true, the text
                // "a" flags the field, while an empty string never does, whatever enabled is.
                val _isEnabled = length > 0 && enabled
                OutlinedTextField(
                    value = value1,
                    onValueChange = StateUpdateLambda(state, 10),
                    modifier = modifier,
                    label = ReplacementRule.textFieldLabel,
                    supportingText = TextLabelLambda(enabled, state, 2),
                    isError = _isEnabled,
                    singleLine = true,
                )
            }

        }
    }
}
