/*
 * Shows the invite screen under Voyager. It takes the current navigator, keeps one InviteViewModel
 * for the screen, and renders MainScaffold from that model's collected state. Back and the nav
 * action go to the navigator, and every other user action is passed to a method of the model.
 */
package app.invite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

data object InviteScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps the same model across recompositions, so its state is not
        // reset on each redraw.
        val viewModel = rememberScreenModel { InviteViewModel() }
        // The state is delegated through collectAsState, so each new value the model emits
        // recomposes the scaffold.
        val state by viewModel.state.collectAsState()

        MainScaffold(
            state = state,
            onBackClick = { navigator.pop() },
            onNavClick = { navigator.push(InviteCodeScreen) },
            onShowQrCode = viewModel::showQrCode,
            onHideQrCode = viewModel::hideQrCode,
            onShowShareDialog = viewModel::showShareDialog,
            onHideShareDialog = viewModel::hideShareDialog,
            onShareToPlatform = viewModel::shareToPlatform,
            onCopyInviteCode = viewModel::copyInviteCode,
            onCopyInviteLink = viewModel::copyInviteLink,
            onShowRules = viewModel::showRules,
            onHideRules = viewModel::hideRules,
            onShowRecords = viewModel::showRecords,
            onHideRecords = viewModel::hideRecords,
            onLoadMoreRecords = viewModel::loadMoreRecords
        )
    }
}
