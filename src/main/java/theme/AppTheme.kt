/*
 * Picks the theme mode and pure black setting, from the arguments or from the preferences, and
 * hands them with content to AppTheme.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.theme.ThemeKt
import appearance.ThemeMode
import settings.UiPreferences
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The app's theme around [content]. [themeMode] and [amoled] override the user's theme and pure
 * black dark mode settings; left null, both are read from [UiPreferences]. Dark or light follows
 * the dark mode setting, which AppTheme reads itself.
 */
@Composable
fun appTheme(
    themeMode: ThemeMode? = null,
    amoled: Boolean? = null,
    content: @Composable () -> Unit,
) {
    // Looked up on each composition, so UiPreferences must be registered in Injekt.
    val uiPreferences = Injekt.get<UiPreferences>()
    // AppTheme is written against the Composer by hand; a composable lambda is a
    // Function2<Composer, Int, Unit> once compiled.
    @Suppress("UNCHECKED_CAST")
    ThemeKt.AppTheme(
        themeMode ?: uiPreferences.theme().get(),
        amoled ?: uiPreferences.themeDarkAmoled().get(),
        content as Function2<Composer, Int, Unit>,
        currentComposer,
        0,
    )
}
