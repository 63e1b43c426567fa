package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import cafe.adriel.voyager.core.screen.Screen
import dev.icerock.moko.resources.StringResource

/** A row of the settings list (ScreenActions): its title, summary (a resource, or text made while drawing), icon and the section it opens. */
data class DialogState(
    val title: StringResource,
    val summary: StringResource? = null,
    val formatSummary: (@Composable () -> String)? = null,
    val icon: ImageVector,
    val screen: Screen,
)
