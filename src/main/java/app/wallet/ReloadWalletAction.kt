/*
 * Reloads the transaction list by running a page load in refresh mode.
 */
package app.wallet

class ReloadWalletAction(private val viewModel: DetailsScreenModel) {
    suspend fun run() {
        LoadTransactionsPage(true, viewModel).run()
    }
}
