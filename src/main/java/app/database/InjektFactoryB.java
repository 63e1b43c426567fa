/*
 * A no-argument Kotlin function that, each time it is invoked, calls exactly one static provider
 * on DatabaseDependencies and hands it the stored registrar. The provider is chosen by the
 * selector fixed at construction. Both fields are final, so one instance always calls the same
 * provider. Values 0 to 28 map to the provider with that index, while 29 and every other int,
 * negatives included, reach provideB29 through the default branch.
 */
package app.database;

import kotlin.jvm.functions.Function0;

import uy.kohesive.injekt.api.InjektRegistrar;

// Injekt factory whose selector picks which dependency is built.
public final class InjektFactoryB implements Function0 {
    /**
     * Index of the provider to call: 0 to 28 pick that provider and anything else falls to
     * provideB29, so an out-of-range value is never rejected.
     */
    public final int selector;
    /**
     * Registrar passed unchanged to whichever provider runs; it is not checked for null here.
     */
    public final InjektRegistrar registrar;

    /**
     * Stores both values once; nothing later reassigns them.
     */
    public InjektFactoryB(InjektRegistrar injektRegistrar, int selector) {
        this.selector = selector;
        this.registrar = injektRegistrar;
    }

    /**
     * Returns whatever the selected provider returns, typed only as Object, so the caller must
     * know which type each selector produces. For example, selector 3 calls provideB3 and selector
     * -1 calls provideB29.
     */
    @Override
    public final Object invoke() {
        // Reads both fields into locals once and then makes a single switch dispatch, so each
        // invoke makes exactly one provider call.
        int selector = this.selector;
        InjektRegistrar injektRegistrar = this.registrar;
        switch (selector) {
            case 0:
                return DatabaseDependencies.provideB0(injektRegistrar);
            case 1:
                return DatabaseDependencies.provideB1(injektRegistrar);
            case 2:
                return DatabaseDependencies.provideB2(injektRegistrar);
            case 3:
                return DatabaseDependencies.provideB3(injektRegistrar);
            case 4:
                return DatabaseDependencies.provideB4(injektRegistrar);
            case 5:
                return DatabaseDependencies.provideB5(injektRegistrar);
            case 6:
                return DatabaseDependencies.provideB6(injektRegistrar);
            case 7:
                return DatabaseDependencies.provideB7(injektRegistrar);
            case 8:
                return DatabaseDependencies.provideB8(injektRegistrar);
            case 9:
                return DatabaseDependencies.provideB9(injektRegistrar);
            case 10:
                return DatabaseDependencies.provideB10(injektRegistrar);
            case 11:
                return DatabaseDependencies.provideB11(injektRegistrar);
            case 12:
                return DatabaseDependencies.provideB12(injektRegistrar);
            case 13:
                return DatabaseDependencies.provideB13(injektRegistrar);
            case 14:
                return DatabaseDependencies.provideB14(injektRegistrar);
            case 15:
                return DatabaseDependencies.provideB15(injektRegistrar);
            case 16:
                return DatabaseDependencies.provideB16(injektRegistrar);
            case 17:
                return DatabaseDependencies.provideB17(injektRegistrar);
            case 18:
                return DatabaseDependencies.provideB18(injektRegistrar);
            case 19:
                return DatabaseDependencies.provideB19(injektRegistrar);
            case 20:
                return DatabaseDependencies.provideB20(injektRegistrar);
            case 21:
                return DatabaseDependencies.provideB21(injektRegistrar);
            case 22:
                return DatabaseDependencies.provideB22(injektRegistrar);
            case 23:
                return DatabaseDependencies.provideB23(injektRegistrar);
            case 24:
                return DatabaseDependencies.provideB24(injektRegistrar);
            case 25:
                return DatabaseDependencies.provideB25(injektRegistrar);
            case 26:
                return DatabaseDependencies.provideB26(injektRegistrar);
            case 27:
                return DatabaseDependencies.provideB27(injektRegistrar);
            case 28:
                return DatabaseDependencies.provideB28(injektRegistrar);
            // Catches index 29 and any value outside 0 to 28.
            default:
                return DatabaseDependencies.provideB29(injektRegistrar);
        }
    }
}
