/*
 * Provides enable and disable callbacks for a source cookie view model as no-argument lambdas.
 * Kind 0 enables it and any other kind disables it.
 */
package app.reader.bind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction0 implements Function0 {
    public final int kind;
    public final SourceCookieViewModel owner;

    public ToggleAction0(SourceCookieViewModel sourceCookieViewModel, int i) {
        this.kind = i;
        this.owner = sourceCookieViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call sets the same fixed value, so repeated calls change nothing further.
                this.owner.setEnabled(true);
                return Unit.INSTANCE;
            default:
                this.owner.setEnabled(false);
                return Unit.INSTANCE;
        }
    }
}
