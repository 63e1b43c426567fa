/*
 * Refreshes a thread detail model when invoked with no arguments and returns `Unit`; both mode
 * branches make the same `refresh` call.
 */
package community2;

import app.community2.ThreadDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    public final int mode;
    public final ThreadDetailModel target;

    public UnitAction(ThreadDetailModel threadDetailModel, int mode) {
        this.mode = mode;
        this.target = threadDetailModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                target.refresh();
                return Unit.INSTANCE;
            default:
                target.refresh();
                return Unit.INSTANCE;
        }
    }
}
