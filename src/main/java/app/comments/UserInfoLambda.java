/*
 * Captures a UserInfo, avatar and background visibility flags and a click callback, then draws the
 * forum profile header with them when Compose invokes it. The incoming flags Integer is only cast.
 * The header receives flags rebuilt from the constant 1, and the constructor's changed argument is
 * not kept.
 */
package app.comments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserInfoLambda implements Function2 {
    public final UserInfo userInfo;
    public final boolean showAvatar;
    public final boolean showBackground;
    public final Function0 onClick;

    public UserInfoLambda(UserInfo userInfo, boolean showAvatar, boolean showBackground, Function0 onClick, int changed) {
        this.userInfo = userInfo;
        this.showAvatar = showAvatar;
        this.showBackground = showBackground;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        ForumComposablesKt.drawProfileHeader(this.userInfo, this.showAvatar, this.showBackground, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
