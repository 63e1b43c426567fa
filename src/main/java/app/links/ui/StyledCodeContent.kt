/*
 * Renders code text through MessageList.CodeBlock in the given style; the private constructor
 * leaves the two companion instances as the only ones.
 */
package app.links.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

class StyledCodeContent private constructor(private val variant: Int) {

    companion object {
        val CODE_BLOCK = StyledCodeContent(0)
        val PLAIN_BLOCK = StyledCodeContent(1)
    }

    @Composable
    operator fun invoke(
        code: String,
        language: String?,
        style: TextStyle
    ) {
        MessageList.CodeBlock(
            code = code,
            style = style
        )
    }
}
