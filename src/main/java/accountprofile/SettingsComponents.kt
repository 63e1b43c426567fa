/*
 * Provides three small composable rows: two confirm-and-cancel pairs that differ only in button
 * style, and a flag row. Each one applies the caller's modifier to its Row and puts 8dp gaps
 * between the children. @JvmStatic exposes them as static methods on the object.
 */
package accountprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The action rows whose restart lambdas are ComposeAction2 (kind 0 primary, else secondary) and
 * ComposeFlagAction2: only the members those call, in their plainest form.
 */
object SettingsComponents {
    /** A filled 确定 button (onEnter) beside an outlined 取消 button (onExit). */
    @JvmStatic
    @Composable
    fun renderPrimaryActions(onEnter: () -> Unit, onExit: () -> Unit, modifier: Modifier) {
        // onEnter is always the first, filled button and onExit the outlined one, so swapping the
        // arguments swaps which button confirms.
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onEnter) { Text("确定") }
            OutlinedButton(onClick = onExit) { Text("取消") }
        }
    }

    /** The same two actions as text buttons. */
    @JvmStatic
    @Composable
    fun renderSecondaryActions(onEnter: () -> Unit, onExit: () -> Unit, modifier: Modifier) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onEnter) { Text("确定") }
            TextButton(onClick = onExit) { Text("取消") }
        }
    }

    /** One flag (by its key) and whether it is on, as a read-only switch. */
    @JvmStatic
    @Composable
    fun renderFlagRow(enabled: Boolean, key: Int, modifier: Modifier) {
        // The label is the key number itself, so key 7 shows "#7". With a null onCheckedChange,
        // taps do not change the switch, and a new value can only come from the caller recomposing
        // with another enabled.
        Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("#$key")
            Switch(checked = enabled, onCheckedChange = null)
        }
    }
}
