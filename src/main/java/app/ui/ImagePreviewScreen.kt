/*
 * Shows the given image strings in an ImageStrip, passing the list and initialIndex (default 0);
 * its first callback pops this screen from the current Voyager navigator.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.gallery.ImageStrip
import app.navigation.BaseScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

data class ImagePreviewScreen(
    val images: List<String>,
    val initialIndex: Int = 0,
) : BaseScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Selecting an image has no action.
        ImageStrip(images, initialIndex, { navigator.pop() }, { _: String -> })
    }
}
