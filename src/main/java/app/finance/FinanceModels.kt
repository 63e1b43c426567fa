package app.finance

import model.PaymentPackage

/** A recharge package as payments/recharge lists it; the same package as payments/packages has. */
typealias PaymentPackageModel = PaymentPackage

/** A tip line shown under a package list. */
typealias TipsModel = String

/** A way to pay: [type] is sent with the order, [name] is shown. */
data class AvailablePayTypeModel(val type: String = "", val name: String = "")

/** A withdrawal amount: [coins] taken from the balance for [amount] yuan. */
data class WithdrawalPackageModel(val id: String = "", val coins: Int = 0, val amount: Double = 0.0, val name: String = "")
