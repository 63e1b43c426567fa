/*
 * Renders one row of a choice list as an IconCheckbox, with kind 0 treating the choices as
 * ThemeMode entries and any other kind as AccentTheme entries. A row counts as selected when its
 * entry equals selectedState.value. Its change handler is a ChoiceLambda that writes that entry
 * back into the same state, so tapping a row selects it and the next recomposition marks it.
 */
package app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.IconCache
import app.theme.AccentTheme
import app.theme.ThemeMode
import app.ui6.IconCheckbox
import j0.l_2

class ChoiceItemContent(
    val choices: ArrayList<Any?>,
    val selectedState: MutableState<Any?>,
    val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: l_2, index: Int) {
        when (kind) {
            0 -> {
                val m = choices[index] as ThemeMode
                val selected = m == selectedState.value
                val modifier = Modifier.fillMaxWidth()
                val icon = m.icon
                val label = stringResource(m.label)
                // The handler is rebuilt only when the ordinal changes. It ignores the Boolean
                // from the checkbox, so tapping a selected row keeps it selected.
                val onChange = remember(m.ordinal) { ChoiceLambda(0, m, selectedState) }
                IconCheckbox(selected, onChange, icon, label, modifier)
            }

            else -> {
                val color = choices[index] as AccentTheme
                val selected = color == selectedState.value
                val modifier = Modifier.fillMaxWidth()
                val icon = IconCache.icon(color.iconRes)
                val label = stringResource(color.label)
                val onChange = remember(color.ordinal) { ChoiceLambda(1, color, selectedState) }
                IconCheckbox(selected, onChange, icon, label, modifier)
            }
        }
    }
}
