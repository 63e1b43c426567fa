/*
 * Builds one fixed pair of palettes and serves them through the ColorScheme contract. The static
 * initializer turns ARGB integer literals into colors with ColorFactory.fromArgb and passes them
 * by position to ColorLocal.buildDark and ColorLocal.buildLight. It stores the two results in
 * static fields. The singleton instance returns those same two objects from darkScheme and
 * lightScheme, so callers share them and nothing is rebuilt per call. ContrastColorScheme and
 * VividColorScheme in this package use the same layout with different literals.
 */
package colorscheme;

import graphics.ColorFactory;

import app.lambdas.ColorScheme2;
import app.lambdas.ColorLocal;

/**
 * Holds no instance state beyond the fields ColorScheme declares; all palette data lives in the
 * static fields below.
 */
public final class ClassicColorScheme extends ColorScheme {
    /**
     * Built before the static block runs, but darkScheme and lightScheme read the static fields
     * only when called. Outside code can reach this instance only after class initialization has
     * finished, so both fields are set by then.
     */
    public static final ClassicColorScheme instance = new ClassicColorScheme();
    /**
     * Assigned once in the static block, together with lightColors, and final after class
     * initialization.
     */
    public static final ColorScheme2 darkColors;
    public static final ColorScheme2 lightColors;

