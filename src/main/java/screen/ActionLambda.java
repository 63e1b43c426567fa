/*
 * Two-argument function object holding two captured values; its behavior is chosen by $r8$classId,
 * which each constructor sets.
 */
package screen;

import android.content.Context;
import android.graphics.Bitmap;

import app.invite.InviteCodeScreen;

import cafe.adriel.voyager.navigator.Navigator;

import runtime.ComposeScope;
import runtime.ComposeUtils;

import platform.ModifierChain;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    /**
     * Sets id 0 and captures a bitmap and a modifier chain; the int argument is not stored.
     */
    public ActionLambda(Bitmap bitmap, ModifierChain modifierChain, int i) {
        this.$r8$classId = 0;
        this.f$0 = bitmap;
        this.f$1 = modifierChain;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Case 0 takes a composer and an Integer whose value is dropped. It renders
                // through Alignment.render with flags from ComposeUtils.updateChangedFlags(1) and
                // returns Unit.
                ComposeScope composer = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                int flags = ComposeUtils.updateChangedFlags(1);
                Alignment.render((Bitmap) this.f$0, (ModifierChain) this.f$1, composer, flags);
                return Unit.INSTANCE;
            default:
                // Any other id, which only the second constructor sets (to 1), takes a Boolean and
                // a String. It returns whatever InviteCodeScreen.showMessageAction gives for the
                // captured context and navigator.
                boolean flag = ((Boolean) obj).booleanValue();
                String message = (String) obj2;
                return InviteCodeScreen.showMessageAction((Context) this.f$0, (Navigator) this.f$1, flag, message);
        }
    }

    /**
     * Sets id 1 so that invoke takes the default branch.
     */
    public ActionLambda(Context context, Navigator navigator) {
        this.$r8$classId = 1;
        this.f$0 = context;
        this.f$1 = navigator;
    }
}
