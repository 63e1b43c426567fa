/*
 * Looks up a color resource under the context's current theme and packs the resulting ARGB int
 * into a Compose color long.
 */
package app.theme3;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorResolver {

    public static final ColorResolver INSTANCE = new ColorResolver();

    public final long resolveColor(Context appContext, int captured) {
        return ColorKt.Color(
            appContext.getResources().getColor(captured, appContext.getTheme())
        );
    }
}
