/*
 * Lets suspend callers run blocking SQLDelight work. Every public await form ends in the
 * continuation-passing await, which stores its arguments in a RepoContinuation frame and starts
 * the block on Dispatchers.IO. The list and one-row forms only wrap their query block before they
 * delegate. Transactions go through extensionCategoryQueries' transacter, and the frame's label
 * keeps a resumed call from running the block twice.
 */
package app.data.query

import app.cash.sqldelight.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs the app's queries on the library ([database]) in the IO pool. Its steps are the compiled pieces beside it:
 * [RepoContinuation] keeps a call's state while it waits, [AwaitSuspendLambda] is a block run inside a transaction,
 * [ExecuteAsListLambda] reads a query's rows,
 * [ExecuteAsListSuspendLambda] its one row.
 */
@Suppress("UNCHECKED_CAST")
class DatabaseHandler(val database: AppDatabase) {

    /** Runs [block] (an `AppDatabase.() -> T` suspend block) on [database], in one transaction when [inTransaction]. */
    @JvmName("awaitBlock")
    suspend fun <T> await(inTransaction: Boolean = false, block: suspend AppDatabase.() -> T): T =
        suspendCoroutineUninterceptedOrReturn<Any?> { await(inTransaction, block as Function2<*, *, *>, it) } as T

    /** The rows of the query that [block] gives. */
    suspend fun <T : Any> awaitList(inTransaction: Boolean = false, block: suspend AppDatabase.() -> Query<T>): List<T> =
        await(inTransaction, ExecuteAsListLambda(block as Function2<*, *, *>, this, null) as suspend AppDatabase.() -> List<T>)

    /** The one row of the query that [block] gives, or null when it gives none. */
    suspend fun <T : Any> awaitOneOrNull(inTransaction: Boolean = false, block: suspend AppDatabase.() -> Query<T>): T? =
        await(inTransaction, ExecuteAsListSuspendLambda(block as Function2<*, *, *>, this, null) as suspend AppDatabase.() -> T?)

    /**
     * The compiled form of [await]: a first call saves its arguments in a [RepoContinuation] and starts the block in
     * the IO pool; when the block ends the continuation calls this again (its label marked), and the result goes back.
     */
    fun await(inTransaction: Boolean, block: Function2<*, *, *>?, continuation: Continuation<Any?>): Any? {
        // A resumed call arrives with the sign bit set on the frame's label. Subtracting
        // Int.MIN_VALUE clears that bit and reuses the saved frame instead of building a new one.
        val frame = if (continuation is RepoContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            // A first call wraps the caller's continuation in a new frame, so the result can be
            // delivered to the caller when the block finishes.
            RepoContinuation(this, continuation)
        }
        // Label 1 means the block already ran. The stored result is returned, or its exception is
        // rethrown, and the block is not started again.
        if (frame.label == 1) return frame.result.getOrThrow()
        // The arguments are saved in the frame before the start, because the coroutine that runs
        // later reads them from the frame and not from the parameters.
        frame.flag = inTransaction
        frame.block = block
        frame.label = 1
        val run: suspend () -> Any? = {
            withContext(Dispatchers.IO) {
                // When a transaction is asked for, the block runs to completion through
                // runBlocking on the IO thread inside transactionWithResult. A throw from the
                // block leaves the transaction and propagates to the caller.
                if (frame.flag) {
                    val transactional = AwaitSuspendLambda(frame.block!!, this@DatabaseHandler, null) as suspend () -> Any?
                    database.extensionCategoryQueries.transactionWithResult { runBlocking { transactional() } }
                } else {
                    (frame.block as suspend AppDatabase.() -> Any?)(database)
                }
            }
        }
        // Returns the value directly when the block finishes without suspending. Otherwise it
        // returns the suspension marker, and the caller is resumed through the frame.
        return run.startCoroutineUninterceptedOrReturn(frame)
    }
}
