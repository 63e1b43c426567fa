/*
 * Keeps the lottery screen's PhoneLotteryState, seeded with fixed defaults, together with a
 * welfare repository and view model.
 */
package app.lottery

import app.welfare.WelfareApiStub
import cafe.adriel.voyager.core.model.StateScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import welfare.WelfareViewModel

/**
 * The defaults are resolved through Injekt each time an instance is built without explicit
 * arguments.
 */
class WelfareScreenModel(
    val welfareRepository: WelfareApiStub = Injekt.get(),
    val welfareViewModel: WelfareViewModel = Injekt.get(),
) : StateScreenModel<PhoneLotteryState>(
    PhoneLotteryState(true, emptyList(), 0, 0, emptyList(), false, -1, -1, false, false, "", 0),
) {
    // Gives the screen's jobs write access to the protected state flow.
    internal val writableState: MutableStateFlow<PhoneLotteryState>
        get() = mutableState
}
