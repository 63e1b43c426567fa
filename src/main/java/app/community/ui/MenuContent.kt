/*
 * Builds content lambdas for menus. menuSheetContent layers a bottom-anchored surface over a
 * full-screen, half-transparent scrim that calls onClick when tapped, and the surface lays out its
 * content through columnSlot. dropdownMenuContent hands onClick to its content so each item can
 * call it.
 */
package app.community.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Bottom menu shown inside AnimatedVisibility: a dimmed backdrop that dismisses on tap,
// with the menu surface anchored at the bottom.
fun menuSheetContent(
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() }
    ) {
        // Both clickables drop the ripple with indication = null and remember their interaction
        // source so it survives recomposition.
        Surface(
            // Swallows taps so they don't reach the backdrop
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {},
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            color = MaterialTheme.colorScheme.surface,
            shadowElevation = 8.dp,
            content = columnSlot(content)
        )
    }
}

/**
 * The content receives onClick only when the returned column lambda composes, so one handler
 * reaches every item without the items capturing it themselves.
 */
fun dropdownMenuContent(
    content: @Composable ColumnScope.(onClick: () -> Unit) -> Unit,
    onClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    content(onClick)
}
