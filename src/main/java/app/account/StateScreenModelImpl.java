/*
 * A concrete StateScreenModel that adds nothing beyond seeding the supplied initial state.
 */
package app.account;

import cafe.adriel.voyager.core.model.StateScreenModel;

public final class StateScreenModelImpl extends StateScreenModel {
    public StateScreenModelImpl(Object initialState) {
        super(initialState);
    }
}
