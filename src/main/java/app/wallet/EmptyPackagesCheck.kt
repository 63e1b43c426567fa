/*
 * Once on first composition, loads packages if the state has none and no load is in progress;
 * later state changes do not re-run it.
 */
package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun LoadPackagesWhenEmpty(
    screenModel: WalletScreenModel,
    state: State<WalletUiState>,
) {
    LaunchedEffect(Unit) {
        if (state.value.packages.isEmpty() && !state.value.isLoading) {
            screenModel.loadPackages()
        }
    }
}
