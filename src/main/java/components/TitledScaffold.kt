/*
 * Lays out a Material 3 page with a top app bar holding the title and a back-arrow button, and
 * puts the caller's content in the body. Scaffold passes content the padding that keeps it clear
 * of the bar, so content has to apply that padding or it is drawn under the bar.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** A page with [title] in its top bar, whose back arrow calls [onClose], and [content] below it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledScaffold(title: String, onClose: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // onClose is handed straight to the button, so the scaffold never closes or navigates anything
    // itself.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
            )
        },
        content = content,
    )
}
