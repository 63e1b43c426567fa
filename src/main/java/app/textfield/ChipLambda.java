/*
 * Restart callback that calls TextFieldImpl.contentBox again with its stored color, icon, content
 * and padding, using the composer it is given.
 */
package app.textfield;

import androidx.compose.runtime.Composer;

import c3.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final long color;
    public final r0_2 icon;
    public final Function2 content;
    public final int padding;

    public ChipLambda(long j, r0_2 mergedTextStyle, Function2 function2, int i, int i2) {
        this.color = j;
        this.icon = mergedTextStyle;
        this.content = function2;
        this.padding = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result does not depend on the second argument, because the changed flags passed on
        // always come from updateChangedFlags(1).
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        TextFieldImpl.contentBox(this.color, this.icon, this.content, composer, i1.e_2.updateChangedFlags(1), this.padding);
        return Unit.INSTANCE;
    }
}
