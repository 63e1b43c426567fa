package colorscheme;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

public abstract class WallpaperColorsHelper {
    /**
     * Argument 1 is WallpaperManager.FLAG_SYSTEM; the result may be null when no colors are
     * available.
     */
    public static WallpaperColors fetchWallpaperColors(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperColors(1);
    }
}
