/*
 * Maps named theme roles onto Material 3 key tokens, one shape key and a set of color keys, where
 * most roles are chains of aliases that collapse onto five color keys: OnSurface, Error,
 * OnSurfaceVariant, Primary and SurfaceVariant. Class initialization resolves the chains in
 * declaration order and finishes with the static block, which fills the five inactive fields.
 */
package ui.theme;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

/**
 * Color and shape tokens; most entries alias an earlier one.
 */
public abstract class ThemeTokens {

    public static final ColorSchemeKeyTokens background      = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens primary         = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens accent          = ColorSchemeKeyTokens.SurfaceVariant;
    public static final ShapeKeyTokens corner          = ShapeKeyTokens.CornerExtraSmallTop;

    public static final ColorSchemeKeyTokens textColor       = ColorSchemeKeyTokens.OnSurface;
    /**
     * Static fields initialize in textual order and a forward reference by simple name does not
     * compile, so each alias must stay below its source; text through secondaryIcon all resolve to
     * OnSurface.
     */
    public static final ColorSchemeKeyTokens text            = textColor;
    public static final ColorSchemeKeyTokens support         = text;
    public static final ColorSchemeKeyTokens decoration      = support;
    public static final ColorSchemeKeyTokens text2           = decoration;
    public static final ColorSchemeKeyTokens secondaryIcon   = text2;

    public static final ColorSchemeKeyTokens alert           = ColorSchemeKeyTokens.Error;
    /**
     * emphasis, foreground, border and baseStyle all resolve to Error.
     */
    public static final ColorSchemeKeyTokens emphasis        = alert;
    public static final ColorSchemeKeyTokens foreground      = emphasis;
    public static final ColorSchemeKeyTokens text3           = background;
    public static final ColorSchemeKeyTokens border          = foreground;

    public static final ColorSchemeKeyTokens baseStyle       = border;
    /**
     * style and panel resolve to Primary, and surface below resolves to OnSurface via
     * secondaryIcon.
     */
    public static final ColorSchemeKeyTokens style           = primary;
    public static final ColorSchemeKeyTokens panel           = style;
    public static final ColorSchemeKeyTokens shape           = text3;
    public static final ColorSchemeKeyTokens baseShape       = shape;
    public static final ColorSchemeKeyTokens shapeModifier   = baseShape;
    public static final ColorSchemeKeyTokens surface         = secondaryIcon;
    /**
     * These are set in the static block after TypographyKeyTokens is loaded, so they cannot be initialised
     * inline like the others.
     */
    public static final ColorSchemeKeyTokens inactive;
    public static final ColorSchemeKeyTokens inactiveText;
    public static final ColorSchemeKeyTokens inactiveIcon;
    public static final ColorSchemeKeyTokens inactiveBorder;
    public static final ColorSchemeKeyTokens inactiveSupport;

    static {
        // only forces TypographyKeyTokens to be initialised
        TypographyKeyTokens[] tokens = TypographyKeyTokens.values();
        // Traced back through shapeModifier, baseShape, shape, text3 and background, all five
        // inactive fields hold OnSurfaceVariant.
        inactive = shapeModifier;
        inactiveText = inactive;
        inactiveIcon = inactiveText;
        inactiveBorder = inactiveIcon;
        inactiveSupport = inactiveBorder;
    }
}
