/*
 * Zero-argument callback that passes a ModuleRegistry and a MutableState to one of eight
 * FlowHelpers actions chosen by mode: 0 confirm, 1 cancel, 2 save, 3 delete, 4 refresh, 5 open, 6
 * close.
 */
package app.navigation2;

import kotlin.jvm.functions.Function0;

import app.feature.modules.ModuleRegistry;

import i1.MutableState;

public final class ViewModelInvoker
implements Function0 {
    public final int mode;
    public final ModuleRegistry owner;
    public final MutableState state;

    public ViewModelInvoker(ModuleRegistry owner, MutableState state, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.state = state;
    }

    public final Object invoke() {
        switch (mode) {
        case 0:
            return FlowHelpers.onConfirm(owner, state);

        case 1:
            return FlowHelpers.onCancel(owner, state);

        case 2:
            return FlowHelpers.onSave(owner, state);

        case 3:
            return FlowHelpers.onDelete(owner, state);

        case 4:
            return FlowHelpers.onRefresh(owner, state);

        case 5:
            return FlowHelpers.onOpen(owner, state);

        case 6:
            return FlowHelpers.onClose(owner, state);

        // Modes 7 and above, and negative modes, all run onReset, so an out-of-range mode resets
        // rather than failing.
        default:
            return FlowHelpers.onReset(owner, state);
        }
    }
}
