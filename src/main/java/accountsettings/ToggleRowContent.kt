/*
 * Builds the content lambda of a reader toggle row. The switch reads a caller-held state, and on a
 * change it updates that state and then writes the matching reader preference.
 */
package accountsettings

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import session.SessionManager

/**
 * The switch of PageTurnItems' rows: kind 0 the page-turn animation, 1 skipping read chapters, 2 the
 * volume keys. listState shows the value; a change is kept in the reader preference of the kind.
 */
internal fun ToggleRowContent(
    host: SessionManager,
    colorScheme: ColorScheme,
    listState: MutableState<Boolean>,
    kind: Int,
): @Composable () -> Unit = {
    Switch(
        checked = listState.value,
        onCheckedChange = {
            listState.value = it
            when (kind) {
                // Each branch yields a preference object that receives the new value, and any kind
                // other than 0 or 1 writes the volume key preference.
                0 -> host.pageTransitions()
                1 -> host.skipRead()
                else -> host.readWithVolumeKeys()
            }.set(it)
        },
        colors = SwitchDefaults.colors(checkedTrackColor = colorScheme.primary),
    )
}
