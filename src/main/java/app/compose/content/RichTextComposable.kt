/*
 * Renders an AnnotatedString with BasicText and connects a rich text state to drawing, pointer
 * handling and layout. The modifier chain draws decorations from the state, shows the icon held in
 * the mutable pointer state, and runs link hover and click detectors. The layout callback passes
 * each layout result to the state before the caller's callback. Inline content from the caller is
 * merged with the state's own.
 */
package app.compose.content

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import richtext.ContentController
import richtextui.drawRichTextDecorations

@Composable
fun RichTextComposable(
    text: AnnotatedString,
    modifier: Modifier,
    richTextState: ContentController,
    pointerIcon: MutableState<PointerIcon>,
    uriHandler: UriHandler,
    style: TextStyle,
    density: Density,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit,
    overflow: TextOverflow,
    softWrap: Boolean,
    minLines: Int,
    inlineContents: Map<String, InlineTextContent>
) {
    // pointerIcon.value is read during composition, so when the hover detector changes it, a
    // recomposition applies the new icon.
    val textModifier = modifier
        .drawRichTextDecorations(richTextState, 0f, 0f)
        .pointerHoverIcon(pointerIcon.value)
        .pointerInput(richTextState) {
            detectLinkHover(richTextState, pointerIcon)
        }
        .pointerInput(richTextState) {
            detectLinkClick(richTextState, uriHandler)
        }
    val textLayoutCallback: (TextLayoutResult) -> Unit = { textLayoutResult ->
        richTextState.onTextLayout(textLayoutResult, density, maxLines)
        onTextLayout(textLayoutResult)
    }
    // Inline content of the caller merged with the inline content held by the state
    val inlineContent = remember(inlineContents, richTextState.inlineContentMap.toMap()) {
        // On a key clash, the state's entry overrides the caller's, since the right operand of
        // plus wins.
        inlineContents + richTextState.inlineContentMap
    }
    BasicText(
        text = text,
        modifier = textModifier,
        style = style,
        onTextLayout = textLayoutCallback,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent
    )
}
