/*
 * Binds a RepoScreenModel and a RepoDescriptor so that a later no-argument call can act on that
 * repo. Kind 0 goes to ProxyMapping.selectRepo, kind 1 to openRepo and any other kind to
 * removeRepo. invoke returns the helper's result.
 */
package repo;

import kotlin.jvm.functions.Function0;

public final class RepoLoadThunk implements Function0 {
    public final int kind;
    public final RepoScreenModel screenModel;
    /**
     * Captured at construction, and invoke never looks it up again.
     */
    public final RepoDescriptor repoDescriptor;

    public RepoLoadThunk(RepoScreenModel screenModel, RepoDescriptor repoDescriptor, int kind) {
        this.kind = kind;
        this.screenModel = screenModel;
        this.repoDescriptor = repoDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        RepoDescriptor repoDescriptor = this.repoDescriptor;
        RepoScreenModel screenModel = this.screenModel;
        switch (kind) {
            case 0:
                return ProxyMapping.selectRepo(screenModel, repoDescriptor);
            case 1:
                return ProxyMapping.openRepo(screenModel, repoDescriptor);
            default:
                return ProxyMapping.removeRepo(screenModel, repoDescriptor);
        }
    }
}
