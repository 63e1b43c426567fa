/*
 * Runs once on first composition to select the screen's initial tab, mapping HISTORY to DETAILS,
 * and sends a tab event only when the current tab differs.
 */
package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun SyncDetailsTab(
    screen: WalletScreen,
    screenModel: WalletScreenModel,
    state: State<WalletUiState>,
) {
    LaunchedEffect(Unit) {
        val targetTab = when (screen.initialTab) {
            WalletTab.HISTORY -> WalletTab.DETAILS
            else -> screen.initialTab
        }
        if (state.value.selectedTab != targetTab) {
            screenModel.onEvent(OnTabSelected(targetTab))
        }
    }
}
