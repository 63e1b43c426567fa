/*
 * Voyager screen for buying VIP. It creates a VipPurchaseModel, collects its uiState and passes
 * that state to paymentScreen inside an AppScaffold, together with the model's select and purchase
 * methods. A purchase result listener and both back actions pop the navigator. The screen
 * therefore leaves the stack either when the user goes back or after a successful VIP purchase.
 */
package app.ui.vip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import app.membership.MembershipType
import app.purchase.PurchaseResultListener
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

data object VipPurchaseScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one VipPurchaseModel for this screen across recompositions
        // instead of creating a new one on each call.
        val screenModel = rememberScreenModel { VipPurchaseModel() }
        // Each new uiState value recomposes Content, so paymentScreen receives the current
        // selection.
        val uiState by screenModel.uiState.collectAsState()

        // Close the screen once a VIP purchase completes
        PurchaseResultListener(navigator) { success, type ->
            if (type == MembershipType.VIP && success) {
                navigator.pop()
            }
        }

        AppScaffold(
            topBar = { scrollBehavior ->
                AppBar(
                    title = "VIP购买",
                    navigateUp = { navigator.pop() },
                    scrollBehavior = scrollBehavior,
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
            content = { paddingValues ->
                paymentScreen(
                    state = uiState,
                    onBack = { navigator.pop() },
                    onPackageSelected = screenModel::selectPackage,
                    onPaymentTypeSelected = screenModel::selectPaymentMethod,
                    contentPadding = paddingValues,
                    onPurchase = screenModel::purchase,
                )
            }
        )
    }
}
