package app.finance

/** One coin movement of the wallet's details: positive [amount] credits, negative spends; [balance] is the balance after it. */
data class CoinDetailsModel(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val amount: Int = 0,
    val balance: Int = 0,
    val createdAt: String = "",
)
