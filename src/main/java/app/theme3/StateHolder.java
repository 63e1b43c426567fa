/*
 * Holds a single ValueStore, created once per holder instance.
 */
package app.theme3;

import state.ValueStore;

public final class StateHolder {
    public final ValueStore store = new ValueStore();
}
