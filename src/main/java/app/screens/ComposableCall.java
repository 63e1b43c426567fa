/*
 * Packages a content callback, a ThemePickerModel and a change callback so a composer can later
 * render a theme dialog. Kind 0 routes to ThemePickerKt.ThemeDialog and every other kind to
 * DefaultSource.themeDialog, with the same arguments.
 */
package app.screens;

import settings.ThemePickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {
    public final int kind;
    public final Function0 content;
    public final ThemePickerModel state;
    public final Function1 onChange;

    /**
     * The fourth int argument is not stored anywhere.
     */
    public ComposableCall(Function0 content, ThemePickerModel state, Function1 onChange, int unused, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        i1.n_2 composer = (i1.n_2) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0:
                // The changed argument is only checked to be a non-null Integer; both branches
                // pass the constant 1 through i1.e_2.M instead of using it.
                int changed = i1.e_2.M(1);
                ThemePickerModel state = this.state;
                Function1 onChange = this.onChange;
                ThemePickerKt.ThemeDialog(this.content, state, onChange, composer, changed);
                return Unit.INSTANCE;
            default:
                changed = i1.e_2.M(1);
                state = this.state;
                onChange = this.onChange;
                DefaultSource.themeDialog(this.content, state, onChange, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
