/*
 * Function2 that draws one composable chosen by kind, handing it the stored text and Modifier
 * along with the composer: kind 0 goes to BookmarkBorderCache.ScaledImage, kind 1 to
 * ComponentsKt.Subtitle and any other kind to Badge.BadgeText. The incoming changed value is only
 * unboxed, which throws on null, and never forwarded.
 */
package app.ui;

import app.icons.BookmarkBorderCache;
import app.lazylist2.Badge;
import app.ui5.ComponentsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringActionLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier state;

    /**
     * The third int is ignored; only kind selects the branch.
     */
    public StringActionLambda(String text, Modifier state, int unused, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kind 0 passes 49 to updateChangedFlags where the other branches pass 1, so
                    // the callees receive different changed flags for the same inputs.
                    BookmarkBorderCache.ScaledImage(this.text, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ComponentsKt.Subtitle(this.text, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Reached for kind 2 and for any kind other than 0 or 1.
                    Badge.BadgeText(this.text, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
