/*
 * Draws the crash screen as one full-screen column: a heading, an apology, the error text, and a
 * restart button whose click is left to the caller.
 */
package app.notify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/** The crash screen that app/crash/CrashScreenContent shows. */
object CardElevation {

    /** What went wrong ([error] as its class and message), and a button that starts the app again. */
    @Composable
    @JvmStatic
    fun CrashScreen(error: Throwable?, onRestartClick: () -> Unit) {
        // Padding for the system-bar insets keeps the content clear of the status and navigation
        // bars.
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("应用出错了", style = MaterialTheme.typography.headlineSmall)
            Text("很抱歉，应用遇到错误而停止了。重新启动后可继续使用。")
            // toString gives the class name and message, and a null error shows empty text.
            // weight(1f) gives this block the height left between the texts and the button, and
            // its own scrolling keeps the button on screen for long messages.
            Text(
                error?.toString().orEmpty(),
                Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
                fontFamily = FontFamily.Monospace,
            )
            // The button only calls onRestartClick.
            Button(onClick = onRestartClick, modifier = Modifier.fillMaxWidth()) { Text("重新启动") }
        }
    }
}
