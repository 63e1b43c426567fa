/*
 * A no-argument Kotlin function that calls one static provider per invocation, picked by the
 * selector fixed at construction, and passes it the stored registrar. The providers are spread
 * over three classes: indices 0 to 20 go to DatabaseDependencies, 21 to 23 go to
 * TachiyomiDiModule, and 24 upward go to TachiyomiComposeFunctions. Both fields are final, so one
 * instance always builds from the same provider.
 */
package app.database;

import eu.kanade.tachiyomi.di.TachiyomiComposeFunctions;
import eu.kanade.tachiyomi.di.TachiyomiDiModule;

import kotlin.jvm.functions.Function0;

import uy.kohesive.injekt.api.InjektRegistrar;

// Injekt factory whose selector picks which dependency is built.
public final class InjektFactoryC implements Function0 {
    /**
     * Provider index: 0 to 28 choose that provider, while 29 and any other value, negatives
     * included, reach provideC29 through the default branch.
     */
    public final int selector;
    /**
     * Registrar handed unchanged to the chosen provider.
     */
    public final InjektRegistrar registrar;

    public InjektFactoryC(InjektRegistrar injektRegistrar, int selector) {
        this.selector = selector;
        this.registrar = injektRegistrar;
    }

    /**
     * Returns the provider's result as Object, so the caller must expect the type that matches its
     * selector. For example, selector 22 calls TachiyomiDiModule.provideC22 and selector 100 calls
     * TachiyomiComposeFunctions.provideC29.
     */
    @Override
    public final Object invoke() {
        int selector = this.selector;
        InjektRegistrar injektRegistrar = this.registrar;
        switch (selector) {
            case 0:
                return DatabaseDependencies.provideC0(injektRegistrar);
            case 1:
                return DatabaseDependencies.provideC1(injektRegistrar);
            case 2:
                return DatabaseDependencies.provideC2(injektRegistrar);
            case 3:
                return DatabaseDependencies.provideC3(injektRegistrar);
            case 4:
                return DatabaseDependencies.provideC4(injektRegistrar);
            case 5:
                return DatabaseDependencies.provideC5(injektRegistrar);
            case 6:
                return DatabaseDependencies.provideC6(injektRegistrar);
            case 7:
                return DatabaseDependencies.provideC7(injektRegistrar);
            case 8:
                return DatabaseDependencies.provideC8(injektRegistrar);
            case 9:
                return DatabaseDependencies.provideC9(injektRegistrar);
            case 10:
                return DatabaseDependencies.provideC10(injektRegistrar);
            case 11:
                return DatabaseDependencies.provideC11(injektRegistrar);
            case 12:
                return DatabaseDependencies.provideC12(injektRegistrar);
            case 13:
                return DatabaseDependencies.provideC13(injektRegistrar);
            case 14:
                return DatabaseDependencies.provideC14(injektRegistrar);
            case 15:
                return DatabaseDependencies.provideC15(injektRegistrar);
            case 16:
                return DatabaseDependencies.provideC16(injektRegistrar);
            case 17:
                return DatabaseDependencies.provideC17(injektRegistrar);
            case 18:
                return DatabaseDependencies.provideC18(injektRegistrar);
            case 19:
                return DatabaseDependencies.provideC19(injektRegistrar);
            case 20:
                return DatabaseDependencies.provideC20(injektRegistrar);
            // From index 21 on, the providers live outside DatabaseDependencies, so renumbering
            // cases here also changes which class builds the object.
            case 21:
                return TachiyomiDiModule.provideC21(injektRegistrar);
            case 22:
                return TachiyomiDiModule.provideC22(injektRegistrar);
            case 23:
                return TachiyomiDiModule.provideC23(injektRegistrar);
            // Indices 24 and up, including the default, all go to TachiyomiComposeFunctions.
            case 24:
                return TachiyomiComposeFunctions.provideC24(injektRegistrar);
            case 25:
                return TachiyomiComposeFunctions.provideC25(injektRegistrar);
            case 26:
                return TachiyomiComposeFunctions.provideC26(injektRegistrar);
            case 27:
                return TachiyomiComposeFunctions.provideC27(injektRegistrar);
            case 28:
                return TachiyomiComposeFunctions.provideC28(injektRegistrar);
            // Handles 29 and every value outside 0 to 28.
            default:
                return TachiyomiComposeFunctions.provideC29(injektRegistrar);
        }
    }
}
