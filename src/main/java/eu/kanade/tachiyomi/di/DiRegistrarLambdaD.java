/*
 * Wraps one of five AppModule provider calls that need only the registrar, chosen by the selector,
 * as a no-argument function. invoke forwards the stored registrar and returns the provider's
 * result.
 */
package eu.kanade.tachiyomi.di;

import kotlin.jvm.functions.Function0;

import uy.kohesive.injekt.api.InjektRegistrar;

public final class DiRegistrarLambdaD implements Function0 {
    public final int selector;
    public final InjektRegistrar registrar;

    public DiRegistrarLambdaD(InjektRegistrar injektRegistrar, int selector) {
        this.selector = selector;
        this.registrar = injektRegistrar;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AppModule.provideCookieJar(this.registrar);
            case 1:
                return AppModule.provideDateFormatter(this.registrar);
            case 2:
                return AppModule.provideDatabaseHelper(this.registrar);
            case 3:
                return AppModule.provideTrackerService(this.registrar);
            // Selector 4 and any other unlisted value call provideUserService.
            default:
                return AppModule.provideUserService(this.registrar);
        }
    }
}
