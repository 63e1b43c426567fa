/*
 * Restart callback for TextFieldDefaults.TextField. It keeps every argument of one TextField call,
 * including the caller's changed flags, and repeats that call on the stored owner when it is
 * handed a new composer. The second argument is not read.
 */
package app.textfield;

import androidx.compose.runtime.Composer;

import h0.z1_2;

import i3.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartableContent implements Function2 {
    public final TextFieldDefaults owner;
    public final String title;
    public final Function2 content;
    public final boolean enabled;
    public final m0_2 state;
    public final g0.m_2 colors;
    public final q1.m_2 shapes;
    public final o0.f_2 typography;
    public final ComposeState items;
    public final z1_2 dimens;
    public final Function2 block;
    /**
     * These are the changed flags of the original call; bit 1 is added to them when the call is
     * repeated.
     */
    public final int flags;

    public RestartableContent(TextFieldDefaults textFieldDefaults, String str, Function2 function2, boolean z, m0_2 textFieldValue2, g0.m_2 colorScheme, q1.m_2 composableLambda, o0.f_2 composeTextStyle, ComposeState composeState, z1_2 paddingValues, Function2 function22, int i) {
        this.owner = textFieldDefaults;
        this.title = str;
        this.content = function2;
        this.enabled = z;
        this.state = textFieldValue2;
        this.colors = colorScheme;
        this.shapes = composableLambda;
        this.typography = composeTextStyle;
        this.items = composeState;
        this.dimens = paddingValues;
        this.block = function22;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 keeps the original bits and sets the lowest one: flags 6 become 7, and
        // flags 7 stay 7. updateChangedFlags then adjusts the result.
        int updateChangedFlags = i1.e_2.updateChangedFlags(this.flags | 1);
        ComposeState items = this.items;
        z1_2 dimens = this.dimens;
        Function2 function2 = this.block;
        this.owner.TextField(this.title, this.content, this.enabled, this.state, this.colors, this.shapes, this.typography, items, dimens, function2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
