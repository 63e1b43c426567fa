/*
 * Restart callback that calls TextFieldImpl2.TextFieldDecorationBox again. It passes the stored
 * modifier, the content, six composable slot lambdas, a float and a z1_2 value. Each time it is
 * called, it recomputes the changed flags from the stored ones.
 */
package app.textfield;

import androidx.compose.runtime.Composer;

import h0.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final u1.q_2 modifier;
    public final Function2 content;
    public final q1.m_2 start;
    public final q1.m_2 center;
    public final q1.m_2 end;
    public final q1.m_2 bottom;
    public final float height;
    public final q1.m_2 trailing;
    public final q1.m_2 leading;
    public final z1_2 shape;
    public final int flags;

    public ToolbarLambda(u1.q_2 modifier, Function2 function2, q1.m_2 composableLambda, q1.m_2 composableLambda2, q1.m_2 composableLambda3, q1.m_2 composableLambda4, float f, q1.m_2 composableLambda5, q1.m_2 composableLambda6, z1_2 paddingValues2, int i) {
        this.modifier = modifier;
        this.content = function2;
        this.start = composableLambda;
        this.center = composableLambda2;
        this.end = composableLambda3;
        this.bottom = composableLambda4;
        this.height = f;
        this.trailing = composableLambda5;
        this.leading = composableLambda6;
        this.shape = paddingValues2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments are passed in constructor order, so the float sits between the fourth and
        // fifth slot lambdas. Bit 1 is OR-ed into the stored flags first, so for example 4 becomes
        // 5.
        TextFieldImpl2.TextFieldDecorationBox(this.modifier, this.content, this.start, this.center, this.end, this.bottom, this.height, this.trailing, this.leading, this.shape, composer, i1.e_2.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
