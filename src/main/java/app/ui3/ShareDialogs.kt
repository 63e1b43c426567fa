/*
 * Builds a share dialog that shows `ScreenContent` inside `StringResources.Dialog`, plus a themed,
 * nearly opaque column container for content.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.dialog.StringResources
import app.lambdas.cb_2
import app.lambdas.y2_2
import h0.p_2
import remote.Manga
import u1.b_2
import x4.a_2

/**
 * Both members are composables, so they must be called from composition.
 */
object ShareDialogs {
    /**
     * Dismissal goes through `onDismissRequest`, which is passed both to the dialog and to
     * `ScreenContent`.
     */
    @Composable
    fun ShareDialog(
        manga: Manga?,
        enabled: Boolean,
        snackbarHostState: SnackbarHostState,
        onShareClick: Function0<Unit>,
        onSaveClick: Function0<Unit>,
        onSelect: ((Any?) -> Unit)?,
        onDismissRequest: Function0<Unit>
    ) = StringResources.Dialog(onDismissRequest, s3.n_2(false))
    {
        // Arguments are positional and in a different order from this function's parameters, so
        // any change to `ScreenContent`'s signature must keep this order matching.
        ScreenContent(
            onDismissRequest,
            onShareClick,
            onSaveClick,
            onSelect,
            enabled,
            snackbarHostState,
            manga
        )
    }

    // Column drawn over a slightly translucent color from the theme's color scheme
    @Composable
    fun ShareContent(
        content: @Composable ColumnScope.() -> Unit
    ) {
        // Alpha 0.95 lets 5% of what lies behind show through, and `RectangleShape` keeps the
        // background's corners square.
        Column(
            modifier = a_2.h(Modifier, cb_2.a.current.e)
                .background(y2_2.a.current.n.copy(alpha = 0.95f), RectangleShape),
            verticalArrangement = p_2.a,
            horizontalAlignment = b_2.j,
            content = content
        )
    }
}
