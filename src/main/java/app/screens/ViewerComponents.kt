/*
 * Provides Compose pieces for a viewer. One renders host data into remembered state and draws it
 * through a kind-0 StateSetter on a Canvas. Another draws an outlined page counter, and another
 * draws translucent and progress overlays on Canvases. A dialog shares a remembered boolean with a
 * nested AlertDialog: that flag is given to the primary-button handler, and the nested dialog is
 * shown only while it is true.
 */
package app.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.compose.ContentLambda
import app.ui.ActionLambda
import app.ui.PathFilter
import app.ui2.AppBarComponents
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.cancelChildren

@Composable
fun ResetStateSideEffect(hostState: VelocityTracker, modifier: Modifier = Modifier) {
    val controlsVisible = hostState.weights.value
    val imagePath = hostState.samples.collectAsState()
    val flipOnRtl = hostState.values.collectAsState()
    val tallImageTapPortion = hostState.workspace.collectAsState()
    val imagePainter = remember { mutableStateOf<Any?>(null) }

    // This effect restarts only when controlsVisible changes. The path and flip values are read as
    // they stand at that moment, so changing them alone does not re-render.
    LaunchedEffect(controlsVisible) {
        imagePainter.value = hostState.render(controlsVisible, imagePath.value, flipOnRtl.value)
    }

    // Runs on first composition and again on each change of the workspace value, cancelling the
    // child coroutines of hostState.objects.
    LaunchedEffect(tallImageTapPortion.value) {
        hostState.objects.cancelChildren()
    }

    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = remember { StateSetter(imagePainter, 0) }
    )
}

@Composable
fun PageCounter(pageIndex: Int, pageCount: Int) {
    // Draws nothing when either number is zero or negative. For example, 3 and 10 show "3 / 10".
    if (pageIndex <= 0 || pageCount <= 0) return

    val readerTxt = "$pageIndex / $pageCount"
    val textStyle = TextStyle(
        color = Color(235, 235, 235, 255),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = h3.j.r,
        letterSpacing = 1.sp,
    )
    // Copying keeps the font size, weight and letter spacing, so the 4-pixel stroke traces the
    // same glyphs as the filled text.
    val outlineStyle = textStyle.copy(
        color = Color(45, 45, 45, 255),
        drawStyle = Stroke(width = 4f)
    )
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The stroked copy goes first so the filled text sits on top of its outline
        Text(readerTxt, style = outlineStyle)
        Text(readerTxt, style = textStyle)
    }
}

@Composable
fun SettingsProgress(gamePct: Int, cloudPct: Int?, progressColor: b2.n_2, modifier: Modifier = Modifier) {
    if (gamePct < 0)
    {
        // Only a negative gamePct draws this layer, with its magnitude used as opacity. For
        // example, -40 gives an alpha of 0.4.
        val resultFraction = remember(gamePct) { abs(gamePct) / 100F }
        Canvas(
            modifier = Modifier.fillMaxSize()
                .graphicsLayer {
                    alpha = resultFraction
                },
            onDraw = remember { PathFilter(4) },
        )
    }
    if (cloudPct != null)
    {
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = remember(cloudPct, progressColor) { ActionLambda(2, cloudPct, progressColor) }
        )
    }
}

@Composable
fun SettingsSheetDialog(
    onDismissRequest: () -> Unit,
    onSetAsCover: () -> Unit,
    onShare: (File) -> Unit,
    onSave: () -> Unit,
) {
    val savePromptShowing = remember { mutableStateOf(false) }

    AppBarComponents.dialog(
        onDismissRequest = onDismissRequest,
        onPrimaryButtonClick = ScreenLambda(
            savePromptShowing,
            onDismissRequest,
            onSave,
            onShare
        )
    )

    if (savePromptShowing.value) {
        // Keyed on onSetAsCover so that a new callback replaces the old one. The second action
        // depends only on the stable state holder, so it is remembered once.
        val dismissRequest = remember(onSetAsCover) { DismissStateAction(onSetAsCover, savePromptShowing, 0) }
        val saveClicked = remember { StateSetterAction(savePromptShowing, 0) }

        SettingsSheet(dismissRequest, saveClicked)
    }
}

@Composable
fun SettingsSheet(
    save: () -> Unit,
    discard: () -> Unit,
) {
    // Tapping outside or pressing back runs discard, the same action as the dismiss button.
    AlertDialog(
        onDismissRequest = discard,
        confirmButton = ComposableLambda(save, 0),
        dismissButton = ComposableLambda(discard, 1),
        text = ContentLambda(9)
    )
}
