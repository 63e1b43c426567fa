/*
 * Replays one of two composables depending on mode: mode 0 calls MenuComposables.WeightedItem, and
 * any other mode calls ActionButtonKt.ActionButton. Each constructor fixes mode and fills the
 * untyped first, second and content slots with its own types, and invoke casts them back, so a
 * slot's type is tied to mode. Both paths OR bit 0 into the stored changed mask, pass it to
 * i1.e_2.M and forward flags unchanged. invoke never reads its own changed argument.
 */
package app.ui3;

import app.ui7.ActionButtonKt;
import h2.ImageVector;
import i1.Composer;
import u1.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedInvoker implements Function2 {
    public final int mode;
    public final String title;
    public final ImageVector icon;
    public final boolean selected;
    public final Object first;
    public final Object second;
    public final Function content;
    public final int changed;
    public final int flags;

    /**
     * Mode 0: the two Function0 callbacks go into first and second, and the composable lambda goes
     * into content.
     */
    public ParameterizedInvoker(String title, ImageVector icon, boolean selected, Function0 function0, Function0 function02, q1.m_2 composableLambda, int changed, int flags) {
        this.mode = 0;
        this.title = title;
        this.icon = icon;
        this.selected = selected;
        this.first = function0;
        this.second = function02;
        this.content = composableLambda;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Mode 1: the modifier goes into first, the second string into second, and the Function1 into
     * content.
     */
    public ParameterizedInvoker(Modifier modifier, String str, String str2, ImageVector icon, boolean z, Function1 function1, int i, int flags) {
        this.mode = 1;
        this.first = modifier;
        this.title = str;
        this.second = str2;
        this.icon = icon;
        this.selected = z;
        this.content = function1;
        this.changed = i;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                int updatedFlags = i1.e_2.M(this.changed | 1);
                int i = this.flags;
                MenuComposables.WeightedItem(this.title, this.icon, this.selected, (Function0) this.first, (Function0) this.second, (q1.m_2) this.content, (Composer) composer, updatedFlags, i);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = i1.e_2.M(this.changed | 1);
                int i2 = this.flags;
                ActionButtonKt.ActionButton((Modifier) this.first, this.title, (String) this.second, this.icon, this.selected, (Function1) this.content, (Composer) composer, updatedFlags2, i2);
                return Unit.INSTANCE;
        }
    }
}
