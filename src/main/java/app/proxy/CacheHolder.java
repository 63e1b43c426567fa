/*
 * Builds two zero-argument functions when constructed, one as a_2 with argument 8 and one with
 * argument 9, and exposes them as final fields.
 */
package app.proxy;

import coil3.util.a_2;
import injection.Config;

import kotlin.jvm.functions.Function0;

public final class CacheHolder {
    public static final CacheHolderCompanion Companion = new CacheHolderCompanion();
    public final Function0 primaryCache;
    public final Function0 secondaryCache;

    public CacheHolder(Config config) {
        a_2 primary = new a_2(8);
        a_2 secondary = new a_2(9);
        this.primaryCache = primary;
        this.secondaryCache = secondary;
    }
}
