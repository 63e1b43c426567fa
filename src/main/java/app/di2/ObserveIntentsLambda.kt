/*
 * Collects new intents delivered to the activity and hands each one to the handler for the bound
 * navigator. It suspends until the collecting coroutine is cancelled.
 */
package app.di2

import android.content.Context
import android.content.Intent
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.ui.main.MainActivity
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest

class ObserveIntentsLambda(
    private val context: Context,
    private val activity: MainActivity,
    private val navigator: Navigator,
) {

    suspend operator fun invoke() {
        // callbackFlow starts the producer only when collected, and its awaitClose unregisters the
        // listener when collection ends.
        val intents = callbackFlow<Intent> {
            ActivityCloseProducer(context).run {
                produce()
            }
        }
        val intentHandler = IntentHandlerLambda(
            activity,
            navigator,
        )
        // The handler does not suspend, so each intent is fully handled before a newer one can
        // cancel it.
        intents.collectLatest { intentHandler(it) }
    }

}
