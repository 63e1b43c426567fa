/*
 * run suspends nothing and does nothing, so it returns as soon as it is called.
 */
package app.jobs

class PlaceholderSuspendLambda {
    suspend fun run() {}
}
