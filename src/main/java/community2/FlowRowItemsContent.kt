/*
 * Fills a FlowRow with linked manga in one of two ways: it hands the whole list and the callback
 * to the chip renderer, or it draws one LinkedBookCard per item whose click calls the callback
 * with that item.
 */
package community2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dto.LinkedMangaDto

class FlowRowItemsContent(
    val items: ArrayList<LinkedMangaDto>,
    val onItemClick: (LinkedMangaDto) -> Unit,
    val kind: Int,
) : @Composable FlowRowScope.() -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        // Only kind 0 uses chips; every other value draws cards.
        if (kind == 0) {
            renderLinkedChipsWrapper(items, onItemClick, scope)
        } else {
            for (item in items) {
                LinkedBookCard(
                    linkedBook = item,
                    onBookClick = remember(onItemClick, item) {
                        {
                            onItemClick(item)
                        }
                    },
                )
            }
        }
    }
}
