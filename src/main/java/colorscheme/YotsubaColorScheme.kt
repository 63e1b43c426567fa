/*
 * Provides a fixed pair of Material schemes as two stored instances, handed back unchanged. Each
 * set's inversePrimary is the other set's primary, and the dark onTertiaryContainer equals the
 * light tertiaryContainer. The error roles, outlineVariant, scrim, surfaceBright and surfaceDim
 * are not passed and take the builder defaults.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** One theme with a fixed light and dark color set. */
object YotsubaColorScheme : ColorScheme() {
    /**
     * Reads the stored set at call time, so it does not matter that the property is declared
     * below.
     */
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * The four secondary roles copy the four primary roles exactly, inverseOnSurface repeats
     * background, and surfaceContainer repeats surfaceVariant.
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFFFFB59D),
        onPrimary = Color(0xFF5F1600),
        primaryContainer = Color(0xFF862200),
        onPrimaryContainer = Color(0xFFFFDBCF),
        inversePrimary = Color(0xFFAE3200),
        secondary = Color(0xFFFFB59D),
        onSecondary = Color(0xFF5F1600),
        secondaryContainer = Color(0xFF862200),
        onSecondaryContainer = Color(0xFFFFDBCF),
        tertiary = Color(0xFFD7C68D),
        onTertiary = Color(0xFF3A2F05),
        tertiaryContainer = Color(0xFF524619),
        onTertiaryContainer = Color(0xFFF5E2A7),
        background = Color(0xFF211A18),
        onBackground = Color(0xFFEDE0DD),
        surface = Color(0xFF211A18),
        onSurface = Color(0xFFEDE0DD),
        surfaceVariant = Color(0xFF332723),
        onSurfaceVariant = Color(0xFFD8C2BC),
        surfaceTint = Color(0xFFFFB59D),
        inverseSurface = Color(0xFFEDE0DD),
        inverseOnSurface = Color(0xFF211A18),
        outline = Color(0xFFA08C87),
        surfaceContainer = Color(0xFF332723),
        surfaceContainerHigh = Color(0xFF413531),
        surfaceContainerHighest = Color(0xFF4C403D),
        surfaceContainerLow = Color(0xFF312521),
        surfaceContainerLowest = Color(0xFF2E221F),
    )

    /**
     * secondary and onSecondary match primary and onPrimary, and onSecondaryContainer matches
     * onPrimaryContainer, but secondaryContainer has its own value. onBackground and onSurface
     * reuse the dark background.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFFAE3200),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFFFFDBCF),
        onPrimaryContainer = Color(0xFF3B0A00),
        inversePrimary = Color(0xFFFFB59D),
        secondary = Color(0xFFAE3200),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFFEBCDC2),
        onSecondaryContainer = Color(0xFF3B0A00),
        tertiary = Color(0xFF6B5E2F),
        onTertiary = Color(0xFFFFFFFF),
        tertiaryContainer = Color(0xFFF5E2A7),
        onTertiaryContainer = Color(0xFF231B00),
        background = Color(0xFFFCFCFC),
        onBackground = Color(0xFF211A18),
        surface = Color(0xFFFCFCFC),
        onSurface = Color(0xFF211A18),
        surfaceVariant = Color(0xFFF6EBE7),
        onSurfaceVariant = Color(0xFF53433F),
        surfaceTint = Color(0xFFAE3200),
        inverseSurface = Color(0xFF362F2D),
        inverseOnSurface = Color(0xFFFBEEEB),
        outline = Color(0xFF85736E),
        surfaceContainer = Color(0xFFF6EBE7),
        surfaceContainerHigh = Color(0xFFFAF4F2),
        surfaceContainerHighest = Color(0xFFFBF6F4),
        surfaceContainerLow = Color(0xFFF1E7E4),
        surfaceContainerLowest = Color(0xFFECE3E0),
    )
}
