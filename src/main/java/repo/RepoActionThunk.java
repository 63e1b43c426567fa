/*
 * Defers an action on a RepoScreenModel. Kind 0 updates it with ScreenModelStateHolder.instance
 * and returns Unit. Any other kind returns the result of ProxyMapping.handleAction.
 */
package repo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepoActionThunk implements Function0 {
    public final int kind;
    public final RepoScreenModel screenModel;

    public RepoActionThunk(RepoScreenModel screenModel, int kind) {
        this.kind = kind;
        this.screenModel = screenModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        RepoScreenModel screenModel = this.screenModel;
        switch (kind) {
            case 0:
                screenModel.update(ScreenModelStateHolder.instance);
                return Unit.INSTANCE;
            default:
                // Here the helper's own return value reaches the caller instead of Unit.
                return ProxyMapping.handleAction(screenModel);
        }
    }
}
