package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The gaps of the account forms: the side padding, the space above the title and below it. */
data class Spacing(
    val horizontalPadding: Dp = 24.dp,
    val topPadding: Dp = 32.dp,
    val titleSpacing: Dp = 8.dp,
)
