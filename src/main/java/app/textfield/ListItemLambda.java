/*
 * Restart callback that calls drawListItem again on the stored FieldTextUpdater. It passes the
 * stored focus state, the two longs, the color provider, the enabled flag and the content lambda.
 */
package app.textfield;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    public final FieldTextUpdater owner;
    public final FocusState source;
    public final long color;
    public final long tint;
    public final TextColorProvider action;
    public final boolean enabled;
    public final q1.m_2 content;

    public ListItemLambda(FieldTextUpdater fieldTextUpdater, FocusState focusState, long j, long j2, TextColorProvider textColorProvider, boolean z, q1.m_2 composableLambda, int i) {
        this.owner = fieldTextUpdater;
        this.source = focusState;
        this.color = j;
        this.tint = j2;
        this.action = textColorProvider;
        this.enabled = z;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is not read. The changed flags come from the fixed constant 1769473
        // through updateChangedFlags, so every call passes the same flags.
        this.owner.drawListItem(this.source, this.color, this.tint, this.action, this.enabled, this.content, composer, i1.e_2.updateChangedFlags(1769473));
        return Unit.INSTANCE;
    }
}
