/*
 * Suspends the calling coroutine for two seconds without blocking its thread.
 */
package app.lottery

import kotlinx.coroutines.delay

suspend fun delayLambda(){
    delay(2000)
}
