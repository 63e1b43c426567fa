package ui.theme;

/**
 * Color and shape tokens; most entries alias an earlier one.
 */
public abstract class ThemeTokens {

    public static final ColorToken background      = ColorToken.OnSurfaceVariant;
    public static final ColorToken primary         = ColorToken.Primary;
    public static final ColorToken accent          = ColorToken.SurfaceVariant;
    public static final ShapeToken corner          = ShapeToken.CornerExtraSmallTop;

    public static final ColorToken textColor       = ColorToken.OnSurface;
    public static final ColorToken text            = textColor;
    public static final ColorToken support         = text;
    public static final ColorToken decoration      = support;
    public static final ColorToken text2           = decoration;
    public static final ColorToken secondaryIcon   = text2;

    /**
     * Resolves through emphasis, foreground, border and baseStyle; all of them end at Error.
     */
    public static final ColorToken alert           = ColorToken.Error;
    public static final ColorToken emphasis        = alert;
    public static final ColorToken foreground      = emphasis;
    public static final ColorToken text3           = background;
    public static final ColorToken border          = foreground;

    public static final ColorToken baseStyle       = border;
    public static final ColorToken style           = primary;
    public static final ColorToken panel           = style;
    public static final ColorToken shape           = text3;
    public static final ColorToken baseShape       = shape;
    public static final ColorToken shapeModifier   = baseShape;
    public static final ColorToken surface         = secondaryIcon;
    /**
     * These are set in the static block after StyleToken is loaded, so they cannot be initialised
     * inline like the others.
     */
    public static final ColorToken inactive;
    public static final ColorToken inactiveText;
    public static final ColorToken inactiveIcon;
    public static final ColorToken inactiveBorder;
    public static final ColorToken inactiveSupport;

    static {
        // only forces StyleToken to be initialised
        StyleToken[] tokens = StyleToken.values();
        // Resolves through shape, text3 and background to OnSurfaceVariant.
        inactive = shapeModifier;
        inactiveText = inactive;
        inactiveIcon = inactiveText;
        inactiveBorder = inactiveIcon;
        inactiveSupport = inactiveBorder;
    }
}
