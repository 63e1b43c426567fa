/*
 * Packages the arguments of the forum interaction-button composable so Compose can call it later
 * with only a composer and flags. All seven drawing arguments are captured and forwarded in
 * constructor order.
 */
package app.comments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabRowLambda implements Function2 {
    public final int buttonType;
    public final int count;
    public final boolean enabled;
    public final Integer icon;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changed;

    public TabRowLambda(int buttonType, int count, boolean enabled, Integer icon, boolean selected, Function0 onClick, Function0 onLongClick, int changed) {
        this.buttonType = buttonType;
        this.count = count;
        this.enabled = enabled;
        this.icon = icon;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Unlike the sibling lambdas, this one reuses the stored changed value: it is OR-ed with 1
        // before updateChangedFlags, so the caller's bits survive. For example, changed 6 becomes
        // 7.
        ForumComposablesKt.drawInteractionButtons(this.buttonType, this.count, this.enabled, this.icon, this.selected, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
