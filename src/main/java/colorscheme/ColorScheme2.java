/*
 * Supplies one theme's light and dark AppTextColors, each created once while the class initializes
 * by handing LibraryData a positional list of ColorFactory.color results, literal 0L entries and
 * two trailing integers. The ColorScheme overrides return those stored constants, and the static
 * instance exposes them through the ColorScheme type. Because static fields initialize top to
 * bottom, instance is built before either table is assigned.
 */
package colorscheme;

import graphics.ColorFactory;

import theme.AppTextColors;
import theme.LibraryData;

// One theme with a fixed light and dark color set.
public final class ColorScheme2 extends ColorScheme {
    /**
     * Created ahead of lightScheme and darkScheme, so code run during this construction that reads
     * either field gets null rather than a table.
     */
    public static final ColorScheme2 instance = new ColorScheme2();

    /**
     * Hands back the constant instead of building a table, so repeated calls return one shared
     * AppTextColors object.
     */
    @Override
    public AppTextColors lightScheme() {
        return lightScheme;
    }
    /**
     * Each argument's role is fixed only by its position among the 38 LibraryData parameters;
     * 23–26, 28–30 and 36 are literal 0L that bypass ColorFactory.color, and 14–15 recur as 16–17
     * as separate arguments that must be edited one by one.
     */
    public static final AppTextColors lightScheme = LibraryData.lightTextColors(
        ColorFactory.color(4294161269L),
        ColorFactory.color(4281870670L),
        ColorFactory.color(4294161269L),
        ColorFactory.color(4281870670L),
        ColorFactory.color(4286862110L),
        ColorFactory.color(4294161269L),
        ColorFactory.color(4281870670L),
        ColorFactory.color(4284239179L),
        ColorFactory.color(4294161269L),
        ColorFactory.color(4284897150L),
        ColorFactory.color(4294161269L),
        ColorFactory.color(4283318373L),
        ColorFactory.color(4293778687L),
        ColorFactory.color(4280361262L),
        ColorFactory.color(4293124338L),
        ColorFactory.color(4280361262L),
        ColorFactory.color(4293124338L),
        ColorFactory.color(4280953404L),
        ColorFactory.color(4291544270L),
        ColorFactory.color(4284897150L),
        ColorFactory.color(4293255654L),
        ColorFactory.color(4279966494L),
        0L,
        0L,
        0L,
        0L,
        ColorFactory.color(4287991705L),
        0L,
        0L,
        0L,
        ColorFactory.color(4280953404L),
        ColorFactory.color(4281348164L),
        ColorFactory.color(4281742925L),
        ColorFactory.color(4280690230L),
        ColorFactory.color(4280295470L),
        0L,
        1002438656,
        8
    );
    @Override
    public AppTextColors darkScheme() {
        return darkScheme;
    }
    /**
     * Mirrors the light list's shape, with literal 0L in the same slots and the same trailing
     * 1002438656 and 8, but goes to darkTextColors.
     */
    public static final AppTextColors darkScheme = LibraryData.darkTextColors(
        ColorFactory.color(4284897150L),
        ColorFactory.color(4294161269L),
        ColorFactory.color(4284897150L),
        ColorFactory.color(4294161269L),
        ColorFactory.color(4292262655L),
        ColorFactory.color(4284897150L),
        ColorFactory.color(4294161269L),
        ColorFactory.color(4291346128L),
        ColorFactory.color(4284897150L),
        ColorFactory.color(4294161269L),
        ColorFactory.color(4283908960L),
        ColorFactory.color(4294825648L),
        ColorFactory.color(4280423479L),
        ColorFactory.color(4294440447L),
        ColorFactory.color(4279966498L),
        ColorFactory.color(4294440447L),
        ColorFactory.color(4279966498L),
        ColorFactory.color(4293452011L),
        ColorFactory.color(4282991950L),
        ColorFactory.color(4284897150L),
        ColorFactory.color(4281413683L),
        ColorFactory.color(4294176756L),
        0L,
        0L,
        0L,
        0L,
        ColorFactory.color(4286215550L),
        0L,
        0L,
        0L,
        ColorFactory.color(4293452011L),
        ColorFactory.color(4293846769L),
        ColorFactory.color(4294438650L),
        ColorFactory.color(4292860130L),
        ColorFactory.color(4292333786L),
        0L,
        1002438656,
        8
    );
}
