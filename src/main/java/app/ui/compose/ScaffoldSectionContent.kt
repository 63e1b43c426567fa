/*
 * Draws one of three parts of an item's section, as the mode picks: the version, the people behind
 * the item, or its license badges. The first constructor takes a Typography and an explicit mode,
 * the second fixes mode 2 and stores ContentDimens instead, and payload is cast back to whichever
 * of the two the mode expects. Every branch draws nothing when showText is false.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

internal class ScaffoldSectionContent private constructor(
    val mode: Int,
    val item: ItemDetails,
    val showText: Boolean,
    val payload: Any?,
    val style: ListStyle,
    val dimens: ContentPadding
) {
    constructor(
        item: ItemDetails,
        showText: Boolean,
        typography: Typography,
        style: ListStyle,
        dimens: ContentPadding,
        mode: Int
    ) : this(mode, item, showText, typography, style, dimens)

    /**
     * Mode 2 falls into the else branch, so instances built here always read payload as
     * ContentDimens.
     */
    constructor(
        showText: Boolean,
        item: ItemDetails,
        padding: ContentDimens,
        style: ListStyle,
        dimens: ContentPadding
    ) : this(2, item, showText, padding, style, dimens)

    // mode 0: version, mode 1: developers or organization, otherwise: license badges
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                val version = item.version
                if (version != null && showText) {
                    Text(
                        text = version,
                        color = style.contentColor,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = (payload as Typography).bodyMedium
                    )
                }
            }

            1 -> {
                // Example: developers named "A" and "B" plus one without a name give "A, B"; no
                // developers falls back to the organization name, then to an empty string.
                // Developers that are present but all unnamed give an empty string without
                // consulting the organization.
                val names = item.developers.ifEmpty { null }?.mapNotNull { it.name }?.joinToString(", ")
                    ?: item.organization?.name ?: ""
                // Blank text is skipped, so an empty join or a missing organization draws nothing.
                if (showText && names.isNotBlank()) {
                    Text(
                        text = names,
                        color = style.contentColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = (payload as Typography).bodyMedium
                    )
                }
            }

            else -> {
                if (showText) {
                    if (item.licenses.isNotEmpty()) {
                        for (license in item.licenses) {
                            val padding = payload as ContentDimens
                            // Each license gets its own Badge padded by badgePadding, and
                            // BadgeContent draws the inner text with badgeContentPadding.
                            val badge = BadgeContent(padding, license, dimens)
                            Badge(
                                modifier = Modifier.padding(padding.badgePadding),
                                containerColor = style.badgeBackgroundColor,
                                contentColor = style.badgeContentColor
                            ) {
                                badge(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
