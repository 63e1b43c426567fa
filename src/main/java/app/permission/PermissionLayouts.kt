/*
 * Builds the permission page and two decorative pieces, all styled from MaterialTheme colors.
 * PermissionScaffold keeps no state of its own. It reads checked and routes back, skip and toggle
 * actions out through lambdas, so the caller owns the flag. It places a two-button top bar over a
 * body drawn by NotificationPanelContent. InfoTextColumn overlays corner bracket marks on whatever
 * bounds it fills. CameraPreviewPlaceholder tints a caller-sized area and centers a text label in
 * it.
 */
package app.permission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import app.reader.NotificationPanelContent
import app.components.AppScaffold

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun PermissionScaffold(
    checked: Boolean,
    onToggle: () -> Unit,
    onSkip: () -> Unit,
    onBack: () -> Unit
) {
    // The value NotificationPanelContent hands its toggle callback is dropped. The caller's
    // onToggle decides the new state, and the panel only shows a change once the caller recomposes
    // with a new checked.
    AppScaffold(
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // With SpaceBetween in a full-width Row, this button sits at the start edge and
                // the next one at the end edge.
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
                // The close icon is wired to onSkip rather than onBack, so the caller can treat
                // skipping separately from going back.
                IconButton(onClick = onSkip) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.surface,
        content = {
            NotificationPanelContent(
                onToggle = { _ ->
                    onToggle()
                },
                notify = checked

            )
        }

    )
}





// Eight short bars forming bracket marks at the four corners of the parent
@Composable
fun InfoTextColumn() {
    // The outer Box fills its parent so the Alignment values on the children resolve against the
    // parent's corners.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Each corner pairs a 20 by 4 dp horizontal bar with a 4 by 20 dp vertical bar aligned to
        // the same corner, so they overlap in a 4 by 4 square and form an L.
        Box(modifier = Modifier.align(Alignment.TopStart).width(20.dp).height(4.dp)

            .background(MaterialTheme.colorScheme.primary)
        )
        Box(modifier = Modifier.align(Alignment.TopStart).width(4.dp).height(20.dp)
            .background(MaterialTheme.colorScheme.primary)
        )
        Box(modifier = Modifier.align(Alignment.TopEnd).width(20.dp).height(4.dp)
            .background(MaterialTheme.colorScheme.primary)
        )
        Box(modifier = Modifier.align(Alignment.TopEnd).width(4.dp).height(20.dp)
            .background(MaterialTheme.colorScheme.primary)
        )
        // The bottom pairs mirror the top ones, and aligning them to the bottom corners turns the
        // L shapes to face inward.
        Box(modifier = Modifier.align(Alignment.BottomStart).width(20.dp).height(4.dp)
            .background(MaterialTheme.colorScheme.primary)
        )
        Box(modifier = Modifier.align(Alignment.BottomStart).width(4.dp).height(20.dp)
            .background(MaterialTheme.colorScheme.primary)
        )
        Box(modifier = Modifier.align(Alignment.BottomEnd).width(20.dp).height(4.dp)
            .background(MaterialTheme.colorScheme.primary)
        )
        Box(modifier = Modifier.align(Alignment.BottomEnd).width(4.dp).height(20.dp)
            .background(MaterialTheme.colorScheme.primary)
        )
    }
}

/**
 * The caller's modifier sets the size and position, and the background is chained after it, so the
 * tint covers exactly those bounds.
 */
@Composable
fun CameraPreviewPlaceholder(modifier: Modifier) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceContainerLowest),
        contentAlignment = Alignment.Center
    ) {
        // The newline splits the label into two lines, and TextAlign.Center centers both within
        // the box.
        Text("相机预览区域\n（需要相机权限）", color = MaterialTheme.colorScheme.onSurface, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
    }
}
