package colorscheme;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

public abstract class WallpaperColorsHelper {
    /**
     * The result may be null when no colors are available.
     */
    public static WallpaperColors fetchWallpaperColors(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }
}
