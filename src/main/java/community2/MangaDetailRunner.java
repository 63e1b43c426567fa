/*
 * Draws a user-name text through `ForumComposablesKt.UserNameText`, replaying arguments captured
 * earlier when it is invoked with a composer and a changed value. It holds two strings, a
 * modifier, a text style, a font weight, a long id and two flag ints. The changed argument from
 * the caller is read and then discarded, and the first flag set is recomputed on each call
 * instead.
 */
package community2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MangaDetailRunner implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * Despite the field names, this holds the modifier, `scope` holds the text style and `holder`
     * holds the font weight, and they are passed to `UserNameText` in that order.
     */
    public final androidx.compose.ui.Modifier source;
    public final androidx.compose.ui.text.TextStyle scope;
    public final androidx.compose.ui.text.font.FontWeight holder;
    public final long id;
    /**
     * Changed flags from the original call; the lowest bit is set and the result goes through
     * `updateChangedFlags` on each call, so 6 becomes 7 before the update.
     */
    public final int flagsA;
    /**
     * Passed through unchanged as the final argument of `UserNameText`.
     */
    public final int flagsB;

    public MangaDetailRunner(String title, String subtitle, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.text.font.FontWeight fontWeight, long id, int flagsA, int flagsB) {
        this.title = title;
        this.subtitle = subtitle;
        this.source = modifier;
        this.scope = textStyle;
        this.holder = fontWeight;
        this.id = id;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ForumComposablesKt.UserNameText(title, subtitle, source, scope, holder, id, composer, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB);
        return Unit.INSTANCE;
    }
}
