package app.finance

/** One withdrawal request: [coins] taken from the balance for [amount] yuan, [status] as the server names it. */
data class WithdrawalHistoryModel(
    val id: String = "",
    val coins: Int = 0,
    val amount: Double = 0.0,
    val status: String = "",
    val createdAt: String = "",
)
