/*
 * Selection callback for a picker. Kind 0 treats the selected item as a ThemeMode and any other
 * kind as an AccentTheme. In both cases it updates the model, passes the item's dialog value to
 * onSelect, and then calls onDismiss.
 */
package app.screens

import app.ui.ThemePickerModel
import app.ui.ThemeMode
import app.ui.AccentTheme

class SelectionHandler(
    val config: ThemePickerModel,
    val onSelect: (Any) -> Unit,
    val onDismiss: () -> Unit,
    val kind: Int,
) : (Any) -> Unit {
            override fun invoke(selected: Any) {
                // A selected value of the wrong type for kind throws at the cast before any
                // callback runs.
                when (kind) {
                    0 -> {
                        val mode = selected as ThemeMode
                        config.onModeChange(mode)
                        onSelect(mode.dialog)
                        onDismiss()
                    }
                    else -> {
                        val theme = selected as AccentTheme
                        config.onThemeChange(theme)
                        onSelect(theme.dialog)
                        onDismiss()
                    }
                }
            }
        }
