/*
 * Renders one map entry as a selectable option in a lazy list, showing the entry's value as the
 * option text.
 */
package app.ui7

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.ModifierCompanion

class MapEntryItemLambda(
    private val entry: Map.Entry<String, String>,
    private val selected: Boolean,
    private val onSelect: (String) -> Unit,
    private val stateHolder: MutableState<*>,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        val value = entry.value
        // Rebuilt only when onSelect or entry changes; a new stateHolder alone reuses the earlier
        // instance.
        val function = remember(onSelect, entry) { ModifierCompanion(onSelect, entry, stateHolder, 27) }
        ComposeUtils.SelectableOption(value, selected, function)
    }
}
