package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * False on the first frame a screen is composed and true from the next one on (kept across configuration
 * changes), so heavy content is built after the surrounding frame has been drawn.
 */
@Composable
fun isContentReady(): Boolean {
    var ready by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) { ready = true }
    return ready
}
