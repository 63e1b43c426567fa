/*
 * Defers a lookup in an InjektModule2 until invoked. Kind 0 calls InjektModule2.provide and any
 * other kind calls provideSingleton. Each call takes the captured module, type reference and
 * factory, and invoke returns its result.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import uy.kohesive.injekt.api.TypeReference;

public final class InjektLookupFunction0 implements Function0 {
    public final int kind;
    public final InjektModule2 module;
    public final TypeReference typeReference;
    /**
     * Handed on uninvoked. Whether and when it runs is up to the InjektModule2 method chosen by
     * kind.
     */
    public final Function0 factory;

    public InjektLookupFunction0(InjektModule2 injektModule2, TypeReference typeReference, Function0 function0, int kind) {
        this.kind = kind;
        this.module = injektModule2;
        this.typeReference = typeReference;
        this.factory = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TypeReference typeReference = this.typeReference;
        Function0 factory = this.factory;
        switch (i) {
            case 0:
                return InjektModule2.provide(this.module, typeReference, factory);
            default:
                return InjektModule2.provideSingleton(this.module, typeReference, factory);
        }
    }
}
