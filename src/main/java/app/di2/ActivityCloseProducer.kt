/*
 * Turns a ComponentActivity's new-intent callbacks into values sent on a producer channel. The
 * listener stays registered until the channel closes.
 */
package app.di2

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ActivityCloseProducer(
    private val context: Context,
) {

    suspend fun ProducerScope<Intent>.produce() {
        // The cast throws ClassCastException unless the context is a ComponentActivity.
        val activity = context as ComponentActivity
        val observer = Consumer<Intent> { newIntent ->
            trySend(newIntent)
        }
        activity.addOnNewIntentListener(observer)
        // Suspends until the channel closes or is cancelled, then removes the listener.
        awaitClose {
            activity.removeOnNewIntentListener(observer)
        }
    }

}
