/*
 * Builds a theme picker row and its dialog from Compose state. ThemeChoice keeps a local copy of
 * the chosen ThemeMode. ThemeDialog derives the current mode from the screen model's flags and
 * passes it, with the callbacks, to the dialog content.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.reader.ui.ReaderControls
import app.theme.ThemeMode
import app.theme.ThemePickerModel
import app.ui2.AppBarComponents

val options = arrayListOf(ThemeMode.CUSTOM, ThemeMode.DEFAULT)
@Composable
fun ThemeChoice(theme: ThemeMode, onChange: (ThemeMode) -> Unit) {
    // Seeded only on first composition, so a later change to theme does not reset it.
    val state = remember { mutableStateOf(theme) }
    val onClick = remember(onChange) { FeedTab(onChange, 0) }
    ReaderControls.drawApplyRow(
        remember(onChange) {
            LibraryManager(
                onChange,
                state,
                0
            )
        }, if (theme == ThemeMode.DEFAULT) null else onClick
    ) {
        ContentType(state, 0)
    }
}
@Composable
fun ThemeDialog(
    onDismissRequest: () -> Unit,
    screenModel: ThemePickerModel,
    onChange: (ThemeMode) -> Unit,
) {
    val manga by screenModel.state.collectAsState()
    // Only the 8, 16 and 32 bits of the flags are kept, so flags 41 yield 40. A null state or null
    // flags pass null to fromValue.
    val theme = remember(manga) { ThemeMode.fromValue(manga?.flags?.and(8L or 16L or 32L)?.toInt()) }
    AppBarComponents.show(onDismissRequest, null, false) {
        ScreenLambda(
            0,
            theme,
            screenModel,
            onChange,
            onDismissRequest
        )
    }
}
