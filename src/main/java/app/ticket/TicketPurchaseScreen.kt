/*
 * Content collects the model's state and hands the snackbar host to NavigateLinksLambda. It then
 * lays out a scaffold whose body is a LazyColumn with the held-ticket card, the package list, the
 * buy button and the tips card. Tapping a package goes through DeferredAction with that package's
 * index. The buy button only opens the payment dialog, and each pay-type button in the dialog
 * calls model.purchase. The helpers receive the State object rather than its value, so each one
 * reads state.value while it composes.
 */
package app.ticket

import feedback.DeferredAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * Buying monthly tickets over [BuyTicketsScreenModel]: the tickets held, the ticket packages, the
 * warm tips, and an order for the chosen package in the chosen way to pay (left unpaid, as every
 * order is until paid outside the app). [NavigateLinksLambda] shows the model's messages.
 */
@OptIn(ExperimentalMaterial3Api::class)
data object TicketPurchaseScreen : Screen {
    /**
     * Returns the single instance when the object is deserialized, so Java serialization cannot
     * make a second copy of the screen.
     */
    private fun readResolve(): Any = TicketPurchaseScreen

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps the same model for as long as this screen stays in the
        // navigator.
        val model = rememberScreenModel { BuyTicketsScreenModel() }
        // The State itself is passed down rather than its value, so every reader recomposes when
        // the state changes.
        val state = model.state.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        NavigateLinksLambda(model, snackbarHostState, state)
        AppScaffold(
            topBar = { topBar(navigator, it) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding -> content(model, state, padding) }
        // The dialog is drawn outside the scaffold and only while the flag is set. Dismissing it,
        // or pressing 取消, clears the flag through the model.
        if (state.value.showPaymentDialog) {
            // confirmButton is empty, so the only way forward is a pay-type button in the text
            // slot, which calls purchase directly.
            AlertDialog(
                onDismissRequest = { model.showPaymentDialog(false) },
                confirmButton = {},
                dismissButton = { TextButton({ model.showPaymentDialog(false) }) { Text("取消") } },
                title = { Text("选择支付方式") },
                text = {
                    androidx.compose.foundation.layout.Column {
                        // Each pair is split into the type sent to purchase and the label shown.
                        // An empty list leaves only 取消.
                        state.value.availablePayTypes.forEach { (type, label) ->
                            TextButton({ model.purchase(type) }, Modifier.fillMaxWidth()) { Text(label) }
                        }
                    }
                },
            )
        }
    }

    @JvmStatic
    @Composable
    fun topBar(navigator: Navigator, scrollBehavior: TopAppBarScrollBehavior): Any {
        // navigateUp pops this screen off the navigator.
        AppBar(title = "购买月票", navigateUp = { navigator.pop() }, scrollBehavior = scrollBehavior)
        return Unit
    }

    @JvmStatic
    @Composable
    fun content(model: BuyTicketsScreenModel, state: State<BuyTicketsState>, padding: PaddingValues): Any {
        // The scaffold's padding is applied first, then 16 dp on each side, with 12 dp between
        // items.
        LazyColumn(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item { Card(Modifier.fillMaxWidth()) { currentTicketsCard(state, this) } }
            // All the packages sit in one lazy item holding a Column, so they are composed
            // together rather than lazily.
            item { packageItem(state, this, model) }
            item {
                // The button is enabled only while a package is chosen and no purchase is in
                // progress. A negative selectedPackageIndex means nothing is chosen.
                Button(
                    { model.showPaymentDialog(true) },
                    Modifier.fillMaxWidth(),
                    enabled = state.value.selectedPackageIndex >= 0 && !state.value.isProcessing,
                ) { Text("立即购买") }
            }
            // When there are no tips, the tips card is left out completely.
            if (state.value.tips.isNotEmpty()) item { Card(Modifier.fillMaxWidth()) { warmTipsCard(state, this) } }
        }
        return Unit
    }

    @JvmStatic
    @Composable
    fun currentTicketsCard(state: State<BuyTicketsState>, scope: ColumnScope): Any {
        Text("当前月票 ${state.value.currentTickets}", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        return Unit
    }

    @JvmStatic
    @Composable
    fun packageItem(state: State<BuyTicketsState>, scope: LazyItemScope, model: BuyTicketsScreenModel): Any {
        androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each index is compared with selectedPackageIndex, so at most one card is marked
            // selected.
            state.value.packages.forEachIndexed { index, pkg ->
                val selected = index == state.value.selectedPackageIndex
                // The click goes to a DeferredAction built from the model, this index and 1, cast
                // to a function. Only the selected card gets the 2 dp primary border.
                Card(
                    Modifier.fillMaxWidth().clickable(onClick = DeferredAction(model, index, 1) as () -> Unit),
                    border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
                ) {
                    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(pkg.name, fontWeight = FontWeight.Bold)
                        // price is in hundredths, so 1200 is shown as ¥12.00. String.format uses
                        // the default locale, which decides the decimal separator.
                        Text("¥" + String.format("%.2f", pkg.price / 100.0), color = MaterialTheme.colorScheme.primary)
                    }
                }
            }
        }
        return Unit
    }

    @JvmStatic
    @Composable
    fun warmTipsCard(state: State<BuyTicketsState>, scope: ColumnScope): Any {
        androidx.compose.foundation.layout.Column(Modifier.padding(16.dp)) {
            Text("温馨提示", fontWeight = FontWeight.Bold)
            // Each tip is one bodySmall line, in list order.
            state.value.tips.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        return Unit
    }
}
