/*
 * Shows a permission page that holds one remembered on/off flag, flips it on toggle, pops the
 * navigator on back and does nothing on skip, with all drawing done by PermissionScaffold.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class CameraPermissionScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Simple boolean state
        var checked by remember { mutableStateOf(false) }
        // The flag lives here and PermissionScaffold only reads it, so toggling recomposes this
        // screen with the new value passed down.
        PermissionScaffold(
            checked = checked,
            onToggle = { checked = !checked },
            onSkip = { },
            onBack = { navigator.pop() }
        )
    }
}
