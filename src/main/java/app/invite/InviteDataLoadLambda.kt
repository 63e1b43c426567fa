/*
 * Fills the view model's state with invite data. It first sets isLoading, then gets invite info
 * and invited users from loadInviteInfo, reward rules from getRewardRules and a fixed list of
 * share tips, and writes them all in one copy that clears loading. Records and stats are always an
 * empty list and a default InviteStats. Any exception clears loading and sets a retry error
 * instead.
 */
package app.invite

import android.util.Log

class InviteDataLoadLambda(
    private val viewModel: InviteViewModel,
) {
    suspend fun invoke() {
        // 设置加载状态
        viewModel.mutableState.value =
            viewModel.mutableState.value.copy(isLoading = true)

        try {
            // 加载核心数据
            val (inviteInfo, invitedUsers) = viewModel.loadInviteInfo()
            val (inviteRecords, inviteStats) = try {
                Pair(emptyList<Nothing>(), InviteStats())
            } catch (e: Exception) {
                Log.e("InviteViewModel", "❌ 加载邀请列表异常", e)
                Pair(emptyList<Nothing>(), InviteStats())
            }
            val rewardRules = viewModel.getRewardRules()
            val shareTips = listOf(
                "1. 分享到微信群、朋友圈，让更多朋友看到",
                "2. 强调免费阅读和海量书库的优势",
                "3. 展示自己的阅读收获，吸引朋友加入",
                "4. 定期分享精彩书籍，保持朋友的兴趣",
                "5. 耐心解答朋友的使用问题，提高留存率",
            )

            // With the empty records list the check is 0 >= 20, so hasMoreRecords comes out false.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isLoading = false,
                error = null,
                inviteInfo = inviteInfo,
                invitedUsers = invitedUsers,
                inviteRecords = inviteRecords,
                inviteStats = inviteStats,
                inviteRules = rewardRules,
                shareTips = shareTips,
                hasMoreRecords = inviteRecords.size >= 20, // 假设每页20条，如果达到20条说明可能还有更多
            )
        } catch (e: Exception) {
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isLoading = false,
                error = "加载失败，请重试",
            )
        }
    }
}
