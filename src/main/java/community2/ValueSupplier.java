/*
 * Defers one action on a thread screen model, chosen by variant. Variants 0 to 2 run
 * CommunityThreadDetailScreen helpers and return their results, 3 starts observing, and any other
 * value reloads.
 */
package community2;

import app.community2.ThreadScreenModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int variant;
    public final ThreadScreenModel model;

    public ValueSupplier(ThreadScreenModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CommunityThreadDetailScreen.refreshThreadWrapper(this.model);
            case 1:
                return CommunityThreadDetailScreen.clearThreadItems(this.model);
            case 2:
                return CommunityThreadDetailScreen.launchRefreshThread(this.model);
            // Variants 3 and above call the model directly and return Unit instead of a helper's
            // result.
            case 3:
                this.model.startObserving();
                return Unit.INSTANCE;
            default:
                this.model.reload();
                return Unit.INSTANCE;
        }
    }
}
