/*
 * Holds an AppModule and a registrar and runs one of two AppModule providers when invoked. No
 * selector parameter is exposed; instead the constructor's argument order picks the branch, so
 * swapping the argument order changes which provider runs.
 */
package eu.kanade.tachiyomi.di;

import kotlin.jvm.functions.Function0;

import uy.kohesive.injekt.api.InjektRegistrar;

public final class DiRegistrarLambdaC implements Function0 {
    public final int selector;
    public final AppModule module;
    public final InjektRegistrar registrar;

    /**
     * Module-first argument order selects provideApplication.
     */
    public DiRegistrarLambdaC(AppModule module, InjektRegistrar registrar) {
        this.selector = 0;
        this.module = module;
        this.registrar = registrar;
    }

    /**
     * Registrar-first argument order selects provideNetworkService.
     */
    public DiRegistrarLambdaC(InjektRegistrar injektRegistrar, AppModule appModule) {
        this.selector = 1;
        this.registrar = injektRegistrar;
        this.module = appModule;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AppModule.provideApplication(this.module, this.registrar);
            // Reached only with selector 1, since the two constructors can set no other value.
            default:
                InjektRegistrar injektRegistrar = this.registrar;
                return AppModule.provideNetworkService(this.module, injektRegistrar);
        }
    }
}
