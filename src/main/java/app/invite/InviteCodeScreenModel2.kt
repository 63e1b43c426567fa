/*
 * Screen model that, when constructed, resolves an invite use case and account preferences from
 * Injekt and launches an invite fetch in its own coroutine scope. State lives in a
 * MutableStateFlow and is exposed read-only through state. When fetchInvite returns a failed
 * Result, and also when it throws, inviteReward is set to the same fixed list of three rule lines.
 */
package app.invite

import android.util.Log
import app.invite.usecase.InviteUseCase
import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt

class InviteCodeScreenModel2 : ScreenModel {
    val inviteInfoUseCase: InviteUseCase

    val mutableState = MutableStateFlow(InviteCodeScreenState())
    val state: StateFlow<InviteCodeScreenState> = mutableState.asStateFlow()

    override fun onDispose() {}

    init {
        // Injekt looks the instance up by the full generic type that this FullTypeReference
        // subclass carries.
        inviteInfoUseCase = Injekt.getInstance(InviteInfoTypeRef().type)
        val preferences: AccountUserPreferences = Injekt.getInstance(PreferencesTypeRef().type)

        screenModelScope.launch {
            try {
                val responseText: Result<Nothing> = inviteInfoUseCase.fetchInvite()
                val exceptionOrNull = responseText.exceptionOrNull()
                if (exceptionOrNull != null) {
                    mutableState.value = mutableState.value.copy(
                        inviteReward = listOf(
                            "1.新用户下载本APP后可以填写邀请码，绑定成功后获得新用户奖励；",
                            "2.一个手机只能输入一次邀请码，已输入邀请码的手机，切换账号也无法输入其他邀请码；",
                            "3.使用APP分身软件、高危手机号等非正常用户不能输入邀请码，且会被系统记录。",
                        ),
                    )
                    // Returns early, so the coroutine ends once the fallback rules are written.
                    return@launch
                }
                responseText.getOrNull() as Nothing
            } catch (e: Exception) {
                Log.e("InviteCodeViewModel", "❌ 加载邀请码信息异常", e)
                mutableState.value = mutableState.value.copy(
                    inviteReward = listOf(
                        "1.新用户下载本APP后可以填写邀请码，绑定成功后获得新用户奖励；",
                        "2.一个手机只能输入一次邀请码，已输入邀请码的手机，切换账号也无法输入其他邀请码；",
                        "3.使用APP分身软件、高危手机号等非正常用户不能输入邀请码，且会被系统记录。",
                    ),
                )
            }
        }
    }
}
