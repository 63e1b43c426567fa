/*
 * Provides one shared function object that always returns null.
 */
package app.empty

internal object NullLambda : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
