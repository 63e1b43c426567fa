package app.wallet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * What the recharge page's user does (OnPackageIndexSelected, OnNavigateBack = pay, OnPaymentTypeChanged,
 * OnRefreshed = confirm the pay type, OnRetryClicked = close the pay types, OnSearchCleared = clear
 * the error, OnPaymentCompleted), handled by PackageScreenModel.handleEvent; and the wallet page's
 * fixed slots.
 */
abstract class WalletComposables {
    companion object {
        val withdrawButtonContent: @Composable RowScope.() -> Unit = { Text("提现") }

        val tipsCardContent: @Composable ColumnScope.() -> Unit = { drawTipMessages(emptyList()) }
    }
}
