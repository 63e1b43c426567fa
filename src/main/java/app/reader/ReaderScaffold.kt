/*
 * Draws the reader's overlay controls: a top bar and bottom controls in a full-screen column, kept
 * at opposite edges by a weighted spacer, and sliding in and out together when visible changes.
 * All state is hoisted: values and callbacks pass straight to ReaderTopBar and ReaderBottomBar,
 * which share one background colour and one padding modifier.
 */
package app.reader

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import reader.OrientationMode
import reader.ReadingMode
import reader.ReaderMode
import reader.RightToLeftReaderMode

object ReaderScaffold {
    /**
     * One 200 ms tween drives all four slide transitions, so both bars move in step; it is typed
     * IntOffset because slides animate pixel offsets.
     */
    val defaultSpec = tween<IntOffset>(200)

    @Composable
    fun ReaderContent(
        visible: Boolean,
        showPadding: Boolean,
        title: String?, chapter: String?, navigateUp: () -> Unit,
        onClickTopAppBar: () -> Unit,
        isBookmarked: Boolean, onToggleBookmarked: () -> Unit, tab: ReaderMode?,
        onNextChapter: () -> Unit, hasNext: Boolean,
        onPreviousChapter: () -> Unit, hasPrevious: Boolean,
        page: Int, pages: Int, onPageIndexChange: (Int) -> Unit,
        readingMode: ReadingMode, onClickReadingMode: () -> Unit,
        orientation: OrientationMode, onClickOrientation: () -> Unit,
        showCropBorder: Boolean, onClickCropBorder: () -> Unit,
        onClickSettings: () -> Unit,
    ) {

        // Only RightToLeftReaderMode tabs are treated as tab-like, and the bottom bar receives just this flag,
        // not the tab itself.
        val isTabLike = tab is RightToLeftReaderMode

        // The surface colour is tonally raised by 3.dp, then made slightly translucent so the page
        // shows through: 90% opaque in dark theme, 95% in light.
        val systemBarBg = MaterialTheme.colorScheme
            .surfaceColorAtElevation(3.dp)
            .copy(alpha = if (isSystemInDarkTheme()) 0.9f else 0.95f)

        // This goes to both bars rather than the Column, so the Column always fills the screen;
        // when showPadding is false the bars get no system bar insets.
        val modifier = if (showPadding) Modifier.systemBarsPadding() else Modifier

        Column(modifier = Modifier.fillMaxSize()) {

            // Top bar
            AnimatedVisibility(
                visible = visible,
                enter = slideInVertically(defaultSpec) { -it },
                exit = slideOutVertically(defaultSpec) { -it },
            ) {
                ReaderTopBar(
                    modifier, onClickTopAppBar, title, systemBarBg, chapter,
                    navigateUp, isBookmarked, onToggleBookmarked,
                )
            }

            // Pushes the bottom controls to the bottom edge
            Spacer(Modifier.weight(1f))

            // Bottom controls
            AnimatedVisibility(
                visible = visible,
                enter = slideInVertically(defaultSpec) { it },
                exit = slideOutVertically(defaultSpec) { it },
            ) {
                // Arguments are positional, so their order must match ReaderBottomBar's
                // parameters; a mismatch could silently swap same-typed booleans or callbacks.
                ReaderBottomBar(
                    modifier, isTabLike, onNextChapter, hasNext, onPreviousChapter, hasPrevious,
                    page, pages, onPageIndexChange, systemBarBg, readingMode, onClickReadingMode,
                    orientation, onClickOrientation, showCropBorder, onClickCropBorder, onClickSettings,
                )
            }
        }

    }
}
