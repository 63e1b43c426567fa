/*
 * Lays out the detail panel as one scrolling column built from a MangaDetailSuccess: a header with
 * the source description, an info section driven by library and history data, and an actions row.
 * The scroll state is remembered, and the bottom padding comes from bottomInsets. Every callback
 * given to the constructor is forwarded unchanged to the three sections.
 */
package app.comment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.pin.LocalSource
import formatting.describeSource
import h0.x_2
import h0.z1_2
import app.ui3.DetailActions
import app.ui3.DetailHeader
import app.ui3.DetailInfo
import scrolling.panelScroll
import scrolling.rememberPanelScrollState
import app.cover.MangaDetailSuccess
import java.time.Instant

/**
 * Panel content of the detail screen: header, info section and actions, scrollable as one column.
 */
class TwoPanelContent(
    val bottomInsets: z1_2,
    val sideInsets: z1_2,
    val state: MangaDetailSuccess,
    val onRetry: () -> Unit,
    val content: (Any?, Any?) -> Unit,
    val timestamp: Instant,
    val onDelete: () -> Unit,
    val onEdit: () -> Unit,
    val onSave: () -> Unit,
    val onCancel: () -> Unit,
    val onShare: (Any?) -> Unit,
    val onSelect: (Any?) -> Unit,
    val onBack: () -> Unit
) {
    // Receiver is the scope of the TwoPanelBox panel
    @Composable
    fun x_2.Content() {
        // The scroll state is remembered, so the scroll position survives recomposition.
        Column(
            modifier = Modifier
                .panelScroll(rememberPanelScrollState())
                .padding(bottom = bottomInsets.b()),
        ) {
            val startPadding = sideInsets.d()
            val source = state.source
            // remember has no keys, so sourceName and isLocal are computed once while this stays
            // composed and keep their first values even if state.source later changes.
            val sourceName = remember { describeSource(source) }
            val isLocal = remember { source is LocalSource }
            DetailHeader(true, startPadding, state.manga, sourceName, isLocal, onRetry, content, null)

            val manga = state.manga
            // The fourth argument is true only for a negative manga id, e.g. -3 gives true and 0
            // gives false.
            DetailInfo(
                manga.inLibrary,
                state.history,
                timestamp,
                manga.id < 0,
                onDelete,
                onEdit,
                onSave,
                onCancel,
                null
            )
            // copyDescription runs only when the lambda is invoked, and it receives the whole
            // state rather than just the description.
            DetailActions(
                true,
                manga.genres,
                { copyDescription(state) },
                manga.description,
                onShare,
                onSelect,
                onBack,
                null
            )
        }
    }
}
