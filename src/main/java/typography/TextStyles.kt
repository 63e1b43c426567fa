package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em

/** Shared text styles; every field left out takes its default when merged. */
object TextStyles {
    /** The <mark> background. */
    val defaultColor = Color.Yellow
    val defaultLetterSpacing = 0.8.em

    @JvmField val defaultStyle = SpanStyle(fontWeight = FontWeight.Bold)
    @JvmField val headlineStyle = SpanStyle(fontStyle = FontStyle.Italic)
    @JvmField val emphasisStyle = SpanStyle(textDecoration = TextDecoration.Underline)
    @JvmField val emphasisStrongStyle = SpanStyle(textDecoration = TextDecoration.LineThrough)

    // A baseline shift of -0.5 and 0.5 moves text by half, down or up.
    @JvmField val leadingNegativeStyle = SpanStyle(baselineShift = BaselineShift.Subscript)
    @JvmField val leadingPositiveStyle = SpanStyle(baselineShift = BaselineShift.Superscript)
    @JvmField val letterSpacedStyle = SpanStyle(background = defaultColor)
    @JvmField val tightLineStyle = SpanStyle(fontSize = defaultLetterSpacing)

    // These six styles differ only in the size multiplier, from 2 down to 0.75, and all add bold.
    @JvmField val largeStyle = SpanStyle(fontSize = 2.em, fontWeight = FontWeight.Bold)
    @JvmField val xlargeStyle = SpanStyle(fontSize = 1.5.em, fontWeight = FontWeight.Bold)
    @JvmField val mediumStyle = SpanStyle(fontSize = 1.17.em, fontWeight = FontWeight.Bold)
    @JvmField val smallStyle = SpanStyle(fontSize = 1.12.em, fontWeight = FontWeight.Bold)
    @JvmField val compactStyle = SpanStyle(fontSize = 0.83.em, fontWeight = FontWeight.Bold)
    @JvmField val tinyStyle = SpanStyle(fontSize = 0.75.em, fontWeight = FontWeight.Bold)
}
