/*
 * Immutable payment snapshot: every field defaults to false or null, so a fresh instance means
 * nothing is running or recorded.
 */
package app.payment

import billing.PackageFilter

data class PaymentState(
    val isProcessing: Boolean = false,
    val currentPaymentType: PackageFilter? = null,
    val currentAmount: Double? = null,
    val currentDescription: String? = null,
    val lastOrderId: String? = null,
    val lastPayUrl: String? = null,
    val lastPaymentSuccess: Boolean? = null,
    val error: String? = null,
)
