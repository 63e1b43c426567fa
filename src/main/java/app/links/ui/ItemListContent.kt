/*
 * Renders the items of one HeaderData as a vertical column, handing each item to the text or link
 * lambda, or drawing a separator, according to its type. The caller supplies the
 * BoxWithConstraintsScope, and its maxWidth decides whether the column fills the available width
 * or keeps a fixed width with horizontal scrolling.
 */
package app.links.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.compose.Separator
import model.HeaderData
import resource.ResourceTypeGroups
import resource.ResourceTypes

class ItemListContent(
    private val minWidth: Dp,
    private val entry: HeaderData,
    private val textContent: @Composable (String, HeaderData, Dp, TextStyle) -> Unit,
    private val title: String,
    private val style: TextStyle,
    private val linkContent: @Composable (String, HeaderData, Dp, TextStyle) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Containers no wider than minWidth get a fixed width and scroll horizontally.
        val shouldResize = scope.maxWidth <= minWidth
        val modifier = when {
            // With minWidth 360.dp and maxWidth 300.dp, the column stays 360.dp wide and scrolls
            // sideways, and the scroll position is remembered across recompositions.
            shouldResize -> Modifier.horizontalScroll(rememberScrollState()).width(minWidth)
            else -> Modifier.fillMaxWidth(1f)
        }

        Column(modifier = modifier) {
            // Items render in list order, and an item whose type matches none of the branches adds
            // nothing to the column.
            entry.items.forEach { link ->

                when (link.type) {
                    ResourceTypes.Text -> {
                        textContent(title, link, minWidth, style)
                    }
                    ResourceTypes.Link -> {
                        linkContent(title, link, minWidth, style)
                    }

                    ResourceTypeGroups.Separator -> {
                        Separator()
                    }
                }

            }
        }
    }
}
