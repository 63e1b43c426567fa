/*
 * Binds up to three stored objects, a boolean and an int to a composable call chosen by kind. Kind
 * 0 shows a dialog from three strings, kinds 1 and 2 render a check-in task item or task list, and
 * other kinds apply a theme item. The first and third constructors fix kind at 3 and 0; the second
 * takes kind explicitly.
 */
package app.screens;

import java.util.List;

import app.ui.compose.AppThemeApplier;
import welfare.CheckInDay;
import welfare.TaskScreensKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamComposableLambda implements Function2 {
    public final int kind;
    /**
     * Kind 0 uses this as flags, ORed with 1, for the dialog; the other kinds pass it as a plain
     * index argument.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object callback;

    /**
     * The second int is not stored.
     */
    public ParamComposableLambda(int index, int unused, String first, String second, Function0 callback, boolean enabled) {
        kind = 3;
        this.index = index;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.callback = callback;
    }

    public ParamComposableLambda(Object first, Function second, Function callback, boolean enabled, int index, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.enabled = enabled;
        this.index = index;
    }

    /**
     * The third String is stored in callback, and kind 0 casts it back to String.
     */
    public ParamComposableLambda(String first, String second, String callback, boolean enabled, int index) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    ((Integer) changedObj).intValue();
                    // For example, index 4 yields i1.e_2.M(5). changedObj must still be a non-null
                    // Integer because intValue is called on it.
                    int changed = i1.e_2.M(index | 1);
                    DialogHost.showDialog((String) first, (String) second, (String) callback, enabled, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = i1.e_2.M(1);
                    boolean enabled = this.enabled;
                    int index = this.index;
                    // Kind 1 expects first to be a CheckInDay and second and callback to be
                    // Function0; any other type fails the cast here.
                    TaskScreensKt.TaskItem((CheckInDay) first, (Function0) second, (Function0) callback, enabled, index, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // Fixed flag 385 rather than 1, with first cast to List and both callbacks to
                    // Function1.
                    int changed = i1.e_2.M(385);
                    boolean enabled = this.enabled;
                    int index = this.index;
                    TaskScreensKt.ShowTaskList((List) first, (Function1) second, (Function1) callback, enabled, index, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    i1.n_2 composer = (i1.n_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = i1.e_2.M(433);
                    String first = (String) this.first;
                    String second = (String) this.second;
                    boolean enabled = this.enabled;
                    Function0 callback = (Function0) this.callback;
                    // applyTheme takes index and the computed flag first, then the composer, both
                    // strings, callback and enabled.
                    AppThemeApplier.applyTheme(this.index, changed, composer, first, second, callback, enabled);
                    return Unit.INSTANCE;
                }
        }
    }
}
