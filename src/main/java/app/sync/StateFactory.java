/*
 * Lazily builds feed-related objects from a SyncModule. Kind 0 returns a new FeedTab on every
 * call. Any other kind builds a BoardLoadLambda from the module's source and the FeedTab held by
 * feedTabLazy, not a fresh one.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    public final int kind;
    public final SyncModule holder;

    public StateFactory(SyncModule syncModule, int i) {
        this.kind = i;
        this.holder = syncModule;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        SyncModule syncModule = this.holder;
        switch (i) {
            case 0:
                return new FeedTab(syncModule);
            default:
                return new BoardLoadLambda(syncModule.getSource(), (FeedTab) syncModule.feedTabLazy.getValue());
        }
    }
}
