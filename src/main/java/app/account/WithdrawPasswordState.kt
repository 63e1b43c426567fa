package app.account

/**
 * 提现密码状态
 */
data class WithdrawPasswordState(
    val isLoading: Boolean,
    val error: String?, // 错误信息
    val success: Boolean, // 是否成功
)
