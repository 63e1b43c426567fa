package app.invite

import account2.SubmitInviteCodeUseCase
import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InviteCodeScreenModel(
    submitInviteCode: SubmitInviteCodeUseCase
) : ScreenModel {

    /**
     * The private mutable flow is exposed only as a read-only StateFlow.
     */
    private val _state = MutableStateFlow(InviteCodeState())
    val state: StateFlow<InviteCodeState> = _state.asStateFlow()

    init {
        // Resets the state to the same default the field was built with, so observers see no
        // change.
        _state.value = InviteCodeState()
    }
}
