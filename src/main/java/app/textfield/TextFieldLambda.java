/*
 * Restart callback that repeats one b1.d_2.a call. When it is given a composer, it passes the
 * fourteen stored fields in the order they are declared, plus changed flags built from the
 * constant 9.
 */
package app.textfield;

import androidx.compose.runtime.Composer;

import c3.r0_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final ca.r_2 host;
    public final u1.q_2 modifier;
    public final long color;
    public final long background;
    public final long border;
    public final int size;
    public final long spacing;
    public final int weight;
    public final boolean enabled;
    /**
     * This plain int is passed to b1.d_2.a as an ordinary argument; it is separate from the
     * changed flags computed in invoke.
     */
    public final int flags;
    public final Map labels;
    public final Function1 callback;
    public final r0_2 insets;
    public final ca.a_2 shape;

    public TextFieldLambda(ca.r_2 contentController, u1.q_2 modifier, long j, long j2, long j3, int i, long j4, int i2, boolean z, int i3, Map map, Function1 function1, r0_2 mergedTextStyle, ca.a_2 contentInfo, int i4) {
        this.host = contentController;
        this.modifier = modifier;
        this.color = j;
        this.background = j2;
        this.border = j3;
        this.size = i;
        this.spacing = j4;
        this.weight = i2;
        this.enabled = z;
        this.flags = i3;
        this.labels = map;
        this.callback = function1;
        this.insets = mergedTextStyle;
        this.shape = contentInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags take nothing from the second argument or from the stored fields; they
        // always come from updateChangedFlags(9).
        int updateChangedFlags = i1.e_2.updateChangedFlags(9);
        Map map = this.labels;
        r0_2 textStyle = this.insets;
        b1.d_2.a(this.host, this.modifier, this.color, this.background, this.border, this.size, this.spacing, this.weight, this.enabled, this.flags, map, this.callback, textStyle, this.shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