    static {
        // Each local is one named color slot. Several share a literal: darkPrimary and
        // darkSecondary, for example, or darkBackground, darkSurface and darkSurfaceDim. Editing
        // one of these does not change the others.
        long darkPrimary = ColorFactory.fromArgb(4286241679L);
        long darkOnPrimary = ColorFactory.fromArgb(4278204695L);
        long darkPrimaryContainer = ColorFactory.fromArgb(4278286135L);
        long darkOnPrimaryContainer = ColorFactory.fromArgb(4294967295L);
        long darkSecondary = ColorFactory.fromArgb(4286241679L);
        long darkOnSecondary = ColorFactory.fromArgb(4278204695L);
        long darkSecondaryContainer = ColorFactory.fromArgb(4278286135L);
        long darkOnSecondaryContainer = ColorFactory.fromArgb(4294967295L);
        long darkTertiary = ColorFactory.fromArgb(4294947756L);
        long darkOnTertiary = ColorFactory.fromArgb(4285005832L);
        long darkTertiaryContainer = ColorFactory.fromArgb(4291242026L);
        long darkOnTertiaryContainer = ColorFactory.fromArgb(4294967295L);
        long darkError = ColorFactory.fromArgb(4294948011L);
        long darkOnError = ColorFactory.fromArgb(4285071365L);
        long darkErrorContainer = ColorFactory.fromArgb(4287823882L);
        long darkOnErrorContainer = ColorFactory.fromArgb(4294957782L);
        long darkBackground = ColorFactory.fromArgb(4279178512L);
        long darkOnBackground = ColorFactory.fromArgb(4292863195L);
        long darkSurface = ColorFactory.fromArgb(4279178512L);
        long darkOnSurface = ColorFactory.fromArgb(4292863195L);
        long darkSurfaceVariant = ColorFactory.fromArgb(4282337599L);
        long darkOnSurfaceVariant = ColorFactory.fromArgb(4290693820L);
        long darkOutline = ColorFactory.fromArgb(4287140999L);
        long darkOutlineVariant = ColorFactory.fromArgb(4282337599L);
        long darkScrim = ColorFactory.fromArgb(4278190080L);
        long darkInverseSurface = ColorFactory.fromArgb(4292863195L);
        long darkInverseOnSurface = ColorFactory.fromArgb(4281086508L);
        long darkInversePrimary = ColorFactory.fromArgb(4278218034L);
        long darkSurfaceDim = ColorFactory.fromArgb(4279178512L);
        long darkSurfaceBright = ColorFactory.fromArgb(4281678645L);
        long darkSurfaceContainerLowest = ColorFactory.fromArgb(4278849291L);
        // The declaration order here differs from the buildDark argument order. darkInversePrimary
        // goes fifth, right after darkOnPrimaryContainer. The slot after darkOnSurfaceVariant gets
        // 0L. Three colors without locals are passed inline between darkSurfaceBright and
        // darkSurfaceContainerLow. Every argument is a long matched only by position, so swapping
        // two still compiles.
        long darkSurfaceContainerLow = ColorFactory.fromArgb(4279770392L);
        // The last two arguments mark which colors take their defaults.
        darkColors = ColorLocal.buildDark(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, darkInversePrimary, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer, darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, 0L, darkInverseSurface, darkInverseOnSurface, darkError, darkOnError, darkErrorContainer, darkOnErrorContainer, darkOutline, darkOutlineVariant, darkScrim, darkSurfaceBright, ColorFactory.fromArgb(4280033564L), ColorFactory.fromArgb(4280691494L), ColorFactory.fromArgb(4281415216L), darkSurfaceContainerLow, darkSurfaceContainerLowest, darkSurfaceDim, 524288, 0);
        // The light palette fills the same slots. lightPrimary and lightSecondary share a literal,
        // and lightInversePrimary uses the same literal as darkPrimary.
        long lightPrimary = ColorFactory.fromArgb(4278212903L);
        long lightOnPrimary = ColorFactory.fromArgb(4294967295L);
        long lightPrimaryContainer = ColorFactory.fromArgb(4279796032L);
        long lightOnPrimaryContainer = ColorFactory.fromArgb(4294967295L);
        long lightSecondary = ColorFactory.fromArgb(4278212903L);
        long lightOnSecondary = ColorFactory.fromArgb(4294967295L);
        long lightSecondaryContainer = ColorFactory.fromArgb(4288149417L);
        long lightOnSecondaryContainer = ColorFactory.fromArgb(4278190080L);
        long lightTertiary = ColorFactory.fromArgb(4288479250L);
        long lightOnTertiary = ColorFactory.fromArgb(4294967295L);
        long lightTertiaryContainer = ColorFactory.fromArgb(4292030769L);
        long lightOnTertiaryContainer = ColorFactory.fromArgb(4294967295L);
        long lightError = ColorFactory.fromArgb(4290386458L);
        long lightOnError = ColorFactory.fromArgb(4294967295L);
        long lightErrorContainer = ColorFactory.fromArgb(4294957782L);
        long lightOnErrorContainer = ColorFactory.fromArgb(4282449922L);
        long lightBackground = ColorFactory.fromArgb(4294376434L);
        long lightOnBackground = ColorFactory.fromArgb(4279770392L);
        long lightSurface = ColorFactory.fromArgb(4294376434L);
        long lightOnSurface = ColorFactory.fromArgb(4279770392L);
        long lightSurfaceVariant = ColorFactory.fromArgb(4292536023L);
        long lightOnSurfaceVariant = ColorFactory.fromArgb(4282337599L);
        long lightOutline = ColorFactory.fromArgb(4285495918L);
        long lightOutlineVariant = ColorFactory.fromArgb(4290693820L);
        long lightScrim = ColorFactory.fromArgb(4278190080L);
        long lightInverseSurface = ColorFactory.fromArgb(4281086508L);
        long lightInverseOnSurface = ColorFactory.fromArgb(4293784297L);
        long lightInversePrimary = ColorFactory.fromArgb(4286241679L);
        long lightSurfaceDim = ColorFactory.fromArgb(4292271315L);
        long lightSurfaceBright = ColorFactory.fromArgb(4294376434L);
        long lightSurfaceContainerLowest = ColorFactory.fromArgb(4294967295L);
        long lightSurfaceContainerLow = ColorFactory.fromArgb(4293981676L);
        // Uses the same argument order, the same 0L slot and the same final two integers as the
        // buildDark call above, so the two variants differ only in their colors. A change to the
        // argument layout has to be made in both calls.
        lightColors = ColorLocal.buildLight(lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer, lightInversePrimary, lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary, lightTertiaryContainer, lightOnTertiaryContainer, lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant, 0L, lightInverseSurface, lightInverseOnSurface, lightError, lightOnError, lightErrorContainer, lightOnErrorContainer, lightOutline, lightOutlineVariant, lightScrim, lightSurfaceBright, ColorFactory.fromArgb(4293586918L), ColorFactory.fromArgb(4293192417L), ColorFactory.fromArgb(4292863195L), lightSurfaceContainerLow, lightSurfaceContainerLowest, lightSurfaceDim, 524288, 0);
    }

    /**
     * Returns the darkColors reference itself, so every caller gets the one object built during
     * class initialization.
     */
    @Override // colorscheme.ColorScheme
    public final ColorScheme2 darkScheme() {
        return darkColors;
    }

    /**
     * Mirrors darkScheme for the light palette, returning the shared lightColors reference.
     */
    @Override // colorscheme.ColorScheme
    public final ColorScheme2 lightScheme() {
        return lightColors;
    }
}
