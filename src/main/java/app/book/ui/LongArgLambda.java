/*
 * Holds one long id and, when invoked with a composer, renders AccountUiState.primaryContent for
 * mode 0 or secondaryContent for any other mode, each with the changed value derived from 1.
 */
package app.book.ui;

import i1.e_2;
import i1.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongArgLambda implements Function2 {

    public final long id;

    public final int mode;

    public LongArgLambda(long id, int flags, int mode) {
        this.mode = mode;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The composer cast runs before the switch, so a wrong argument type fails the same way in
        // either mode.
        n_2 composer = (n_2) obj;
        ((Number) obj2).intValue();
        switch (this.mode) {
            case 0: {
                long id = this.id;
                int changed = e_2.M(1);
                AccountUiState.primaryContent(id, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                long id = this.id;
                int changed = e_2.M(1);
                AccountUiState.secondaryContent(id, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
