package community2

import androidx.compose.ui.unit.dp

/** Vertical padding of a reply row (MangaItem). */
val ReplyVerticalPadding = 10.dp

/** Spacing of the community lists. */
object CommunityDimens {
    val HorizontalPadding = 16.dp
    val ListTopPadding = 4.dp
}

/** Tag chip gap (also its corner radius) and the corner of the community's text fields. */
object TagSpacing {
    val tagGap = 6.dp
    val fieldCorner = 12.dp
}
