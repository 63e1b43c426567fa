/*
 * Renders a list of items through one of five composables chosen by kind, acting as a two-argument
 * callback that takes a Composer first and never reads the second argument. Every branch passes
 * the same items and the changed flags from updateChangedFlags(1), then returns Unit.
 */
package app.invite;

import app.lottery.LotteryScreenKt;
import app.wallet.WalletComposables;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final List items;

    /**
     * Only kind and items are kept; the flags argument has no effect on behavior.
     */
    public ActionLambda(int flags, int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ScreenComponents.ListItems(this.items, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ScreenComponents.ListContent(this.items, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                LotteryScreenKt.RecentWinnerList(this.items, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                LotteryScreenKt.WinnerMarquee(this.items, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 to 3, negative values included, draws tip messages.
            default:
                app.wallet.WalletComposablesKt.drawTipMessages(this.items, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
