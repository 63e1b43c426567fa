package app.di2

import i1.e1_2

class UpdatePopupStateLambda(
    private val state: e1_2<Boolean>,
) {
    /**
     * Overwrites the state on every call, whatever its previous value.
     */
    operator fun invoke(show: Boolean) {
        state.value = show
    }

}
