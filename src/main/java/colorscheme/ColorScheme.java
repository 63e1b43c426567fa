/*
 * Base type for the palettes: each subclass supplies a dark and a light ColorScheme2, and all of
 * them inherit the three fixed colors below.
 */
package colorscheme;

import graphics.ColorFactory;

import app.lambdas.ColorScheme2;

public abstract class ColorScheme {
    public final long primaryColor = ColorFactory.fromArgb(4278979596L);
    public final long secondaryColor = ColorFactory.fromArgb(4279440147L);
    public final long tertiaryColor = ColorFactory.fromArgb(4279966491L);

    public abstract ColorScheme2 darkScheme();

    public abstract ColorScheme2 lightScheme();
}
