/*
 * Captures every argument of one ScreenDefaults.MangaCard call and replays it when invoked with a
 * composer. The constructor's trailing int is not kept, and invoke ignores its changed argument.
 * Instead, each invocation passes the fixed mask 27655 through updateChangedFlags, and the result
 * becomes the changed value of the card call.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import remote.Manga;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final Manga manga;
    public final String title;
    public final boolean enabled;
    public final float spacing;
    public final boolean visible;
    public final Function0 onClick;
    public final Function2 content;
    public final Modifier modifier;

    public ContentInvoker(boolean enabled, float spacing, Manga manga, String title, boolean visible, Function0 onClick, Function2 content, Modifier modifier, int i) {
        this.enabled = enabled;
        this.spacing = spacing;
        this.manga = manga;
        this.title = title;
        this.visible = visible;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The argument here is a constant that depends on no field, so every instance passes the
        // same mask, whichever arguments were captured.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(27655);
        Function2 content = this.content;
        Modifier modifier2 = this.modifier;
        ScreenDefaults.MangaCard(enabled, spacing, manga, title, visible, onClick, content, modifier2, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
