/*
 * Wraps one PhoneLotteryScreen action for a WelfareScreenModel as a no-argument Kotlin function.
 * The kind picks draw, load or reset, and invoke returns that call's result.
 */
package app.lottery;

import kotlin.jvm.functions.Function0;

public final class ItemSupplier implements Function0 {
    public final int kind;

    public final WelfareScreenModel owner;

    public ItemSupplier(WelfareScreenModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PhoneLotteryScreen.tryDraw(owner);
            case 1:
                return PhoneLotteryScreen.loadLottery(owner);
            // Any kind other than 0 or 1 falls through to reset.
            default:
                return PhoneLotteryScreen.resetLottery(owner);
        }
    }
}
