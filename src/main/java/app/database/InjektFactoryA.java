/*
 * A no-argument Kotlin function that, each time it is invoked, calls exactly one static provider
 * on DatabaseDependencies and hands it the stored registrar. The provider is chosen by the
 * selector fixed at construction. Both fields are final, so one instance always calls the same
 * provider. Values 0 to 28 map to the provider with that index, while 29 and every other int,
 * negatives included, reach provideA29 through the default branch.
 */
package app.database;

import kotlin.jvm.functions.Function0;

import uy.kohesive.injekt.api.InjektRegistrar;

// Injekt factory whose selector picks which dependency is built.
public final class InjektFactoryA implements Function0 {
    /**
     * Index of the provider to call: 0 to 28 pick that provider and anything else falls to
     * provideA29, so an out-of-range value is never rejected.
     */
    public final int selector;
    /**
     * Registrar passed unchanged to whichever provider runs; it is not checked for null here.
     */
    public final InjektRegistrar registrar;

    /**
     * Stores both values once; nothing later reassigns them.
     */
    public InjektFactoryA(InjektRegistrar injektRegistrar, int selector) {
        this.selector = selector;
        this.registrar = injektRegistrar;
    }

    /**
     * Returns whatever the selected provider returns, typed only as Object, so the caller must
     * know which type each selector produces. For example, selector 7 calls provideA7 and selector
     * 42 calls provideA29.
     */
    @Override
    public final Object invoke() {
        // Reads both fields into locals once and then makes a single switch dispatch, so each
        // invoke makes exactly one provider call.
        int selector = this.selector;
        InjektRegistrar injektRegistrar = this.registrar;
        switch (selector) {
            case 0:
                return DatabaseDependencies.provideA0(injektRegistrar);
            case 1:
                return DatabaseDependencies.provideA1(injektRegistrar);
            case 2:
                return DatabaseDependencies.provideA2(injektRegistrar);
            case 3:
                return DatabaseDependencies.provideA3(injektRegistrar);
            case 4:
                return DatabaseDependencies.provideA4(injektRegistrar);
            case 5:
                return DatabaseDependencies.provideA5(injektRegistrar);
            case 6:
                return DatabaseDependencies.provideA6(injektRegistrar);
            case 7:
                return DatabaseDependencies.provideA7(injektRegistrar);
            case 8:
                return DatabaseDependencies.provideA8(injektRegistrar);
            case 9:
                return DatabaseDependencies.provideA9(injektRegistrar);
            case 10:
                return DatabaseDependencies.provideA10(injektRegistrar);
            case 11:
                return DatabaseDependencies.provideA11(injektRegistrar);
            case 12:
                return DatabaseDependencies.provideA12(injektRegistrar);
            case 13:
                return DatabaseDependencies.provideA13(injektRegistrar);
            case 14:
                return DatabaseDependencies.provideA14(injektRegistrar);
            case 15:
                return DatabaseDependencies.provideA15(injektRegistrar);
            case 16:
                return DatabaseDependencies.provideA16(injektRegistrar);
            case 17:
                return DatabaseDependencies.provideA17(injektRegistrar);
            case 18:
                return DatabaseDependencies.provideA18(injektRegistrar);
            case 19:
                return DatabaseDependencies.provideA19(injektRegistrar);
            case 20:
                return DatabaseDependencies.provideA20(injektRegistrar);
            case 21:
                return DatabaseDependencies.provideA21(injektRegistrar);
            case 22:
                return DatabaseDependencies.provideA22(injektRegistrar);
            case 23:
                return DatabaseDependencies.provideA23(injektRegistrar);
            case 24:
                return DatabaseDependencies.provideA24(injektRegistrar);
            case 25:
                return DatabaseDependencies.provideA25(injektRegistrar);
            case 26:
                return DatabaseDependencies.provideA26(injektRegistrar);
            case 27:
                return DatabaseDependencies.provideA27(injektRegistrar);
            case 28:
                return DatabaseDependencies.provideA28(injektRegistrar);
            // Catches index 29 and any value outside 0 to 28.
            default:
                return DatabaseDependencies.provideA29(injektRegistrar);
        }
    }
}
