/*
 * Wraps a platform clipboard so that a copy writes the selected part of a rich text state instead
 * of the string Compose passes in, while reads go straight through. setText walks the paragraphs
 * in order and keeps a running character index that follows positions in the text field value. It
 * appends only the characters whose positions fall inside the selection, each under its paragraph
 * style and a default span style pushed on the builder. Span text goes through appendSpan, which
 * returns the advanced index.
 */
package app.compose.content

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import kotlin.math.max
import kotlin.math.min
import paragraph.startText
import richspan.appendSpan
import richtext.ContentController
import richtext.RichSpanStyle

/**
 * A bridge between the Clipboard and the RichText
 */
internal class ClipboardRichTextBridge(
    private val richTextState: ContentController,
    private val clipboardManager: ClipboardManager
) : ClipboardManager {
    /**
     * Returns the clipboard contents unchanged
     */
    override fun getText(): AnnotatedString? {
        return clipboardManager.getText()
    }

    /**
     * Copies the selected part of the rich text to the clipboard; the given string is not used
     */
    override fun setText(annotatedString: AnnotatedString) {
        // Convert RichTextState to AnnotatedString with the selection
        val selection = richTextState.textFieldValue.selection
        val annotatedString = buildAnnotatedString {
            // The index must advance past every paragraph prefix, span and separator, even when
            // nothing is appended, so that later comparisons with the selection stay aligned.
            var curIndex = 0
            val blocks = richTextState.richParagraphList
            blocks.forEachIndexed { index, block ->
                val basePopCount = pushStyle(
                    block.paragraphStyle.merge(block.type.getStyle(richTextState.config))
                )
                try {
                    // Append RichParagraph text
                    if (!selection.collapsed && selection.min < curIndex + block.type.startText.length &&
                        selection.max > curIndex
                    ) {
                        // For example, with selection 3..10, curIndex 2 and a prefix of length 4,
                        // start is 1 and end is 8, so substring(1, 4) copies positions 3 to 5.
                        val start = max(0, selection.min - curIndex)
                        val end = selection.max - curIndex
                        append(block.type.startText.substring(start, min(end, block.type.startText.length)))
                    }
                    curIndex += block.type.startText.length

                    // Append RichSpans
                    val popCount = pushStyle(RichSpanStyle.DefaultSpanStyle)
                    try {
                        block.children.forEach { span ->
                            curIndex = appendSpan(
                                span,
                                curIndex,
                                selection,
                                richTextState.config
                            )
                        }
                        // Paragraphs are separated by one newline counted in the index, except
                        // after the last one and in single paragraph mode.
                        if (!richTextState.singleParagraphMode && index != blocks.lastIndex) {
                            if (!selection.collapsed && selection.min < curIndex + 1 &&
                                selection.max > curIndex
                            ) {
                                append('\n')
                            }
                            curIndex += 1
                        }
                    } finally {
                        // Popping in finally keeps the builder's style stack balanced even if
                        // appendSpan throws.
                        pop(popCount)
                    }
                } finally {
                    pop(basePopCount)
                }
            }
        }
        clipboardManager.setText(annotatedString)
    }
}
