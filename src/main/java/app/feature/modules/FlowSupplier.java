/*
 * Produces a module's flow each time it is invoked, choosing how by kind: kind 0 merges two
 * repository query flows, and every other kind asks FlowHelpers for the module's flow. Invoking
 * only reads the two final fields, so one instance can be invoked repeatedly.
 */
package app.feature.modules;

import app.navigation2.FlowHelpers;
import app.ui.config.CombineArgs;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;

public final class FlowSupplier implements Function0 {
    public final int kind;
    public final Module module;

    public FlowSupplier(Module module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Module module = this.module;
        switch (kind) {
            case 0:
                // Combines the module's two repository flows into one.
                return new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(module.getRepository().mainQuery(module).asFlow(), module.getRepository().extraQuery(module).asFlow(), new CombineArgs(3, 1, null));
            default:
                return FlowHelpers.moduleFlow(module);
        }
    }
}
