package app.wallet

import cafe.adriel.voyager.core.model.StateScreenModel
import kotlinx.coroutines.flow.MutableStateFlow

private val mutableStateField = StateScreenModel::class.java.getDeclaredField("mutableState").apply { isAccessible = true }

/**
 * The model's own state flow. The screen models' load and event bodies were compiled into classes
 * of their own (LoadTransactionsPage, WalletRefresher, ...), which write the state that
 * StateScreenModel keeps protected; this gives them the model's flow.
 */
@Suppress("UNCHECKED_CAST")
internal val <S> StateScreenModel<S>.mutableState: MutableStateFlow<S>
    get() = mutableStateField.get(this) as MutableStateFlow<S>
