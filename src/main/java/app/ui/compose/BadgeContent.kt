/*
 * Draws the text inside one badge, as ScaffoldSectionContent does once per license: the label's
 * name, padded by the badge content padding and styled with the text style the enclosing
 * composition provides.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BadgeContent(
    val dimens: ContentDimens,
    val label: ItemAuthor,
    val colors: ContentPadding
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val modifier = Modifier.padding(dimens.badgeContentPadding)
        val text = label.name
        Text(text = text, modifier = modifier, style = LocalTextStyle.current)
    }
}
