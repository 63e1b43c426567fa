package community2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that redraws UserNameText with the captured arguments.
 */
public final class MangaDetailRunner implements Function2 {
    public final String title;
    public final String subtitle;
    public final u1.q_2 source;
    public final c3.r0_2 scope;
    public final h3.j holder;
    public final long id;
    public final int flagsA;
    public final int flagsB;

    public MangaDetailRunner(String str, String str2, u1.q_2 modifier, c3.r0_2 textStyle, h3.j fontWeight, long j, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.source = modifier;
        this.scope = textStyle;
        this.holder = fontWeight;
        this.id = j;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer p0 = (Composer) a;
        ((Number) b).intValue();
        // The lowest bit is forced on in the first flag word before it is updated; the second word
        // is passed unchanged.
        ForumComposablesKt.UserNameText(title, subtitle, source, scope, holder, id, p0, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB);
        return Unit.INSTANCE;
    }
}
