package model

/** A package from payments/packages: [price] in fen, [coins] plus [bonus] credited once an order is paid. */
data class PaymentPackage(
    val id: String = "",
    val name: String = "",
    val price: Int = 0,
    val coins: Int = 0,
    val bonus: Int = 0,
)

/** An order from payments/orders; the server leaves every order unpaid. */
data class PaymentOrder(
    val orderId: String = "",
    val packageId: String = "",
    val paymentMethod: String? = null,
    val price: Int = 0,
    val coins: Int = 0,
    val status: String? = null,
    val paid: Boolean = false,
    val completed: Boolean = false,
    /** The cashier page of the order, opened in the payment web view. */
    val payUrl: String? = null,
)
