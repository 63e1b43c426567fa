/*
 * Defers one of five TachiyomiDiModule registration steps behind a no-argument Kotlin function.
 * The selector chooses the step, and invoke passes the stored module and registrar to it. Each
 * call performs the registration again.
 */
package eu.kanade.tachiyomi.di;

import kotlin.jvm.functions.Function0;

import uy.kohesive.injekt.api.InjektRegistrar;

public final class DiRegistrarLambdaA implements Function0 {
    public final int selector;
    public final TachiyomiDiModule module;
    public final InjektRegistrar registrar;

    public DiRegistrarLambdaA(TachiyomiDiModule module, InjektRegistrar registrar, int selector) {
        this.selector = selector;
        this.module = module;
        this.registrar = registrar;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return TachiyomiDiModule.registerPreferences(this.module, this.registrar);
            case 1:
                return TachiyomiDiModule.registerDatabase(this.module, this.registrar);
            case 2:
                return TachiyomiDiModule.registerNetwork(this.module, this.registrar);
            case 3:
                return TachiyomiDiModule.registerServices(this.module, this.registrar);
            // Selector 4 and any out-of-range value, negative ones included, run registerCache.
            default:
                return TachiyomiDiModule.registerCache(this.module, this.registrar);
        }
    }
}
