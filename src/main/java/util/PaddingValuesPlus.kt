package util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Both paddings added side by side, e.g. a scaffold's inner padding plus a list's own. */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    val first = this
    return object : PaddingValues {
        override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
            first.calculateLeftPadding(layoutDirection) + other.calculateLeftPadding(layoutDirection)
        override fun calculateTopPadding(): Dp = first.calculateTopPadding() + other.calculateTopPadding()
        override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
            first.calculateRightPadding(layoutDirection) + other.calculateRightPadding(layoutDirection)
        override fun calculateBottomPadding(): Dp = first.calculateBottomPadding() + other.calculateBottomPadding()
    }
}
