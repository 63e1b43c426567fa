/*
 * Holds the arguments for one of two UI calls and replays that call when invoked with a Composer
 * and a non-null Integer. Kind 0 calls ComposeComponents.textButton and any other kind calls
 * ComponentsKt.CheckboxRow. Each constructor fixes the kind together with the parameter types the
 * matching branch later casts to, so the two must stay paired.
 */
package app.ui.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.ui5.ComponentsKt;

public final class ScopeInvoker implements Function2 {
    public final int kind;
    public final String title;
    /**
     * Typed as the kotlin.Function supertype so it can hold a Function0 for kind 0 or a Function1
     * for kind 1; invoke casts it back to the matching type.
     */
    public final Function action;
    public final Modifier theme;
    public final boolean enabled;
    public final boolean selected;
    public final int flagsA;
    public final int flagsB;

    /**
     * Builds a kind 0 instance. enabled is the fourth argument here but the second in the other
     * constructor, so each signature's order must be followed.
     */
    public ScopeInvoker(String title, Function0 action, Modifier theme, boolean enabled, boolean selected, int flagsA, int flagsB) {
        this.kind = 0;
        this.title = title;
        this.action = action;
        this.theme = theme;
        this.enabled = enabled;
        this.selected = selected;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Builds a kind 1 instance; theme must be Modifier.Companion because the default branch casts
     * it to that type.
     */
    public ScopeInvoker(String title, boolean enabled, Function1 action, Modifier.Companion theme, boolean selected, int flagsA, int flagsB) {
        this.kind = 1;
        this.title = title;
        this.enabled = enabled;
        this.action = action;
        this.theme = theme;
        this.selected = selected;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                // flagsA gets bit 0 set before updateChangedFlags, so 2 becomes 3, while flagsB is
                // forwarded unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
                boolean selectedValue = this.selected;
                int flagsBValue = this.flagsB;
                ComposeComponents.textButton(this.title, (Function0) this.action, this.theme, enabled, selectedValue, composer, changed, flagsBValue);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
                boolean selectedValue = this.selected;
                int flagsBValue = this.flagsB;
                ComponentsKt.CheckboxRow(this.title, enabled, (Function1) this.action, (Modifier.Companion) this.theme, selectedValue, composer, changed, flagsBValue);
                return Unit.INSTANCE;
            }
        }
    }
}
