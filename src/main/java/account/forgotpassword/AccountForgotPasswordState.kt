package account.forgotpassword

/**
 * 密码重置步骤的状态数据类
 */
data class AccountForgotPasswordState(
    val step: ResetStep = ResetStep.EmailInput, // 当前重置步骤
    val email: String = "", // 邮箱地址
    val verificationCode: String = "", // 验证码
    val newPassword: String = "", // 新密码
    val confirmPassword: String = "", // 确认密码
    val isLoading: Boolean = false, // 是否在加载中
    val resendCooldown: Int = 0, // 重新发送验证码的冷却时间（倒计时）
    val emailError: String? = null, // 邮箱错误信息
    val verificationError: String? = null, // 验证码错误信息
    val passwordError: String? = null, // 密码错误信息
    val confirmPasswordError: String? = null // 确认密码错误信息
)
