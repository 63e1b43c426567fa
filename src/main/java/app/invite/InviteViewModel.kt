package app.invite

import android.util.Log
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import app.invite.repository.InviteRepository
import app.invite.usecase.InviteInfoUseCase
import app.prefs.AccountUserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * 邀请好友页面的 ViewModel
 * 支持二维码生成、分享等功能
 *
 * 使用 Injekt 进行依赖注入
 */
class InviteViewModel : ScreenModel {
    /**
     * Resolved from Injekt when the model is constructed, so these bindings must be registered
     * before the screen is created.
     */
    private val getInviteInfo: InviteInfoUseCase = Injekt.get()
    private val inviteRepository: InviteRepository = Injekt.get()
    private val preferences: AccountUserPreferences = Injekt.get()

    /**
     * 邀请页面状态
     */
    val mutableState = MutableStateFlow(
        InviteState(
            inviteInfo = InviteInfo(
                inviteCode = "",
                inviteUrl = "",
                qrCodeUrl = ""
            ),
            inviteRules = emptyList(),
            inviteRewards = emptyList(),
            inviteRecords = emptyList(),
            inviteStats = InviteStats(),
            invitedUsers = emptyList(),
            isLoading = false,
            errorMessage = null,
            showQrCode = false,
            showShareDialog = false,
            showRules = false,
            showRecords = false,
            hasMoreRecords = false
        )
    )
    /**
     * Read-only view of mutableState for observers; writes still go through mutableState.
     */
    val state: StateFlow<InviteState> = mutableState.asStateFlow()

    init {
        screenModelScope.launch {
            loadInviteInfo()
            // The pair returned by loadInviteInfo is dropped here, so state keeps the empty invite
            // info and rules; only showRules is switched on.
            mutableState.value = mutableState.value.copy(showRules = true, isLoading = false)
        }
    }

    /**
     * 加载邀请信息
     */
    private suspend fun loadInviteInfo(): Pair<InviteInfo, List<InviteRule>> {
        // Failures never propagate: a failed result or a thrown exception both fall through to the
        // fallback pair below.
        try {
            // The success branch returns from loadInviteInfo itself, not just from the lambda, so
            // the fallback is skipped.
            getInviteInfo.fetchInvite().fold(
                onSuccess = { result ->
                    return result.inviteInfo to result.inviteRules
                },
                onFailure = { }
            )
        } catch (e: Exception) {
            // CancellationException is also an Exception, so cancelling screenModelScope is logged
            // here and the fallback is returned.
            Log.e("InviteViewModel", "❌ 加载邀请信息异常", e)
        }

        // 返回默认值
        return InviteInfo(
            inviteCode = "CS2025",
            inviteUrl = "https://app.example.com/invite?code=CS2025",
            qrCodeUrl = "https://api.qrserver.com/v1/create-qr-code/?size=200x200&data=https://app.example.com/invite?code=CS2025"
        ) to emptyList()
    }

    /**
     * 获取邀请规则和激励说明
     */
    private fun getRewardRules(): List<InviteRule> {
        // Rewards are plain integers; rule_1 matches the 4800 default of InviteInfo.inviteReward.
        return listOf(
            InviteRule(
                reward = 4800,
                ruleId = "rule_1",
                title = "邀请注册",
                description = "邀请好友使用您的邀请码注册，双方都可获得奖励",
                condition = "好友需完成实名认证"
            ),
            InviteRule(
                reward = 2000,
                ruleId = "rule_2",
                title = "有效邀请",
                description = "被邀请用户需在30天内充值任意金额，才算有效邀请",
                condition = "充值金额不限"
            ),
            InviteRule(
                reward = 10000,
                ruleId = "rule_3",
                title = "额外奖励",
                description = "累计邀请达到一定数量，可获得额外奖励",
                condition = "邀请满10人"
            )
        )
    }

    /**
     * 关闭分享对话框
     */
    fun resetState() {
        // Only showShareDialog changes; QR and other flags keep their current values.
        mutableState.value = mutableState.value.copy(
            showShareDialog = false
        )
    }
}
