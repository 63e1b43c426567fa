/*
 * Builds the decorator for a text field driven by a TextFieldState.
 */
package app.ui

import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

/** Decorates the settings search field: shows the "搜索设置" hint while [state] is empty. */
fun SearchFieldDecorator(state: TextFieldState) = TextFieldDecorator { innerTextField ->
    if (state.text.isEmpty()) {
        // The hint is drawn only while the text is empty, so it disappears once the first
        // character is typed.
        Text("搜索设置", style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    // innerTextField has to be called exactly once, or the field shows no editable text.
    innerTextField()
}
