/*
 * Holds a third fixed pair of palettes with the same structure as ClassicColorScheme. ARGB
 * literals become colors through ColorFactory.fromArgb, are passed by position to
 * ColorLocal.buildDark and buildLight in the static initializer, and the two results are stored
 * once in static fields. The argument layout matches ClassicColorScheme, including the 0L after
 * the on-surface-variant color and the closing 524288 and 0, so only the colors differ. The
 * singleton instance returns the stored objects.
 */
package colorscheme;

import graphics.ColorFactory;

import app.lambdas.ColorScheme2;
import app.lambdas.ColorLocal;

/**
 * Carries no palette data per instance; everything it returns comes from the static fields below.
 */
public final class VividColorScheme extends ColorScheme {
    /**
     * Created before the static block fills darkColors and lightColors. Those fields are read only
     * when a scheme method is called, which outside code can do only after class initialization.
     */
    public static final VividColorScheme instance = new VividColorScheme();
    /**
     * Assigned once in the static block, together with lightColors.
     */
    public static final ColorScheme2 darkColors;
    public static final ColorScheme2 lightColors;

    static {
        // darkPrimary, darkPrimaryContainer, darkSecondary, darkOnSecondaryContainer and
        // lightInversePrimary share one literal. Each must be edited separately if that color
        // changes.
        long darkPrimary = ColorFactory.fromArgb(4288772095L);
        long darkOnPrimary = ColorFactory.fromArgb(4282187920L);
        long darkPrimaryContainer = ColorFactory.fromArgb(4288772095L);
        long darkOnPrimaryContainer = ColorFactory.fromArgb(4294967295L);
        long darkSecondary = ColorFactory.fromArgb(4288772095L);
        long darkOnSecondary = ColorFactory.fromArgb(4294967295L);
        long darkSecondaryContainer = ColorFactory.fromArgb(4282528369L);
        long darkOnSecondaryContainer = ColorFactory.fromArgb(4288772095L);
        long darkTertiary = ColorFactory.fromArgb(4291673599L);
        long darkOnTertiary = ColorFactory.fromArgb(4281729174L);
        long darkTertiaryContainer = ColorFactory.fromArgb(4283765464L);
        long darkOnTertiaryContainer = ColorFactory.fromArgb(4293912319L);
        // These four error colors use the same literals as the dark error colors in
        // ClassicColorScheme.
        long darkError = ColorFactory.fromArgb(4294948011L);
        long darkOnError = ColorFactory.fromArgb(4285071365L);
        long darkErrorContainer = ColorFactory.fromArgb(4287823882L);
        long darkOnErrorContainer = ColorFactory.fromArgb(4294957782L);
        long darkBackground = ColorFactory.fromArgb(4279308585L);
        long darkOnBackground = ColorFactory.fromArgb(4293386476L);
        long darkSurface = ColorFactory.fromArgb(4279308585L);
        long darkOnSurface = ColorFactory.fromArgb(4293386476L);
        long darkSurfaceVariant = ColorFactory.fromArgb(4282199915L);
        long darkOnSurfaceVariant = ColorFactory.fromArgb(4291544022L);
        long darkOutline = ColorFactory.fromArgb(4287991455L);
        long darkOutlineVariant = ColorFactory.fromArgb(4283057235L);
        long darkScrim = ColorFactory.fromArgb(4278190080L);
        long darkInverseSurface = ColorFactory.fromArgb(4293386476L);
        long darkInverseOnSurface = ColorFactory.fromArgb(4281478968L);
        long darkInversePrimary = ColorFactory.fromArgb(4285350344L);
        long darkSurfaceDim = ColorFactory.fromArgb(4279308585L);
        long darkSurfaceBright = ColorFactory.fromArgb(4282071105L);
        long darkSurfaceContainerLowest = ColorFactory.fromArgb(4279571245L);
        // As in ClassicColorScheme, the argument order differs from the declaration order.
        // darkInversePrimary goes fifth, the slot after darkOnSurfaceVariant gets 0L, and three
        // inline colors sit between darkSurfaceBright and darkSurfaceContainerLow.
        long darkSurfaceContainerLow = ColorFactory.fromArgb(4279702833L);
        // The last two arguments mark which colors take their defaults.
        darkColors = ColorLocal.buildDark(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, darkInversePrimary, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer, darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, 0L, darkInverseSurface, darkInverseOnSurface, darkError, darkOnError, darkErrorContainer, darkOnErrorContainer, darkOutline, darkOutlineVariant, darkScrim, darkSurfaceBright, ColorFactory.fromArgb(4280097083L), ColorFactory.fromArgb(4280557377L), ColorFactory.fromArgb(4280820806L), darkSurfaceContainerLow, darkSurfaceContainerLowest, darkSurfaceDim, 524288, 0);
        // lightPrimary reuses the literal of darkInversePrimary. lightPrimaryContainer,
        // lightSecondary, lightOnSecondaryContainer and lightOnTertiary share one literal.
        // lightOnSecondary, lightTertiary, lightBackground, lightSurface and lightSurfaceBright
        // share another.
        long lightPrimary = ColorFactory.fromArgb(4285350344L);
        long lightOnPrimary = ColorFactory.fromArgb(4294967295L);
        long lightPrimaryContainer = ColorFactory.fromArgb(4286269103L);
        long lightOnPrimaryContainer = ColorFactory.fromArgb(4279435320L);
        long lightSecondary = ColorFactory.fromArgb(4286269103L);
        long lightOnSecondary = ColorFactory.fromArgb(4293780223L);
        long lightSecondaryContainer = ColorFactory.fromArgb(4291408102L);
        long lightOnSecondaryContainer = ColorFactory.fromArgb(4286269103L);
        long lightTertiary = ColorFactory.fromArgb(4293780223L);
        long lightOnTertiary = ColorFactory.fromArgb(4286269103L);
        long lightTertiaryContainer = ColorFactory.fromArgb(4285348848L);
        long lightOnTertiaryContainer = ColorFactory.fromArgb(4294967295L);
        // The light error colors use the same four literals as ClassicColorScheme's light error
        // colors.
        long lightError = ColorFactory.fromArgb(4290386458L);
        long lightOnError = ColorFactory.fromArgb(4294967295L);
        long lightErrorContainer = ColorFactory.fromArgb(4294957782L);
        long lightOnErrorContainer = ColorFactory.fromArgb(4282449922L);
        long lightBackground = ColorFactory.fromArgb(4293780223L);
        long lightOnBackground = ColorFactory.fromArgb(4280097314L);
        long lightSurface = ColorFactory.fromArgb(4293780223L);
        long lightOnSurface = ColorFactory.fromArgb(4280097314L);
        long lightSurfaceVariant = ColorFactory.fromArgb(4293187064L);
        long lightOnSurfaceVariant = ColorFactory.fromArgb(4283057235L);
        long lightOutline = ColorFactory.fromArgb(4286280837L);
        long lightOutlineVariant = ColorFactory.fromArgb(4291544022L);
        long lightScrim = ColorFactory.fromArgb(4278190080L);
        long lightInverseSurface = ColorFactory.fromArgb(4281478968L);
        long lightInverseOnSurface = ColorFactory.fromArgb(4294307578L);
        long lightInversePrimary = ColorFactory.fromArgb(4288772095L);
        long lightSurfaceDim = ColorFactory.fromArgb(4292794339L);
        long lightSurfaceBright = ColorFactory.fromArgb(4293780223L);
        long lightSurfaceContainerLowest = ColorFactory.fromArgb(4292529388L);
        long lightSurfaceContainerLow = ColorFactory.fromArgb(4292792561L);
        // Uses the same layout and closing integers as the buildDark call, so changes to argument
        // positions belong in both calls.
        lightColors = ColorLocal.buildLight(lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer, lightInversePrimary, lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary, lightTertiaryContainer, lightOnTertiaryContainer, lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant, 0L, lightInverseSurface, lightInverseOnSurface, lightError, lightOnError, lightErrorContainer, lightOnErrorContainer, lightOutline, lightOutlineVariant, lightScrim, lightSurfaceBright, ColorFactory.fromArgb(4293187064L), ColorFactory.fromArgb(4293582077L), ColorFactory.fromArgb(4293845759L), lightSurfaceContainerLow, lightSurfaceContainerLowest, lightSurfaceDim, 524288, 0);
    }

    /**
     * Returns the shared darkColors object built during class initialization.
     */
    @Override // colorscheme.ColorScheme
    public final ColorScheme2 darkScheme() {
        return darkColors;
    }

    /**
     * Returns the shared lightColors object built during class initialization.
     */
    @Override // colorscheme.ColorScheme
    public final ColorScheme2 lightScheme() {
        return lightColors;
    }
}
