package welfare2

/**
 * Welfare Center UI State
 */
data class WelfareState(
    val isLoading: Boolean,
    val userCoins: Int,
    val todayCoins: Int,
    val fillCoin: Int,
    val withdrawTxt: List<String>,
    val signInDays: List<SignInDay>,
    val isSignedToday: Boolean,
    val newsTask: List<WelfareTask>,
    val dayTask: List<WelfareTask>,
    val readTask: List<ReadTask>,
    val showSignInDialog: Boolean,
    val signInReward: Int,
    val showMakeUpDialog: Boolean,
    val makeUpDay: Int,
    val error: String?,
    val isUsingFakeData: Boolean,
    val hasAds: Boolean = true,
)
