/*
 * Restart callback that re-runs one of two row composables with the arguments it captured. The
 * constructor's parameter order, String first or boolean first, decides whether
 * ContentComponents.ContentRow or SettingsComponents.SettingsItem is called. The second invoke
 * argument is never read.
 */
package app.ui3;

import accountprofile.SettingsComponents;

import i1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u1.Modifier;

public final class ContentLambda implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int kind;
    public final String label;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ContentLambda(String label, boolean selected, Function0 onClick, Modifier modifier, int changed) {
        this.kind = 0;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Has the same fields as the other constructor; only the swapped first two parameters set kind
     * to 1.
     */
    public ContentLambda(boolean selected, String label, Function0 onClick, Modifier modifier, int changed) {
        this.kind = 1;
        this.selected = selected;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // Bit 1 is ORed into the stored changed value before i1.e_2.M; for example, a
                    // stored 6 becomes 7 and a stored 1 stays 1.
                    int updatedChanged = i1.e_2.M(this.changed | 1);
                    ContentComponents.ContentRow(updatedChanged, composer, this.label, this.onClick, this.modifier, this.selected);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int updatedChanged = i1.e_2.M(this.changed | 1);
                    // Argument order matches the ContentRow call, so both kinds receive identical
                    // values.
                    SettingsComponents.SettingsItem(updatedChanged, composer, this.label, this.onClick, this.modifier, this.selected);
                    return Unit.INSTANCE;
                }
        }
    }
}
