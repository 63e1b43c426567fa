/*
 * Keyed counterpart of InjektLookupFunction0. The single invoke argument is passed, uncast, as the
 * last argument to InjektModule2.provideKeyed for kind 0, or to provideKeyedSingleton for any
 * other kind. The captured module, type reference and factory are passed along with it.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import uy.kohesive.injekt.api.TypeReference;

public final class InjektLookupFunction1 implements Function1 {
    public final int kind;
    public final InjektModule2 module;
    public final TypeReference typeReference;
    /**
     * Never called here. It reaches the invoke argument only through the chosen InjektModule2
     * method.
     */
    public final Function1 factory;

    public InjektLookupFunction1(InjektModule2 injektModule2, TypeReference typeReference, Function1 function1, int kind) {
        this.kind = kind;
        this.module = injektModule2;
        this.typeReference = typeReference;
        this.factory = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        TypeReference typeReference = this.typeReference;
        Function1 factory = this.factory;
        switch (i) {
            case 0:
                return InjektModule2.provideKeyed(this.module, typeReference, factory, obj);
            default:
                return InjektModule2.provideKeyedSingleton(this.module, typeReference, factory, obj);
        }
    }
}
