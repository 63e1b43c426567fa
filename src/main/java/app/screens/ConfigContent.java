/*
 * Packages a count, two booleans and one object for later composition, then picks a target by kind
 * when invoked. Kind 0, set by the DialogEntry constructor, calls DialogHost.optionDialog with the
 * entry. Kind 1, set by the Function0 constructor, calls BindingComposables.show with the count,
 * both flags and the callback. The callback field holds either type, so the cast in invoke depends
 * on kind matching the constructor that stored it.
 */
package app.screens;

import binding.BindingComposables;

import dialog.DialogEntry;

import i1.Composer;
import i1.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfigContent implements Function2 {
    public final int kind;
    public final int count;
    public final boolean flagA;
    public final boolean flagB;
    public final Object callback;

    /**
     * The trailing changed parameter is not stored.
     */
    public ConfigContent(int count, boolean flagA, boolean flagB, Function0 callback, int changed) {
        this.kind = 1;
        this.count = count;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
    }

    public ConfigContent(DialogEntry entry, boolean flagA, boolean flagB, int count) {
        this.kind = 0;
        this.callback = entry;
        this.flagA = flagA;
        this.flagB = flagB;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.kind) {

            case 0: {
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // In this branch count doubles as the flags input to e_2.M, so a count of 2
                // becomes 3. The other branch passes count as a plain value and uses e_2.M(1).
                int flags = this.count | 1;
                boolean first = this.flagA;
                boolean second = this.flagB;
                int changed = e_2.M(flags);
                DialogHost.optionDialog((DialogEntry) this.callback, first, second, composer, changed);
                return Unit.INSTANCE;
            }

            default: {
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = e_2.M(1);
                boolean second = this.flagB;
                Function0 action = (Function0) this.callback;
                BindingComposables.show(this.count, this.flagA, second, action, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
