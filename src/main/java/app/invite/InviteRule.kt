package app.invite

/** One invite rule; the reward is always in coins. */
data class InviteRule(
    val reward: Int,
    val ruleId: String,
    val title: String,
    val description: String,
    val condition: String,
)
