/*
 * Adapts a ChapterListController into a two-argument function that is invoked with a Composer. The
 * constructor's last argument picks the branch: 0 renders AccountActionLambda.primaryContent, and
 * any other value renders alternateContent. Each branch passes flags from
 * ComposeUtils.changedFlags(7).
 */
package stats;

import runtime.Composer;
import runtime.ComposeUtils;

import app.ui.library.ChapterListController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionHandler implements Function2 {
    public final int t;
    public final ChapterListController scope;

    public ActionHandler(ChapterListController chapterListController, int i, int i2) {
        this.t = i2;
        this.scope = chapterListController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.t) {
            case 0:
                int flags = ComposeUtils.changedFlags(7);
                AccountActionLambda.primaryContent(this.scope, c, flags);
                return Unit.INSTANCE;
            default:
                int otherFlags = ComposeUtils.changedFlags(7);
                AccountActionLambda.alternateContent(this.scope, c, otherFlags);
                return Unit.INSTANCE;
        }
    }
}
