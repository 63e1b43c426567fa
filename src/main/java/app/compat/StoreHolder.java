/*
 * Mutable holder for a ViewModelStore reference, which stays null until assigned.
 */
package app.compat;

import androidx.lifecycle.ViewModelStore;

public final class StoreHolder {
    public ViewModelStore store;
}
