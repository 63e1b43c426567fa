/*
 * Holds the invite-code screen state in a StateFlow and submits codes through the use case on
 * screenModelScope. Each submit reports its result only through the caller's onResult callback and
 * never changes the state.
 */
package app.invite

import account2.SubmitInviteCodeUseCase
import app.community2.toErrorMessage
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InviteCodeScreenModel(
    private val submitInviteCode: SubmitInviteCodeUseCase
) : ScreenModel {

    private val _state = MutableStateFlow(InviteCodeState())
    val state: StateFlow<InviteCodeState> = _state.asStateFlow()
    internal val mutableState get() = _state

    init {
        _state.value = InviteCodeState()
    }

    /** Binds [code] as the inviter's code; [onResult] gets success and the text to show. */
    fun submit(code: String, onResult: (Boolean, String) -> Unit) {
        screenModelScope.launch {
            // On success, onResult gets true and a message built from the reward, so a reward of
            // 50 yields "绑定成功，获得 50 金币". On failure, it gets false and the error's toErrorMessage
            // text.
            submitInviteCode.await(code).fold(
                onSuccess = { r ->
                    onResult(true, "绑定成功，获得 ${r.reward} 金币")
                },
                onFailure = { e ->
                    onResult(false, e.toErrorMessage())
                },
            )
        }
    }
}
