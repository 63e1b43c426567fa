package product

/** What a payment package buys: coins, monthly tickets or VIP time. */
enum class ProductType(val value: String) { COIN("coin"), TICKET("ticket"), VIP("vip") }
