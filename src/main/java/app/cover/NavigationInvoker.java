/*
 * Two-argument callback: invoke takes a Composer and an Integer of flags and forwards them, with
 * the stored screen and int value, to one of three static content functions on MangaDetailScreen.
 */
package app.cover;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class NavigationInvoker implements Function2 {
    public final MangaDetailScreen screen;
    public final int value;
    /**
     * 0 and 1 choose the first and second content function; any other value chooses the third.
     */
    public final int index;

    public NavigationInvoker(MangaDetailScreen mangaDetailScreen, int value, int index) {
        this.index = index;
        this.screen = mangaDetailScreen;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        int index = this.index;
        Composer innerComposer = (Composer) composer;
        // Unboxing assumes flags is a non-null Integer; a null would throw NullPointerException.
        int intValue = (Integer) flags;
        MangaDetailScreen mangaDetailScreen = this.screen;
        switch (index) {
            case 0:
                return MangaDetailScreen.firstValueContent(mangaDetailScreen, this.value, innerComposer, intValue);
            case 1:
                return MangaDetailScreen.secondValueContent(mangaDetailScreen, this.value, innerComposer, intValue);
            default:
                return MangaDetailScreen.thirdValueContent(mangaDetailScreen, this.value, innerComposer, intValue);
        }
    }
}
