/*
 * Replays ScreenDefaults.MangaCardSmall when mode is 0, and ScreenDefaults.MangaCardLarge for any
 * other mode. Both get the same captured size, manga, title, selected flag, onClick and content.
 * The constructor's int i is not stored, and invoke never reads its changed argument. Both
 * branches pass updateChangedFlags(1) as the mask and return Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import remote.Manga;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledInvoker implements Function2 {
    public final int mode;
    public final float size;
    public final Manga manga;
    public final String title;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 content;

    public LabeledInvoker(float size, Manga manga, String title, boolean selected, Function0 onClick, Function2 content, int i, int mode) {
        this.mode = mode;
        this.size = size;
        this.manga = manga;
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches build identical arguments, so mode alone decides which card variant is
        // called; for example, mode 3 gets the large card.
        switch (this.mode) {
            case 0:
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onClick = this.onClick;
                Function2 content = this.content;
                ScreenDefaults.MangaCardSmall(this.size, this.manga, this.title, this.selected, onClick, content, (Composer) composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function02 = this.onClick;
                Function2 function22 = this.content;
                ScreenDefaults.MangaCardLarge(this.size, this.manga, this.title, this.selected, function02, function22, (Composer) composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
