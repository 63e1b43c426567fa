package app.compat;

import androidx.lifecycle.t1_2;

/**
 * Mutable holder. store is null until a caller assigns it.
 */
public final class StoreHolder {
    public t1_2 store;
}
