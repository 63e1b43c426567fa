/*
 * Two overlays that draw nothing while their flag is false: a layer that blocks input under a
 * spinner, and a bottom sheet that opens at full height.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A dimmed full-size layer with a spinner that swallows taps while visible. */
@Composable
fun CommunityBusyOverlay(visible: Boolean) {
    // Returning early drops the layer from composition, so taps reach the content again.
    if (!visible) return
    // The empty clickable with no indication consumes every tap without a ripple, so nothing
    // beneath reacts.
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) { CircularProgressIndicator() }
}

/** A modal bottom sheet shown while visible, without the default drag handle (callers draw one). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommunityBottomSheetBehavior(visible: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // The caller must clear visible in onDismissRequest, or the sheet stays composed.
    if (!visible) return
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = null,
        content = content,
    )
}
