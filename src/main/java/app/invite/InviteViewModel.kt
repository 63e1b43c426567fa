/*
 * Drives the invite screen by holding one InviteState in a MutableStateFlow and exposing it
 * read-only as state. Construction launches load in the screen-model scope. Load fetches the
 * invite info through the use case, builds the rule list from its reward, then fetches record page
 * 1 and publishes everything in one state change. The show and hide methods each flip a single
 * visibility flag. Sharing and loading more records hand this view model to separate lambda
 * objects.
 */
package app.invite

import android.util.Log
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import app.community2.toErrorMessage
import app.invite.usecase.InviteUseCase
import invitedata.InviteRepository
import app.prefs.AccountUserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException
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
     * Resolved from Injekt when the view model is constructed, so the type must already be
     * registered by then.
     */
    private val getInviteInfo: InviteUseCase = Injekt.get()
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
     * The UI reads this read-only view; writes go through mutableState, which is public so
     * ViewModelAction can change it too.
     */
    val state: StateFlow<InviteState> = mutableState.asStateFlow()

    init {
        // Runs once per instance, right after construction, and is cancelled along with
        // screenModelScope.
        screenModelScope.launch { load() }
    }

    /**
     * Loads the code, counts and first page of records; loading is set first, and every exit path
     * clears it, leaving either the new data or an error message.
     */
    private suspend fun load() {
        // Set before any fetch so the UI shows loading from the first suspension, and any earlier
        // error is dropped at the same moment.
        mutableState.value = mutableState.value.copy(isLoading = true, errorMessage = null)
        try {
            // If the invite fetch fails this throws, so the records fetch is skipped and control
            // goes straight to the catch.
            val (inviteInfo, inviteRules) = loadInviteInfo()
            // Records are requested from page 1; getOrThrow turns a failed Result into an
            // exception that the catch below handles.
            val records = getInviteInfo.fetchRecords(1).getOrThrow()
            // The same page fills both inviteRecords and invitedUsers. hasMoreRecords is true only
            // when page metadata is present and says more exist, so a null page counts as none
            // left. Rules become visible after a successful load.
            mutableState.value = mutableState.value.copy(
                inviteInfo = inviteInfo,
                inviteRules = inviteRules,
                inviteRecords = records.items,
                invitedUsers = records.items,
                hasMoreRecords = records.page?.hasMore == true,
                showRules = true,
                isLoading = false,
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so that leaving the screen stops the load instead of
            // reporting it as an error.
            if (e is CancellationException) throw e
            Log.e("InviteViewModel", "❌ 加载邀请信息异常", e)
            // No partial results are written: earlier content stays, and only the loading flag and
            // the message change.
            mutableState.value = mutableState.value.copy(isLoading = false, errorMessage = e.toErrorMessage())
        }
    }

    /**
     * 加载邀请信息; a failed fetch throws.
     */
    internal suspend fun loadInviteInfo(): Pair<InviteInfo, List<InviteRule>> {
        val info = getInviteInfo.fetchInvite().getOrThrow()
        // The server's reward becomes the amount for rule_1. For example, inviteReward 4800 gives
        // rule amounts 4800, 2000 and 10000.
        return info to getRewardRules(info.inviteReward)
    }

    /**
     * 获取邀请规则和激励说明
     */
    private fun getRewardRules(inviteReward: Int): List<InviteRule> {
        // Rewards are plain integers; rule_1 is the server's InviteInfo.inviteReward.
        return listOf(
            InviteRule(
                inviteReward,
                "rule_1",
                "邀请注册",
                "邀请好友使用您的邀请码注册，双方都可获得奖励",
                "好友需完成实名认证"
            ),
            InviteRule(
                2000,
                "rule_2",
                "有效邀请",
                "被邀请用户需在30天内充值任意金额，才算有效邀请",
                "充值金额不限"
            ),
            InviteRule(
                10000,
                "rule_3",
                "额外奖励",
                "累计邀请达到一定数量，可获得额外奖励",
                "邀请满10人"
            )
        )
    }

    /**
     * 关闭分享对话框
     */
    fun resetState() {
        // Only the share-dialog flag changes, and the QR, rules and records flags stay as they
        // are. hideShareDialog reuses this method.
        mutableState.value = mutableState.value.copy(
            showShareDialog = false
        )
    }

    /**
     * update reapplies its copy if another writer changed the state in between, so a concurrent
     * flag change isn't lost.
     */
    fun showQrCode() = mutableState.update { it.copy(showQrCode = true) }
    fun hideQrCode() = mutableState.update { it.copy(showQrCode = false) }
    fun showShareDialog() = mutableState.update { it.copy(showShareDialog = true) }
    fun hideShareDialog() = resetState()
    fun showRules() = mutableState.update { it.copy(showRules = true) }
    fun hideRules() = mutableState.update { it.copy(showRules = false) }
    fun showRecords() = mutableState.update { it.copy(showRecords = true) }
    fun hideRecords() = mutableState.update { it.copy(showRecords = false) }
    /**
     * Reads the code from the current state snapshot and only logs it. Nothing here touches the
     * clipboard.
     */
    fun copyInviteCode() = Log.d("InviteViewModel", "📋 InviteViewModel - 复制邀请码: ${state.value.inviteInfo.inviteCode}")
    fun copyInviteLink() = Log.d("InviteViewModel", "📋 InviteViewModel - 复制邀请链接: ${state.value.inviteInfo.inviteUrl}")

    /** The share sheet was handed the link for [platform]; the dialog closes half a second later. */
    fun shareToPlatform(platform: String) {
        // The helper runs in screenModelScope, so any wait it does is cancelled if the screen goes
        // away.
        screenModelScope.launch { DelayedShareRetryLambda(this@InviteViewModel).invoke() }
    }

    /** Asked for more records: the first commit's LoadMoreRecordsLambda only marks that none are left. */
    fun loadMoreRecords() = LoadMoreRecordsLambda(this).invoke()
}
