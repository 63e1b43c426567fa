/*
 * Builds a second fixed pair of palettes in the same layout as ClassicColorScheme. ARGB literals
 * are converted with ColorFactory.fromArgb and passed by position to ColorLocal.buildDark and
 * buildLight once, in the static initializer. Unlike the other two palettes, it declares a
 * surfaceTint color and passes 0L in several slots. It also ends both calls with 1002438656 and 8
 * instead of 524288 and 0. The singleton returns the stored results from darkScheme and
 * lightScheme.
 */
package colorscheme;

import graphics.ColorFactory;

import app.lambdas.ColorScheme2;
import app.lambdas.ColorLocal;

/**
 * No state of its own; the palette data lives only in the static fields.
 */
public final class ContrastColorScheme extends ColorScheme {
    /**
     * Created before the static block assigns darkColors and lightColors; outside code can reach
     * it only after class initialization has finished.
     */
    public static final ContrastColorScheme instance = new ContrastColorScheme();
    public static final ColorScheme2 darkColors;
    public static final ColorScheme2 lightColors;

    static {
        // Here the declaration order follows the buildDark argument order, with darkInversePrimary
        // fifth. darkPrimary, darkInversePrimary, darkSecondary, darkOnSecondaryContainer and
        // darkSurfaceTint share one literal. darkOnSecondary, darkOnTertiary, darkBackground and
        // darkSurface share another.
        long darkPrimary = ColorFactory.fromArgb(4293928053L);
        long darkOnPrimary = ColorFactory.fromArgb(4294967295L);
        long darkPrimaryContainer = ColorFactory.fromArgb(4290583644L);
        long darkOnPrimaryContainer = ColorFactory.fromArgb(4294967295L);
        long darkInversePrimary = ColorFactory.fromArgb(4293928053L);
        long darkSecondary = ColorFactory.fromArgb(4293928053L);
        long darkOnSecondary = ColorFactory.fromArgb(4279637277L);
        long darkSecondaryContainer = ColorFactory.fromArgb(4284880956L);
        long darkOnSecondaryContainer = ColorFactory.fromArgb(4293928053L);
        long darkTertiary = ColorFactory.fromArgb(4283799324L);
        long darkOnTertiary = ColorFactory.fromArgb(4279637277L);
        long darkTertiaryContainer = ColorFactory.fromArgb(4281885714L);
        long darkOnTertiaryContainer = ColorFactory.fromArgb(4293255653L);
        long darkBackground = ColorFactory.fromArgb(4279637277L);
        long darkOnBackground = ColorFactory.fromArgb(4293255653L);
        long darkSurface = ColorFactory.fromArgb(4279637277L);
        long darkOnSurface = ColorFactory.fromArgb(4293255653L);
        long darkSurfaceVariant = ColorFactory.fromArgb(4280817188L);
        long darkOnSurfaceVariant = ColorFactory.fromArgb(4292264388L);
        long darkSurfaceTint = ColorFactory.fromArgb(4293928053L);
        long darkInverseSurface = ColorFactory.fromArgb(4281544771L);
        long darkInverseOnSurface = ColorFactory.fromArgb(4294967295L);
        long darkOutline = ColorFactory.fromArgb(4288646287L);
        long darkSurfaceContainerLowest = ColorFactory.fromArgb(4280423200L);
        // There are no locals for the positions where ClassicColorScheme passes its error group,
        // outline variant, scrim, surface bright and surface dim colors. Those positions receive
        // 0L in the call below. darkSurfaceTint fills the slot that ClassicColorScheme leaves at
        // 0L.
        long darkSurfaceContainerLow = ColorFactory.fromArgb(4280620322L);
        // The last two arguments mark which colors take their defaults.
        darkColors = ColorLocal.buildDark(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, darkInversePrimary, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer, darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, darkSurfaceTint, darkInverseSurface, darkInverseOnSurface, 0L, 0L, 0L, 0L, darkOutline, 0L, 0L, 0L, ColorFactory.fromArgb(4280817188L), ColorFactory.fromArgb(4281146410L), ColorFactory.fromArgb(4281278252L), darkSurfaceContainerLow, darkSurfaceContainerLowest, 0L, 1002438656, 8);
        // Declared in the same order as the dark palette. lightPrimary, lightSecondary and
        // lightSurfaceTint share a literal, as do lightBackground and lightSurface.
        long lightPrimary = ColorFactory.fromArgb(4290445396L);
        long lightOnPrimary = ColorFactory.fromArgb(4294967295L);
        long lightPrimaryContainer = ColorFactory.fromArgb(4294957537L);
        long lightOnPrimaryContainer = ColorFactory.fromArgb(4282318871L);
        long lightInversePrimary = ColorFactory.fromArgb(4294947268L);
        long lightSecondary = ColorFactory.fromArgb(4290445396L);
        long lightOnSecondary = ColorFactory.fromArgb(4294967295L);
        long lightSecondaryContainer = ColorFactory.fromArgb(4293901012L);
        long lightOnSecondaryContainer = ColorFactory.fromArgb(4291901308L);
        long lightTertiary = ColorFactory.fromArgb(4278216248L);
        long lightOnTertiary = ColorFactory.fromArgb(4294967295L);
        long lightTertiaryContainer = ColorFactory.fromArgb(4278225227L);
        long lightOnTertiaryContainer = ColorFactory.fromArgb(4281144832L);
        long lightBackground = ColorFactory.fromArgb(4294966271L);
        long lightOnBackground = ColorFactory.fromArgb(4280032031L);
        long lightSurface = ColorFactory.fromArgb(4294966271L);
        long lightOnSurface = ColorFactory.fromArgb(4280032031L);
        long lightSurfaceVariant = ColorFactory.fromArgb(4294567665L);
        long lightOnSurfaceVariant = ColorFactory.fromArgb(4283581254L);
        long lightSurfaceTint = ColorFactory.fromArgb(4290445396L);
        long lightInverseSurface = ColorFactory.fromArgb(4281413683L);
        long lightInverseOnSurface = ColorFactory.fromArgb(4294242548L);
        long lightOutline = ColorFactory.fromArgb(4286870390L);
        long lightSurfaceContainerLowest = ColorFactory.fromArgb(4292526285L);
        long lightSurfaceContainerLow = ColorFactory.fromArgb(4293448157L);
        // Passes 0L in the same positions as the buildDark call and ends with the same pair of
        // integers, so both variants of this palette share one argument layout.
        lightColors = ColorLocal.buildLight(lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer, lightInversePrimary, lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary, lightTertiaryContainer, lightOnTertiaryContainer, lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant, lightSurfaceTint, lightInverseSurface, lightInverseOnSurface, 0L, 0L, 0L, 0L, lightOutline, 0L, 0L, 0L, ColorFactory.fromArgb(4294567665L), ColorFactory.fromArgb(4294767608L), ColorFactory.fromArgb(4294900220L), lightSurfaceContainerLow, lightSurfaceContainerLowest, 0L, 1002438656, 8);
    }

    /**
     * Returns the shared darkColors object built during class initialization.
     */
    @Override // colorscheme.ColorScheme
    public final ColorScheme2 darkScheme() {
        return darkColors;
    }

    /**
     * Returns the shared lightColors reference, the same object on every call.
     */
    @Override // colorscheme.ColorScheme
    public final ColorScheme2 lightScheme() {
        return lightColors;
    }
}
