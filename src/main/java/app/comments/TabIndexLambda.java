/*
 * Defers drawing of the forum stats summary until Compose invokes the lambda with a composer. The
 * three counts are captured at construction and forwarded in order. The flags passed on are
 * rebuilt from the constant 1, not taken from the incoming Integer, which is only cast.
 */
package app.comments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabIndexLambda implements Function2 {
    public final int first;
    public final int second;
    public final int viewsCount;

    public TabIndexLambda(int first, int second, int viewsCount, int changed) {
        this.first = first;
        this.second = second;
        this.viewsCount = viewsCount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        ForumComposablesKt.drawStatsSummary(this.first, this.second, this.viewsCount, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
