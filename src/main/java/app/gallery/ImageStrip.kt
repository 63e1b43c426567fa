package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.ZoomOffsetHandler
import coil3.compose.AsyncImage

/**
 * The images side by side on a black page, one at a time, starting at [initialIndex]; a pinch
 * zooms the shown image (0.5 to 3 times) and, zoomed in, a drag pans it instead of turning the
 * page. The position ("2 / 5") shows at the bottom, a close button at the top calls [onDismiss],
 * and a tap on an image hands its url to [onSelect].
 */
@Composable
fun ImageStrip(images: List<String>, initialIndex: Int, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    val pagerState = rememberPagerState(initialPage = initialIndex.coerceIn(0, (images.size - 1).coerceAtLeast(0))) { images.size }
    // Set while the current page is zoomed in, so that its drags pan the image.
    val zoomed = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(state = pagerState, userScrollEnabled = !zoomed.value, modifier = Modifier.fillMaxSize()) { page ->
            val zoom = remember { mutableFloatStateOf(1f) }
            val offset = remember { mutableStateOf(Offset(0f, 0f)) }
            AsyncImage(
                model = images[page],
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        val onGesture = ZoomOffsetHandler(this, zoom, offset, zoomed)
                        awaitEachGesture {
                            awaitFirstDown(requireUnconsumed = false)
                            do {
                                val event = awaitPointerEvent()
                                // Unzoomed, one finger's drag is left to the pager, so that it turns the page.
                                if (zoomed.value || event.changes.size > 1) {
                                    onGesture(event.calculateCentroid(), event.calculatePan(), event.calculateZoom(), 0f)
                                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                                }
                            } while (event.changes.any { it.pressed })
                        }
                    }
                    .graphicsLayer {
                        scaleX = zoom.floatValue
                        scaleY = zoom.floatValue
                        translationX = offset.value.x
                        translationY = offset.value.y
                    }
                    // Described inside the zoom, so that its bounds are those of the zoomed image.
                    .semantics { contentDescription = "${page + 1} / ${images.size}" }
                    .clickable { onSelect(images[page]) },
            )
        }
        IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
            Icon(Icons.Outlined.Close, contentDescription = "关闭", tint = Color.White)
        }
        if (images.isNotEmpty()) {
            Text(
                "${pagerState.currentPage + 1} / ${images.size}",
                color = Color.White,
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
            )
        }
    }
}
