/*
 * Short helpers that move work onto the IO or main dispatcher. They either start a new coroutine
 * in a scope or switch context inside a suspend function and return its value. The lowercase names
 * forward to the uppercase ones, so both spellings behave the same.
 */
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Starts [block] on the IO dispatcher. */
fun CoroutineScope.launchIO(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.IO, block = block)

/**
 * Same as launchIO; cancelling the returned Job cancels the block.
 */
fun CoroutineScope.launchIo(block: suspend CoroutineScope.() -> Unit): Job = launchIO(block)

/** Runs [block] on the IO dispatcher. */
suspend fun <T> withIOContext(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** Runs [block] on the IO dispatcher for its effect alone. */
suspend fun <T> withIo(block: suspend CoroutineScope.() -> T) {
    // The block's value is dropped, so this returns Unit whatever T is, but the caller still waits
    // until the block ends.
    withIOContext(block)
}

/** Runs [block] on the main thread. */
suspend fun <T> withUIContext(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/**
 * Same as withUIContext, and it returns the block's value.
 */
suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withUIContext(block)
