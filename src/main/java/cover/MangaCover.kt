/*
 * Draws a manga cover image that Coil loads asynchronously, cropped to a fixed aspect ratio and
 * clipped to a shape. Each enum constant carries its ratio and is called like a composable
 * function through invoke.
 */
package cover

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import model.CoverData

/** A manga cover at its shape's [ratio]: [Square] in list rows, [Book] (2:3) in grids. */
enum class MangaCover(val ratio: Float) {
    /**
     * The ratio is width over height, so Square gives a box as tall as it is wide.
     */
    Square(1f / 1f),
    /**
     * 2f / 3f is about 0.667, so a cover 120 dp wide is 180 dp tall.
     */
    Book(2f / 3f),
    ;

    @Composable
    operator fun invoke(
        data: CoverData?,
        modifier: Modifier = Modifier,
        contentDescription: String? = null,
        shape: Shape = RoundedCornerShape(4.dp),
    ) {
        // Crop scales the image to cover the whole box and cuts off what overflows, centred, so a
        // 2:3 image in a Square cover loses equal strips at top and bottom.
        AsyncImage(
            model = data?.url,
            contentDescription = contentDescription,
            contentScale = ContentScale.Crop,
            modifier = modifier.aspectRatio(ratio).clip(shape),
        )
    }
}
