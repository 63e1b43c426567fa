/*
 * A zero-argument supplier over one storage module. Kind 0 builds a StateHolder from the module.
 * Any other kind builds a PresenterState from the module's storage and the StateHolder read from
 * its stateHolder field through getValue().
 */
package app.factory2;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {
    public final StorageModule module;
    public final int kind;

    public ViewModelFactory(StorageModule storageModule, int kind) {
        this.kind = kind;
        this.module = storageModule;
    }

    @Override
    public final Object invoke() {
        StorageModule module = this.module;
        switch (this.kind) {
            case 0:
                return new StateHolder(module);
            default:
                return new PresenterState(module.getStorage(), (StateHolder) module.stateHolder.getValue());
        }
    }
}
