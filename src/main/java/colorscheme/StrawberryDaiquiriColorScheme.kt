/*
 * Holds a fixed pair of Material schemes, built once when the object is first used and returned as
 * the same instances on each call. In both sets the secondary roles copy the primary roles value
 * for value, and each set's inversePrimary is the other set's primary. scrim, surfaceBright and
 * surfaceDim are not passed and take the builder's defaults.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** Strawberry red accents with warm, slightly pink neutrals. */
object StrawberryDaiquiriColorScheme : ColorScheme() {
    /**
     * Both accessors return stored instances, so callers share one scheme object per mode instead
     * of getting a fresh one per call.
     */
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * surfaceVariant and outlineVariant share one value, and inverseSurface repeats onSurface.
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFFFFB2B9),
        onPrimary = Color(0xFF67001B),
        primaryContainer = Color(0xFF91002A),
        onPrimaryContainer = Color(0xFFFFDADD),
        inversePrimary = Color(0xFFB61E40),
        secondary = Color(0xFFFFB2B9),
        onSecondary = Color(0xFF67001B),
        secondaryContainer = Color(0xFF91002A),
        onSecondaryContainer = Color(0xFFFFDADD),
        tertiary = Color(0xFFE8C08E),
        onTertiary = Color(0xFF432C06),
        tertiaryContainer = Color(0xFF5D421B),
        onTertiaryContainer = Color(0xFFFFDDB1),
        background = Color(0xFF201A1A),
        onBackground = Color(0xFFECDFDF),
        surface = Color(0xFF201A1A),
        onSurface = Color(0xFFECDFDF),
        surfaceVariant = Color(0xFF534341),
        onSurfaceVariant = Color(0xFFD7C1C1),
        surfaceTint = Color(0xFFFFB2B9),
        inverseSurface = Color(0xFFECDFDF),
        inverseOnSurface = Color(0xFF362F2E),
        error = Color(0xFFFFB4AB),
        onError = Color(0xFF690005),
        errorContainer = Color(0xFF93000A),
        onErrorContainer = Color(0xFFFFDAD6),
        outline = Color(0xFFA08C8B),
        outlineVariant = Color(0xFF534341),
        surfaceContainerLowest = Color(0xFF1A1414),
        surfaceContainerLow = Color(0xFF251E1E),
        surfaceContainer = Color(0xFF2C2222),
        surfaceContainerHigh = Color(0xFF362C2C),
        surfaceContainerHighest = Color(0xFF413636),
    )

    /**
     * outlineVariant here is the dark set's onSurfaceVariant, and inverseSurface is the dark set's
     * inverseOnSurface, which ties the two modes together. Editing one side without the other
     * breaks those matches.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFFB61E40),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFFFFDADD),
        onPrimaryContainer = Color(0xFF40000D),
        inversePrimary = Color(0xFFFFB2B9),
        secondary = Color(0xFFB61E40),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFFFFDADD),
        onSecondaryContainer = Color(0xFF40000D),
        tertiary = Color(0xFF775930),
        onTertiary = Color(0xFFFFFFFF),
        tertiaryContainer = Color(0xFFFFDDB1),
        onTertiaryContainer = Color(0xFF2A1800),
        background = Color(0xFFFCFCFC),
        onBackground = Color(0xFF201A1A),
        surface = Color(0xFFFCFCFC),
        onSurface = Color(0xFF201A1A),
        surfaceVariant = Color(0xFFF4DDDD),
        onSurfaceVariant = Color(0xFF524343),
        surfaceTint = Color(0xFFB61E40),
        inverseSurface = Color(0xFF362F2E),
        inverseOnSurface = Color(0xFFFBEDEC),
        error = Color(0xFFBA1A1A),
        onError = Color(0xFFFFFFFF),
        errorContainer = Color(0xFFFFDAD6),
        onErrorContainer = Color(0xFF410002),
        outline = Color(0xFF857372),
        outlineVariant = Color(0xFFD7C1C1),
        surfaceContainerLowest = Color(0xFFFFFFFF),
        surfaceContainerLow = Color(0xFFFCF0F0),
        surfaceContainer = Color(0xFFF7EAEA),
        surfaceContainerHigh = Color(0xFFF1E4E4),
        surfaceContainerHighest = Color(0xFFEBDEDE),
    )
}
