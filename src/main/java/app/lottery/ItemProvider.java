/*
 * Wraps one CoinLotteryScreen action for a WelfareScreenModel2 as a no-argument Kotlin function.
 * The kind picks auto draw, start click or reset, and invoke returns that call's result.
 */
package app.lottery;

import kotlin.jvm.functions.Function0;

public final class ItemProvider implements Function0 {
    public final int kind;

    public final WelfareScreenModel2 owner;

    public ItemProvider(WelfareScreenModel2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CoinLotteryScreen.onAutoDraw(owner);
            case 1:
                return CoinLotteryScreen.onStartClick(owner);
            // Any kind other than 0 or 1 falls through to reset.
            default:
                return CoinLotteryScreen.onResetClick(owner);
        }
    }
}
