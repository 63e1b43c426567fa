package app.purchase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.membership.MembershipType
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.MutableSharedFlow

/** Results reported by whatever completes a payment; the app itself never reports a paid order. */
object PurchaseResults {
    val events = MutableSharedFlow<Pair<Boolean, MembershipType>>(extraBufferCapacity = 1)
}

/** Calls [onResult] for each purchase result reported while the screen on [navigator] is shown. */
@Composable
fun PurchaseResultListener(navigator: Navigator, onResult: (success: Boolean, type: MembershipType) -> Unit) {
    val callback by rememberUpdatedState(onResult)
    LaunchedEffect(navigator) { PurchaseResults.events.collect { (success, type) -> callback(success, type) } }
}
