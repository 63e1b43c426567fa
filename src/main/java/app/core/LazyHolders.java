/*
 * Builds three Kotlin lazy values once, when the class loads, each wrapping an initializer from
 * LazyInitializers; the first read of a value runs its initializer.
 */
package app.core;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyHolders {
    public static final Object lazyFirst;
    public static final Object lazySecond;
    public static final Object lazyThird;

    static {
        // NONE mode puts no locking around that first initialization.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        lazyFirst = LazyKt.lazy(mode, LazyInitializers.firstInit);
        lazySecond = LazyKt.lazy(mode, LazyInitializers.secondInit);
        lazyThird = LazyKt.lazy(mode, LazyInitializers.thirdInit);
    }
}
