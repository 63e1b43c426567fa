/*
 * Provides two small composables: a one-line text in the theme's titleMedium style, and a
 * placeholder block showing two dots. The block is tinted with the primary color at 20% alpha and
 * bordered in the primary color.
 */
package app.ui5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ui6.Dimens

/**
 * 通用组件库
 */
object ComposeComponents {

    /**
     * Text
     */
    @Composable
    fun TextBody(text: String) {
        // maxLines = 1 keeps longer text on a single line instead of letting it wrap.
        Text(
            text = text,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * 按给定尺寸绘制带边框的半透明圆角块，高度取三分之一
     */
    @Composable
    fun LoadingIndicator(size: DpSize) {
        // The height is a third of the given height, so a 120×60 dp size gives a 120×20 dp block.
        // The corner radius comes from a new Dimens instance on each call.
        Surface(
            modifier = Modifier.size(size.width, size.height / 3),
            shape = RoundedCornerShape(Dimens().cornerRadius),
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            Text(text = "..", modifier = Modifier.padding(horizontal = 12.dp, vertical = 3.dp))
        }
    }
}
