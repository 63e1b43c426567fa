/*
 * Holds plain data for the account binding list and the withdrawal channels.
 */
package app.account

/** One row of the account-binding list (phone, email, ...): what it is and what is bound, if anything. */
data class BindingInfo(val type: String, val title: String, val value: String? = null) {
    /**
     * An empty string counts as unbound, the same as null.
     */
    val isBound: Boolean get() = !value.isNullOrEmpty()
}

/** A bound withdrawal channel (e.g. Alipay) with its account and holder name. */
data class WithdrawChannelInfo(val type: String, val account: String, val name: String = "")
