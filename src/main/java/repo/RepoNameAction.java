/*
 * Turns a RepoScreenModel into a one-argument name handler. The argument is cast to String, then
 * kind 0 calls ProxyMapping.handleName and any other kind calls validateName, and that result is
 * returned.
 */
package repo;

import kotlin.jvm.functions.Function1;

public final class RepoNameAction implements Function1 {
    public final int kind;
    public final RepoScreenModel screenModel;

    public RepoNameAction(RepoScreenModel screenModel, int kind) {
        this.kind = kind;
        this.screenModel = screenModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int kind = this.kind;
        RepoScreenModel screenModel = this.screenModel;
        // A non-String argument throws ClassCastException here, before either helper runs. null
        // passes through.
        String name = (String) input;
        switch (kind) {
            case 0:
                return ProxyMapping.handleName(screenModel, name);
            default:
                return ProxyMapping.validateName(screenModel, name);
        }
    }
}
