/*
 * Wraps an AccountScreenModel as a no-argument action that calls its dismissDialog and returns
 * Unit.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    /**
     * Both branches do the same thing, so every kind value gives the same behavior.
     */
    public final int kind;
    public final AccountScreenModel screenModel;

    public DismissAction(AccountScreenModel accountScreenModel, int kind) {
        this.kind = kind;
        this.screenModel = accountScreenModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.screenModel.dismissDialog();
                return Unit.INSTANCE;
            default:
                this.screenModel.dismissDialog();
                return Unit.INSTANCE;
        }
    }
}
