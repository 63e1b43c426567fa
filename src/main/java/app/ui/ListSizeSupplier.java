/*
 * Function0 whose kind picks between returning the size of the held list (kinds 0 and 1, boxed as
 * Integer, 0 for an empty list) and returning the list itself (kind 2 and any other kind).
 */
package app.ui;

import java.util.List;

import app.navigation2.NavigationEntry;

import kotlin.jvm.functions.Function0;

public final class ListSizeSupplier implements Function0 {
    public final int kind;
    public final List list;

    public ListSizeSupplier(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        List list = this.list;
        switch (this.kind) {
            case 0:
                return list.size();
            case 1:
                return list.size();
            case 2:
                return list;
            default:
                {
                    // The default branch reads NavigationEntry.INSTANCE but returns the same list
                    // as kind 2.
                    NavigationEntry entry = NavigationEntry.INSTANCE;
                    return list;
                }
        }
    }
}
