/*
 * Renders a number as centered text whose color shows whether a countdown is running: primary
 * while isCountingDown is true, secondary otherwise.
 */
package account.forgotpassword

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lambdas.ColorLocal
import app.lambdas.LocalExtendedColors

@Composable
private fun CountdownText(count: Int, isCountingDown: Boolean) {

    Box(Modifier, contentAlignment = Alignment.Center) {
        // The text style comes from the extended-colors composition local, not from MaterialTheme
        // typography.
        val style = LocalExtendedColors.current

        Text(
            count.toString(),
            style = style.style,
            color = if (isCountingDown) ColorLocal.current.primary
            else ColorLocal.current.secondary,
        )
    }
}
