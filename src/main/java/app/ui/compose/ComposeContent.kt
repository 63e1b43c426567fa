/*
 * Renders either an item card or a slot chosen by UI state, using an integer mode to decide how
 * its loosely typed fields are read. The public ListStyle constructor always gives mode 1, which
 * wraps a Surface around a mode-0 copy of itself; mode 0 lays out the item content above an
 * end-aligned action button. Each field must hold the type its mode casts it to, or composition
 * throws ClassCastException.
 */
package app.ui.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.focusable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ComposeContent private constructor(
    val mode: Int,
    val slot: Any?,
    val state: Any?,
    val onClick: Any?,
    val content: Any?,
    val item: Any?,
    val title: Any?
) {
    constructor(
        colors: ListStyle,
        state: a0.c3_2,
        onClick: () -> Unit,
        content: @Composable (ItemDetails) -> Unit,
        item: ItemDetails,
        title: String
    ) : this(1, colors, state, onClick, content, item, title)

    /**
     * Mind the argument order: state comes before slot here but after it in the primary
     * constructor, and the mode is passed last.
     */
    constructor(
        state: Any?,
        slot: Any?,
        onClick: Any?,
        content: Any?,
        item: Any?,
        title: Any?,
        mode: Int
    ) : this(mode, slot, state, onClick, content, item, title)

    // mode 0: card body, mode 1: surface around the card body, otherwise: slot for the current state
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                Column {
                    // One remembered interaction source feeds both indication and focusable, so
                    // the focus events focusable records are what indication draws; remember keeps
                    // the same source across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    val itemModifier = a.b_2.r(
                        Modifier
                            .indication(interactionSource, LocalIndication.current)
                            .focusable(true, interactionSource),
                        state as a0.c3_2
                    )
                    Box(modifier = itemModifier.padding(8.dp).fillMaxWidth()) {
                        (content as @Composable (ItemDetails) -> Unit)(item as ItemDetails)
                    }
                    // The button sits at the column's end edge, is tinted with the style's action
                    // color, and calls the stored onClick lambda when pressed.
                    TextButton(
                        onClick = onClick as () -> Unit,
                        modifier = Modifier.align(Alignment.End).padding(horizontal = 8.dp),
                        colors = ButtonDefaults.textButtonColors(contentColor = (slot as ListStyle).actionColor)
                    ) {
                        Text(text = title as String)
                    }
                }
            }

            1 -> {
                val shape = MaterialTheme.shapes.medium
                val colors = slot as ListStyle
                // Mode 1 rebuilds itself as mode 0 with the same values, passing colors into slot,
                // which is where the card body reads the ListStyle from.
                val body = ComposeContent(state, colors, onClick, content, item, title, 0)
                Surface(
                    shape = shape,
                    color = colors.backgroundColor,
                    contentColor = colors.contentColor
                ) {
                    body()
                }
            }

            else -> {
                val uiState = state as UiState
                val modifier = onClick as Modifier
                // Example: a SuccessUiState calls the item composable with that state, title cast
                // to ContentOptions and the modifier; any UiState subtype not listed here throws.
                when (uiState) {
                    is LoadingUiState -> (slot as @Composable (Modifier) -> Unit)(modifier)
                    is ErrorUiState -> (content as @Composable (Modifier) -> Unit)(modifier)
                    is SuccessUiState ->
                        (item as @Composable (SuccessUiState, ContentOptions, Modifier) -> Unit)(
                            uiState,
                            title as ContentOptions,
                            modifier
                        )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
